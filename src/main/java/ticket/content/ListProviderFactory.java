/*
 * Dagger factory that builds a RelatedTicketsUtil from the FsPirateLanguage supplied by a single
 * provider.
 */
package ticket.content;

import javax.inject.Provider;
import dagger.internal.Factory;
import language.FsPirateLanguage;

public final class ListProviderFactory implements Factory<RelatedTicketsUtil> {
    private final Provider languageProvider;

    public ListProviderFactory(Provider dependencyProvider) {
        this.languageProvider = dependencyProvider;
    }

    public static ListProviderFactory create(Provider dependencyProvider) {
        return new ListProviderFactory(dependencyProvider);
    }

    public static RelatedTicketsUtil newInstance(FsPirateLanguage fsPirateLanguage) {
        return new RelatedTicketsUtil(fsPirateLanguage);
    }

    @Override // dagger.internal.Factory
    public RelatedTicketsUtil get() {
        // A new RelatedTicketsUtil is constructed on every get call. The provider's value is cast,
        // so a provider of another type fails here.
        return newInstance((FsPirateLanguage) this.languageProvider.get());
    }
}
