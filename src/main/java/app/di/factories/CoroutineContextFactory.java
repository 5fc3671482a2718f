package app.di.factories;

import al.a_2;

import android.content.Context;

import language.FsPirateLanguage;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds an AdditionalActionMapper from a scope, an Android Context and a FsPirateLanguage.
 */
public final class CoroutineContextFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 contextProvider;
    private final a_2 settingsProvider;

    public CoroutineContextFactory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.contextProvider = dependencyProvider2;
        this.settingsProvider = dependencyProvider3;
    }

    public static CoroutineContextFactory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        return new CoroutineContextFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static AdditionalActionMapper newInstance(K_2 scope, Context context, FsPirateLanguage fsPirateLanguage) {
        return new AdditionalActionMapper(scope, context, fsPirateLanguage);
    }

    /**
     * Reads all three providers on each call. The third one, stored as settingsProvider, must
     * yield a FsPirateLanguage.
     */
    @Override
    public AdditionalActionMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (Context) this.contextProvider.get(), (FsPirateLanguage) this.settingsProvider.get());
    }
}
