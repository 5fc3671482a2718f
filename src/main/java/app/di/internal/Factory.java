package app.di.internal;

/**
 * Marker subtype of al.a_2 that declares nothing beyond it.
 */
public interface Factory extends al.a_2 {
}
