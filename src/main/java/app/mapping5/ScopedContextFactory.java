package app.mapping5;

import android.content.Context;

import kotlinx.coroutines.K_2;

import pd.c_2;

import al.a_2;

public final class ScopedContextFactory implements c_2 {
    private final a_2 coroutineScopeProvider;
    private final a_2 contextProvider;

    public ScopedContextFactory(a_2 coroutineScopeProvider, a_2 contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static ScopedContextFactory create(a_2 coroutineScopeProvider, a_2 contextProvider) {
        return new ScopedContextFactory(coroutineScopeProvider, contextProvider);
    }

    /**
     * Builds straight from resolved values and skips both providers.
     */
    public static RelativeTimeFormatter newInstance(K_2 coroutineScope, Context context) {
        return new RelativeTimeFormatter(coroutineScope, context);
    }

    @Override
    public RelativeTimeFormatter get() {
        // Every call pulls fresh values from both providers and builds a new
        // RelativeTimeFormatter. Nothing is cached between calls.
        return newInstance((K_2) coroutineScopeProvider.get(), (Context) contextProvider.get());
    }
}
