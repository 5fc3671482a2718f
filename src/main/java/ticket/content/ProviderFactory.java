package ticket.content;

import dependency.DependencyProvider;
import injection.Factory;
import language.FsPirateLanguage;

public final class ProviderFactory implements Factory<AssociatedTicketsUtils> {
    private final DependencyProvider languageProvider;

    public ProviderFactory(DependencyProvider dependencyProvider) {
        this.languageProvider = dependencyProvider;
    }

    public static ProviderFactory create(DependencyProvider dependencyProvider) {
        return new ProviderFactory(dependencyProvider);
    }

    /**
     * Lets callers build the utility directly from a language without going through a provider.
     */
    public static AssociatedTicketsUtils newInstance(FsPirateLanguage fsPirateLanguage) {
        return new AssociatedTicketsUtils(fsPirateLanguage);
    }

    /**
     * Each call asks the provider again and builds a new AssociatedTicketsUtils; a provider
     * yielding anything but FsPirateLanguage fails the cast.
     */
    @Override // injection.Factory
    public AssociatedTicketsUtils get() {
        return newInstance((FsPirateLanguage) this.languageProvider.get());
    }
}
