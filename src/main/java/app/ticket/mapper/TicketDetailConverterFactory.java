package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import language.FsPirateLanguage;

import factory.Factory;

/**
 * Builds a TicketDetailConverter from six providers. Nothing is cached, so every get() produces a
 * new converter and pulls a fresh value from each provider.
 */
public final class TicketDetailConverterFactory implements Factory<TicketDetailConverter> {
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<TicketNoteConverter> helperProvider;
    private final DependencyProvider<ServiceRequestedItemConverter> itemMapperProvider;
    private final DependencyProvider<UserInteractor> interactorProvider;
    private final DependencyProvider<FormatDateUseCaseJava> dateFormatterProvider;
    private final DependencyProvider<FsPirateLanguage> stringResolverProvider;

    public TicketDetailConverterFactory(DependencyProvider<Context> contextProvider, DependencyProvider<TicketNoteConverter> helperProvider, DependencyProvider<ServiceRequestedItemConverter> itemMapperProvider, DependencyProvider<UserInteractor> interactorProvider, DependencyProvider<FormatDateUseCaseJava> dateFormatterProvider, DependencyProvider<FsPirateLanguage> stringResolverProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.interactorProvider = interactorProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    public static TicketDetailConverterFactory create(
            DependencyProvider<Context> contextProvider,
            DependencyProvider<TicketNoteConverter> helperProvider,
            DependencyProvider<ServiceRequestedItemConverter> itemMapperProvider,
            DependencyProvider<UserInteractor> interactorProvider,
            DependencyProvider<FormatDateUseCaseJava> dateFormatterProvider,
            DependencyProvider<FsPirateLanguage> stringResolverProvider
    ) {
        return new TicketDetailConverterFactory(contextProvider, helperProvider, itemMapperProvider, interactorProvider, dateFormatterProvider, stringResolverProvider);
    }

    /**
     * Static builder for callers holding the six values. They pass positionally to the
     * TicketDetailConverter constructor, so keep the order: Context, note converter, item
     * converter, interactor, date formatter, string resolver.
     */
    public static TicketDetailConverter provide(Context context, TicketNoteConverter helper, ServiceRequestedItemConverter itemMapper, UserInteractor interactor, FormatDateUseCaseJava dateFormatter,
                                                FsPirateLanguage stringResolver) {
        return new TicketDetailConverter(context, helper, itemMapper, interactor, dateFormatter, stringResolver);
    }

    @Override
    public TicketDetailConverter get() {
        // Providers are queried left to right, in the same order as the parameters.
        return provide(contextProvider.get(), helperProvider.get(), itemMapperProvider.get(), interactorProvider.get(), dateFormatterProvider.get(), stringResolverProvider.get());
    }
}
