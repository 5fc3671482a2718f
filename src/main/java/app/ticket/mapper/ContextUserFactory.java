package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;

import language.FsPirateLanguage;

import factory.Factory;

/**
 * Builds a TicketActionsMapper. The field named resultProvider supplies the FsPirateLanguage. Each
 * get() creates a new mapper.
 */
public final class ContextUserFactory implements Factory<TicketActionsMapper> {
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<UserInteractor> interactorProvider;
    private final DependencyProvider<CommonInteractor> commonInteractorProvider;
    private final DependencyProvider<FsPirateLanguage> resultProvider;

    public ContextUserFactory(
            DependencyProvider<Context> contextProvider,
            DependencyProvider<UserInteractor> interactorProvider,
            DependencyProvider<CommonInteractor> commonInteractorProvider,
            DependencyProvider<FsPirateLanguage> resultProvider
    ) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.resultProvider = resultProvider;
    }

    public static ContextUserFactory create(
            DependencyProvider<Context> contextProvider,
            DependencyProvider<UserInteractor> interactorProvider,
            DependencyProvider<CommonInteractor> commonInteractorProvider,
            DependencyProvider<FsPirateLanguage> resultProvider
    ) {
        return new ContextUserFactory(
                contextProvider,
                interactorProvider,
                commonInteractorProvider,
                resultProvider
        );
    }

    /**
     * Static builder for callers holding the values. Keep the order Context, UserInteractor,
     * CommonInteractor, FsPirateLanguage to match the TicketActionsMapper constructor.
     */
    public static TicketActionsMapper provide(
            Context context,
            UserInteractor interactor,
            CommonInteractor commonInteractor,
            FsPirateLanguage fsPirateLanguage
    ) {
        return new TicketActionsMapper(context, interactor, commonInteractor, fsPirateLanguage);
    }

    @Override
    public TicketActionsMapper get() {
        // Providers are read in the same order as the parameters of provide.
        return provide(
                contextProvider.get(),
                interactorProvider.get(),
                commonInteractorProvider.get(),
                resultProvider.get()
        );
    }
}
