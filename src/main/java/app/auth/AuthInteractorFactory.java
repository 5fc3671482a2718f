/*
 * Dagger factory that builds SessionBridge instances from eight providers. create only stores the
 * providers. get resolves each one, casts it to the type SessionBridge's constructor expects, and
 * passes all of them through newInstance in a fixed order.
 */
package app.auth;

import talnero.libraries.common.base.domain.CommonDataProvider;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.provider.FreshIdTokenProvider;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import app.review.AppReviewService;
import app.ticket.preference.TicketPreferenceStore;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class AuthInteractorFactory implements Factory {
    private final Provider interactorProvider;
    private final Provider authViewModelProvider;
    private final Provider tokenProviderProvider;
    private final Provider commonDataProviderProvider;
    private final Provider repositoryProvider;
    private final Provider settingsProvider;
    private final Provider preferencesProvider;
    private final Provider dispatcherProvider;

    /**
     * Several field names don't match what they supply. authViewModelProvider gives an
     * InMemoryStore, repositoryProvider a TicketPreferenceStore, settingsProvider an
     * AppReviewService, preferencesProvider an AnalyticsTracker, and dispatcherProvider a
     * CoroutineScope.
     */
    public AuthInteractorFactory(Provider interactorProvider, Provider authViewModelProvider, Provider tokenProviderProvider, Provider commonDataProviderProvider, Provider repositoryProvider, Provider settingsProvider, Provider preferencesProvider, Provider dispatcherProvider) {
        this.interactorProvider = interactorProvider;
        this.authViewModelProvider = authViewModelProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.commonDataProviderProvider = commonDataProviderProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AuthInteractorFactory create(Provider interactorProvider, Provider authViewModelProvider, Provider tokenProviderProvider, Provider commonDataProviderProvider, Provider repositoryProvider, Provider settingsProvider, Provider preferencesProvider, Provider dispatcherProvider) {
        return new AuthInteractorFactory(interactorProvider, authViewModelProvider, tokenProviderProvider, commonDataProviderProvider, repositoryProvider, settingsProvider, preferencesProvider, dispatcherProvider);
    }

    public static SessionBridge newInstance(AuthenticatedUserInteractor interactor, InMemoryStore viewModel, FreshIdTokenProvider tokenProvider, CommonDataProvider provider, TicketPreferenceStore supportPortalInteractor, AppReviewService presenter, AnalyticsTracker commentsInteractor, CoroutineScope dispatcher) {
        return new SessionBridge(interactor, viewModel, tokenProvider, provider, supportPortalInteractor, presenter, commentsInteractor, dispatcher);
    }

    @Override
    public SessionBridge get() {
        // Each call resolves every provider and builds a new SessionBridge. Because the providers
        // are raw, the casts are checked only here. Providers passed to create in a different
        // order would therefore fail with ClassCastException at this point, not when they are
        // wired.
        return newInstance((AuthenticatedUserInteractor) interactorProvider.get(), (InMemoryStore) authViewModelProvider.get(), (FreshIdTokenProvider) tokenProviderProvider.get(), (CommonDataProvider) commonDataProviderProvider.get(), (TicketPreferenceStore) repositoryProvider.get(), (AppReviewService) settingsProvider.get(), (AnalyticsTracker) preferencesProvider.get(), (CoroutineScope) dispatcherProvider.get());
    }
}
