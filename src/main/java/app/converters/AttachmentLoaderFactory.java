/*
 * Dagger factory that, on each get, resolves a CoroutineDispatcher and a Context and builds a new
 * AgentInfoMapper. Both providers are raw, so a provider of the wrong type fails only when the
 * cast in get runs.
 */
package app.converters;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AttachmentLoaderFactory implements Factory {

    private final Provider coroutineScopeProvider;
    private final Provider contextProvider;

    public AttachmentLoaderFactory(Provider coroutineScopeProvider, Provider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static AttachmentLoaderFactory create(Provider coroutineScopeProvider, Provider contextProvider) {
        return new AttachmentLoaderFactory(coroutineScopeProvider, contextProvider);
    }

    public static AgentInfoMapper newInstance(CoroutineDispatcher coroutineScope, Context context) {
        return new AgentInfoMapper(coroutineScope, context);
    }

    @Override
    public AgentInfoMapper get() {
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(), (Context) contextProvider.get());
    }
}
