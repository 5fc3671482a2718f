/*
 * Supplies AdditionalActionMapper objects to dependency injection, built from a
 * CoroutineDispatcher, an Android Context and a FsPirateLanguage. Each get() asks all three
 * providers for a value and passes them to newInstance, so every call yields a new mapper.
 */
package app.di.factories;

import javax.inject.Provider;

import android.content.Context;

import language.FsPirateLanguage;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineContextFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider contextProvider;
    private final Provider settingsProvider;

    /**
     * Providers must come in the order dispatcher, Context, FsPirateLanguage, matching the
     * positional casts in get().
     */
    public CoroutineContextFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.contextProvider = dependencyProvider2;
        this.settingsProvider = dependencyProvider3;
    }

    public static CoroutineContextFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new CoroutineContextFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static AdditionalActionMapper newInstance(CoroutineDispatcher scope, Context context, FsPirateLanguage fsPirateLanguage) {
        return new AdditionalActionMapper(scope, context, fsPirateLanguage);
    }

    @Override
    public AdditionalActionMapper get() {
        // The raw providers are cast at run time, so a provider of the wrong type fails here with
        // ClassCastException.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (Context) this.contextProvider.get(), (FsPirateLanguage) this.settingsProvider.get());
    }
}
