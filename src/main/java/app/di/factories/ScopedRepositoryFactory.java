package app.di.factories;

import al.a_2;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a PostSupportReplyParamMapper from a scope and a ResponseArgsMapper.
 */
public final class ScopedRepositoryFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 repositoryProvider;

    public ScopedRepositoryFactory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.repositoryProvider = dependencyProvider2;
    }

    public static ScopedRepositoryFactory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new ScopedRepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostSupportReplyParamMapper newInstance(K_2 scope, ResponseArgsMapper resourceProvider) {
        return new PostSupportReplyParamMapper(scope, resourceProvider);
    }

    /**
     * Reads both providers on every call, so each call returns a new mapper.
     */
    @Override
    public PostSupportReplyParamMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get());
    }
}
