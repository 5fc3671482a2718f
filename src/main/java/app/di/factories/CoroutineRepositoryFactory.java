/*
 * Supplies AddNoteParamMapper objects to dependency injection. Each get() reads a
 * CoroutineDispatcher and a ResponseArgsMapper from its two providers and builds a new mapper
 * through newInstance.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineRepositoryFactory implements Factory {
    private final Provider scopeProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper passed second to the mapper.
     */
    private final Provider repositoryProvider;

    public CoroutineRepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static CoroutineRepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new CoroutineRepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static AddNoteParamMapper newInstance(CoroutineDispatcher scope, ResponseArgsMapper resourceProvider) {
        return new AddNoteParamMapper(scope, resourceProvider);
    }

    @Override
    public AddNoteParamMapper get() {
        // Each call builds a separate instance; nothing here caches the result between calls.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
