/*
 * Supplies DefaultReplyUiMapper objects to dependency injection. Each get() takes a
 * CoroutineDispatcher from the single provider and builds a new mapper through newInstance, so
 * nothing is shared between calls.
 */
package app.di.factories;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ScopedFactory implements Factory {
    private final Provider scopeProvider;

    public ScopedFactory(Provider dependencyProvider) {
        this.scopeProvider = dependencyProvider;
    }

    public static ScopedFactory create(Provider dependencyProvider) {
        return new ScopedFactory(dependencyProvider);
    }

    public static DefaultReplyUiMapper newInstance(CoroutineDispatcher scope) {
        return new DefaultReplyUiMapper(scope);
    }

    @Override
    public DefaultReplyUiMapper get() {
        return newInstance((CoroutineDispatcher) this.scopeProvider.get());
    }
}
