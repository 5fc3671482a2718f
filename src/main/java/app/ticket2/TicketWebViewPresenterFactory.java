/*
 * Builds TicketWebViewPresenter instances from nine untyped providers. They cover the user, common
 * and ticket interactors, an Android Context, the web resource and app review use cases, the
 * solution item, the ticket id and the review flag. get() reads each provider once, casts the
 * results and calls the static create, which passes them in order to the presenter constructor.
 * newInstance wraps the constructor for callers that want a static entry point.
 */
package app.ticket2;

import account.SolutionDetailViewModel;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import dagger.internal.Factory;

public final class TicketWebViewPresenterFactory implements Factory<TicketWebViewPresenter> {
    private final Provider userInteractorProvider;

    private final Provider contextProvider;

    private final Provider commonInteractorProvider;

    private final Provider ticketInteractorProvider;

    private final Provider webViewResourceUseCaseProvider;

    /**
     * Supplies the SolutionDetailViewModel that the presenter shows when a view attaches and
     * copies to the clipboard.
     */
    private final Provider itemProvider;

    /**
     * Supplies the ticket id. A null value is passed through, and the presenter then ignores
     * addContent.
     */
    private final Provider ticketIdProvider;

    /**
     * Supplies the Boolean that the presenter reads on dispose to decide whether to request an app
     * review.
     */
    private final Provider shouldRequestAppReviewProvider;
    /**
     * Supplies the review use case, which get() casts to AppReviewUseCase.
     */
    private final Provider appReviewUseCaseProvider;

    /**
     * Parameter order matches the TicketWebViewPresenter constructor one for one. All providers
     * share the type Provider, so swapped arguments still compile.
     */
    public TicketWebViewPresenterFactory(Provider userInteractorProvider,
                                         Provider contextProvider,
                                         Provider commonInteractorProvider,
                                         Provider ticketInteractorProvider,
                                         Provider webViewResourceUseCaseProvider,
                                         Provider itemProvider,
                                         Provider ticketIdProvider,
                                         Provider shouldRequestAppReviewProvider,
                                         Provider appReviewUseCaseProvider) {
        // The providers are only stored here; none is called until get().
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.webViewResourceUseCaseProvider = webViewResourceUseCaseProvider;
        this.itemProvider = itemProvider;
        this.ticketIdProvider = ticketIdProvider;
        this.shouldRequestAppReviewProvider = shouldRequestAppReviewProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    @Override
    public TicketWebViewPresenter get() {
        // Each call reads the providers left to right in constructor order and creates a new
        // presenter, so the item, ticket id and flag are whatever the providers hold at that
        // moment. A mismatched provider shows up here as a ClassCastException.
        return create((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (FSCommonInteractor) this.commonInteractorProvider.get(), (TicketInteractor) this.ticketInteractorProvider.get(), (GetWebViewResourceResponseUseCase) this.webViewResourceUseCaseProvider.get(), (SolutionDetailViewModel) this.itemProvider.get(), (String) this.ticketIdProvider.get(), (Boolean) this.shouldRequestAppReviewProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    public static TicketWebViewPresenterFactory newInstance(Provider userInteractorProvider,
                                                      Provider contextProvider,
                                                      Provider commonInteractorProvider,
                                                      Provider ticketInteractorProvider,
                                                      Provider webViewResourceUseCaseProvider,
                                                      Provider itemProvider,
                                                      Provider ticketIdProvider,
                                                      Provider shouldRequestAppReviewProvider,
                                                      Provider appReviewUseCaseProvider) {
        return new TicketWebViewPresenterFactory(userInteractorProvider, contextProvider, commonInteractorProvider, ticketInteractorProvider, webViewResourceUseCaseProvider, itemProvider, ticketIdProvider, shouldRequestAppReviewProvider, appReviewUseCaseProvider);
    }

    public static TicketWebViewPresenter create(UserInteractor userInteractor,
                                                Context context,
                                                FSCommonInteractor commonInteractor,
                                                TicketInteractor ticketInteractor,
                                                GetWebViewResourceResponseUseCase webViewResourceUseCase,
                                                SolutionDetailViewModel item,
                                                String ticketId,
                                                Boolean shouldRequestAppReview,
                                                AppReviewUseCase appReviewUseCase) {
        // The only call to the presenter constructor in this factory, so a change to its signature
        // must be mirrored in create, get() and the provider fields.
        return new TicketWebViewPresenter(userInteractor, context, commonInteractor, ticketInteractor, webViewResourceUseCase, item, ticketId, shouldRequestAppReview, appReviewUseCase);
    }
}
