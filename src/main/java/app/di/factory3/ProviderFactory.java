/*
 * A Dagger factory that wraps a FsPirateLanguage in a PirateLanguageProvider. create and the
 * constructor only store the upstream provider. Each get() call then resolves a language from that
 * provider and passes it to the static provide, so every call builds a new PirateLanguageProvider
 * around the language it gets.
 */
package app.di.factory3;

import dagger.internal.Factory;

import language.FsPirateLanguage;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<PirateLanguageProvider> {
    private final Provider<FsPirateLanguage> delegateProvider;

    public ProviderFactory(Provider<FsPirateLanguage> dependencyProvider) {
        this.delegateProvider = dependencyProvider;
    }

    public static ProviderFactory create(Provider<FsPirateLanguage> dependencyProvider) {
        return new ProviderFactory(dependencyProvider);
    }

    /**
     * Static so a provider can be built from a FsPirateLanguage already in hand.
     */
    public static PirateLanguageProvider provide(FsPirateLanguage pirateLanguage) {
        return new PirateLanguageProvider(pirateLanguage);
    }

    @Override
    public PirateLanguageProvider get() {
        // The delegate provider is resolved here, at call time, rather than in the constructor. As
        // a result, a factory can be created before its language is available.
        return provide(delegateProvider.get());
    }
}
