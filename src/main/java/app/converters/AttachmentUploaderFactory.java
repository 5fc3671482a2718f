/*
 * Dagger factory that, on each get, resolves a CoroutineDispatcher and a Context and builds a new
 * RhsMenuItemMapper. Both providers are raw, so a provider of the wrong type fails only when the
 * cast in get runs.
 */
package app.converters;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AttachmentUploaderFactory implements Factory {

    private final Provider coroutineScopeProvider;
    private final Provider contextProvider;

    public AttachmentUploaderFactory(Provider coroutineScopeProvider, Provider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static AttachmentUploaderFactory create(Provider coroutineScopeProvider, Provider contextProvider) {
        return new AttachmentUploaderFactory(coroutineScopeProvider, contextProvider);
    }

    public static RhsMenuItemMapper newInstance(CoroutineDispatcher coroutineScope, Context context) {
        return new RhsMenuItemMapper(coroutineScope, context);
    }

    @Override
    public RhsMenuItemMapper get() {
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(), (Context) contextProvider.get());
    }
}
