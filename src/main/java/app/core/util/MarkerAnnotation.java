package app.core.util;

/** Marker annotation without members. */
public @interface MarkerAnnotation {
}
