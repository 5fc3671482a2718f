package app.di.factories;

import al.a_2;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds an AddNoteParamMapper from a scope and a ResponseArgsMapper.
 */
public final class CoroutineRepositoryFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 repositoryProvider;

    public CoroutineRepositoryFactory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static CoroutineRepositoryFactory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new CoroutineRepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static AddNoteParamMapper newInstance(K_2 scope, ResponseArgsMapper resourceProvider) {
        return new AddNoteParamMapper(scope, resourceProvider);
    }

    /**
     * Reads both providers on every call, so each call returns a new mapper.
     */
    @Override
    public AddNoteParamMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
