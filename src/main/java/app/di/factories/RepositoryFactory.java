/*
 * Supplies PostReplyParamMapper objects to dependency injection. Each get() reads a
 * CoroutineDispatcher and a ResponseArgsMapper from its two providers and builds a new mapper
 * through newInstance.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory {
    private final Provider scopeProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper, the mapper's second argument.
     */
    private final Provider repositoryProvider;

    public RepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static RepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new RepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostReplyParamMapper newInstance(CoroutineDispatcher scope, ResponseArgsMapper resourceProvider) {
        return new PostReplyParamMapper(scope, resourceProvider);
    }

    @Override
    public PostReplyParamMapper get() {
        // There is no caching: repeated calls give distinct mappers.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
