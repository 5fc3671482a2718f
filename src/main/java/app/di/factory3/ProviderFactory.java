package app.di.factory3;

import factory.InstanceFactory;

import pirate.PirateLanguage;

import provider.DependencyProvider;

public final class ProviderFactory implements InstanceFactory<PirateLanguageProvider> {
    private final DependencyProvider<PirateLanguage> delegateProvider;

    public ProviderFactory(DependencyProvider<PirateLanguage> dependencyProvider) {
        this.delegateProvider = dependencyProvider;
    }

    public static ProviderFactory create(DependencyProvider<PirateLanguage> dependencyProvider) {
        return new ProviderFactory(dependencyProvider);
    }

    /**
     * Static so a provider can be built from a PirateLanguage already in hand.
     */
    public static PirateLanguageProvider provide(PirateLanguage pirateLanguage) {
        return new PirateLanguageProvider(pirateLanguage);
    }

    @Override
    public PirateLanguageProvider get() {
        // Asks the delegate on every call and wraps the result in a new PirateLanguageProvider.
        // Nothing is cached here.
        return provide(delegateProvider.get());
    }
}
