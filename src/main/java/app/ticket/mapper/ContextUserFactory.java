/*
 * Builds TicketActionsMapper objects for Dagger from four providers: an Android Context, a
 * UserInteractor, a CommonInteractor and an FsPirateLanguage. The constructor and create only
 * store the providers and resolve nothing. get() resolves all four at call time, in the order the
 * mapper's constructor expects, and passes them to provide, which creates a fresh mapper on every
 * call.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;

import language.FsPirateLanguage;

import dagger.internal.Factory;

public final class ContextUserFactory implements Factory<TicketActionsMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<CommonInteractor> commonInteractorProvider;
    private final Provider<FsPirateLanguage> resultProvider;

    public ContextUserFactory(
            Provider<Context> contextProvider,
            Provider<UserInteractor> interactorProvider,
            Provider<CommonInteractor> commonInteractorProvider,
            Provider<FsPirateLanguage> resultProvider
    ) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.resultProvider = resultProvider;
    }

    public static ContextUserFactory create(
            Provider<Context> contextProvider,
            Provider<UserInteractor> interactorProvider,
            Provider<CommonInteractor> commonInteractorProvider,
            Provider<FsPirateLanguage> resultProvider
    ) {
        return new ContextUserFactory(
                contextProvider,
                interactorProvider,
                commonInteractorProvider,
                resultProvider
        );
    }

    public static TicketActionsMapper provide(
            Context context,
            UserInteractor interactor,
            CommonInteractor commonInteractor,
            FsPirateLanguage fsPirateLanguage
    ) {
        // Static and independent of the providers, so code that already holds the four
        // dependencies can build a mapper without a factory instance.
        return new TicketActionsMapper(context, interactor, commonInteractor, fsPirateLanguage);
    }

    @Override
    public TicketActionsMapper get() {
        // Each call resolves the providers anew, so whether two mappers share an interactor
        // depends only on how those providers are scoped.
        return provide(
                contextProvider.get(),
                interactorProvider.get(),
                commonInteractorProvider.get(),
                resultProvider.get()
        );
    }
}
