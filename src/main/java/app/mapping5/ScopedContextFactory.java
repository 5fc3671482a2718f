/*
 * Dagger factory that builds a new RelativeTimeFormatter on each get() call, from a
 * CoroutineDispatcher provider and a Context provider.
 */
package app.mapping5;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopedContextFactory implements Factory {
    /**
     * Must yield a CoroutineDispatcher; get() casts its value.
     */
    private final Provider coroutineScopeProvider;
    private final Provider contextProvider;

    public ScopedContextFactory(Provider coroutineScopeProvider, Provider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static ScopedContextFactory create(Provider coroutineScopeProvider, Provider contextProvider) {
        return new ScopedContextFactory(coroutineScopeProvider, contextProvider);
    }

    public static RelativeTimeFormatter newInstance(CoroutineDispatcher coroutineScope, Context context) {
        return new RelativeTimeFormatter(coroutineScope, context);
    }

    @Override
    public RelativeTimeFormatter get() {
        // The order matters: the dispatcher goes first and the context second, as newInstance
        // expects.
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(), (Context) contextProvider.get());
    }
}
