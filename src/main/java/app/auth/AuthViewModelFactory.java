/*
 * Dagger factory for InMemoryStore. One shared factory instance comes from a lazily loaded holder
 * class, but every get or create returns a new store.
 */
package app.auth;

import dagger.internal.Factory;

public final class AuthViewModelFactory implements Factory {
    public static AuthViewModelFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static InMemoryStore create() {
        return new InMemoryStore();
    }

    @Override
    public InMemoryStore get() {
        return create();
    }

    private static abstract class InstanceHolder {
        private static final AuthViewModelFactory instance = new AuthViewModelFactory();

        static AuthViewModelFactory getInstance() {
            return instance;
        }
    }
}
