/*
 * Supplies PostForwardMapper objects to dependency injection from a CoroutineDispatcher provider
 * and a ResponseArgsMapper provider. Each get() reads both providers and builds a new mapper
 * through newInstance.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineDispatcherFactory implements Factory {
    private final Provider scopeProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper that becomes the mapper's second
     * constructor argument.
     */
    private final Provider dispatcherProvider;

    public CoroutineDispatcherFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    public static CoroutineDispatcherFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new CoroutineDispatcherFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostForwardMapper newInstance(CoroutineDispatcher scope, ResponseArgsMapper resourceProvider) {
        return new PostForwardMapper(scope, resourceProvider);
    }

    @Override
    public PostForwardMapper get() {
        // A provider returning another type makes its cast throw ClassCastException before the
        // mapper is built.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
