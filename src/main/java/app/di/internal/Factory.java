package app.di.internal;

/**
 * Marker subtype of javax.inject.Provider that declares nothing beyond it.
 */
public interface Factory extends javax.inject.Provider {
}
