/*
 * Dagger factory that, on each get, resolves a CoroutineDispatcher and a Context and builds a new
 * RequesterInfoMapper from them. The field named coroutineScopeProvider must supply a dispatcher,
 * not a scope, or the cast in get fails.
 */
package app.converters;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AttachmentCleanerFactory implements Factory {

    private final Provider coroutineScopeProvider;
    private final Provider contextProvider;

    public AttachmentCleanerFactory(Provider coroutineScopeProvider, Provider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static AttachmentCleanerFactory create(Provider coroutineScopeProvider, Provider contextProvider) {
        return new AttachmentCleanerFactory(coroutineScopeProvider, contextProvider);
    }

    public static RequesterInfoMapper newInstance(CoroutineDispatcher coroutineScope, Context context) {
        return new RequesterInfoMapper(coroutineScope, context);
    }

    @Override
    public RequesterInfoMapper get() {
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(), (Context) contextProvider.get());
    }
}
