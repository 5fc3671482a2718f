package app.di.factories;

import al.a_2;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a PostForwardMapper. The second provider, stored as dispatcherProvider, supplies the
 * ResponseArgsMapper.
 */
public final class CoroutineDispatcherFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 dispatcherProvider;

    public CoroutineDispatcherFactory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.scopeProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    public static CoroutineDispatcherFactory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new CoroutineDispatcherFactory(dependencyProvider, dependencyProvider2);
    }

    public static PostForwardMapper newInstance(K_2 scope, ResponseArgsMapper resourceProvider) {
        return new PostForwardMapper(scope, resourceProvider);
    }

    /**
     * Reads both providers on every call, so each call returns a new mapper.
     */
    @Override
    public PostForwardMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
