/*
 * Supplies PostSupportReplyParamMapper objects to dependency injection. Each get() reads a
 * CoroutineDispatcher and a ResponseArgsMapper from its two providers and builds a new mapper
 * through newInstance.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ScopedRepositoryFactory implements Factory {
    private final Provider scopeProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper, the mapper's second argument.
     */
    private final Provider repositoryProvider;

    public ScopedRepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static ScopedRepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ScopedRepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostSupportReplyParamMapper newInstance(CoroutineDispatcher scope, ResponseArgsMapper resourceProvider) {
        return new PostSupportReplyParamMapper(scope, resourceProvider);
    }

    @Override
    public PostSupportReplyParamMapper get() {
        // The dispatcher is cast first and the ResponseArgsMapper second, matching the
        // constructor's parameter order.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
