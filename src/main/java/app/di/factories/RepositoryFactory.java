package app.di.factories;

import al.a_2;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a PostReplyParamMapper from a scope and a ResponseArgsMapper.
 */
public final class RepositoryFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 repositoryProvider;

    public RepositoryFactory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static RepositoryFactory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new RepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostReplyParamMapper newInstance(K_2 scope, ResponseArgsMapper resourceProvider) {
        return new PostReplyParamMapper(scope, resourceProvider);
    }

    /**
     * Reads both providers on every call, so each call returns a new mapper.
     */
    @Override
    public PostReplyParamMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
