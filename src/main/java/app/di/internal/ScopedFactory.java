/*
 * Provider that calls the wrapped provider once and caches its result for every later get; wrap
 * returns an existing ScopedFactory unchanged, so wrapping twice adds no second cache layer.
 */
package app.di.internal;

public final class ScopedFactory implements javax.inject.Provider {
    /**
     * Private sentinel meaning "not computed yet", so a null from the provider is cached too
     * instead of causing another call.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile javax.inject.Provider provider;

    private volatile Object instance = UNINITIALIZED;

    private ScopedFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static javax.inject.Provider wrap(javax.inject.Provider provider) {
        Preconditions.checkNotNull(provider);
        return provider instanceof ScopedFactory ? provider : new ScopedFactory(provider);
    }

    private static Object reentrantCheck(Object current, Object created) {
        // If the provider's get calls back into this get on the same thread, the inner call stores
        // a value first; a differing outer result then throws.
        if (current != UNINITIALIZED && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }

    // Double-checked locking so the wrapped provider is invoked only once.
    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = reentrantCheck(this.instance, result);
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
