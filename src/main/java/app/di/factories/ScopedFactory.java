package app.di.factories;

import al.a_2;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a DefaultReplyUiMapper that needs only a scope.
 */
public final class ScopedFactory implements c_2 {
    private final a_2 scopeProvider;

    public ScopedFactory(a_2 dependencyProvider) {
        this.scopeProvider = dependencyProvider;
    }

    public static ScopedFactory create(a_2 dependencyProvider) {
        return new ScopedFactory(dependencyProvider);
    }

    public static DefaultReplyUiMapper newInstance(K_2 scope) {
        return new DefaultReplyUiMapper(scope);
    }

    /**
     * Reads the provider again on every call and returns a new mapper.
     */
    @Override
    public DefaultReplyUiMapper get() {
        return newInstance((K_2) this.scopeProvider.get());
    }
}
