/*
 * Dagger factory that builds an AssociatedTicketsUtils from the FsPirateLanguage supplied by a
 * single provider.
 */
package ticket.content;

import javax.inject.Provider;
import dagger.internal.Factory;
import language.FsPirateLanguage;

public final class ProviderFactory implements Factory<AssociatedTicketsUtils> {
    private final Provider languageProvider;

    public ProviderFactory(Provider dependencyProvider) {
        this.languageProvider = dependencyProvider;
    }

    public static ProviderFactory create(Provider dependencyProvider) {
        return new ProviderFactory(dependencyProvider);
    }

    public static AssociatedTicketsUtils newInstance(FsPirateLanguage fsPirateLanguage) {
        return new AssociatedTicketsUtils(fsPirateLanguage);
    }

    @Override // dagger.internal.Factory
    public AssociatedTicketsUtils get() {
        // Each get call constructs a fresh AssociatedTicketsUtils. A provider yielding another
        // type throws ClassCastException at this cast.
        return newInstance((FsPirateLanguage) this.languageProvider.get());
    }
}
