/*
 * Dagger factory that builds a new LantaRixAssetPresenter on every get(). It keeps six untyped
 * providers, reads each once per call, casts the values to Context, UserInteractor,
 * AssetInteractor, LantaRixAssetUseCase, FsPirateLanguage and AnalyticsTracker, and passes them in
 * that order to the static provideLantaRixAssetPresenter, which calls the presenter constructor
 * directly.
 */
package asset.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import language.FsPirateLanguage;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.asset.domain.usecase.LantaRixAssetUseCase;

import dagger.internal.Factory;

public final class LantaRixAssetPresenterFactory implements Factory<LantaRixAssetPresenter> {
    private final Provider assetInteractorProvider;
    private final Provider contextProvider;
    private final Provider lantaRixAssetUseCaseProvider;
    private final Provider navigatorProvider;
    private final Provider resolverProvider;
    private final Provider userInteractorProvider;

    /**
     * Provider parameter order matches the presenter constructor; swapping two providers of
     * different types shows up only as a ClassCastException in get().
     */
    public LantaRixAssetPresenterFactory(Provider contextProvider, Provider userInteractorProvider, Provider assetInteractorProvider, Provider lantaRixAssetUseCaseProvider, Provider navigatorProvider, Provider resolverProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.assetInteractorProvider = assetInteractorProvider;
        this.lantaRixAssetUseCaseProvider = lantaRixAssetUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public LantaRixAssetPresenter get() {
        // Nothing is cached, so each call queries all six providers again and returns a separate
        // presenter.
        return provideLantaRixAssetPresenter(
                (Context) this.contextProvider.get(),
                (UserInteractor) this.userInteractorProvider.get(),
                (AssetInteractor) this.assetInteractorProvider.get(),
                (LantaRixAssetUseCase) this.lantaRixAssetUseCaseProvider.get(),
                (FsPirateLanguage) this.navigatorProvider.get(),
                (AnalyticsTracker) this.resolverProvider.get()
        );
    }

    /**
     * Static alias for the constructor, taking the providers in the same order.
     */
    public static LantaRixAssetPresenterFactory create(Provider contextProvider, Provider userInteractorProvider, Provider assetInteractorProvider, Provider lantaRixAssetUseCaseProvider, Provider navigatorProvider, Provider resolverProvider) {
        return new LantaRixAssetPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, lantaRixAssetUseCaseProvider, navigatorProvider, resolverProvider);
    }

    /**
     * The fifth and sixth arguments become the presenter's navigator and resolver fields.
     */
    public static LantaRixAssetPresenter provideLantaRixAssetPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, LantaRixAssetUseCase lantaRixAssetUseCase, FsPirateLanguage pirateLanguage, AnalyticsTracker analyticsTracker) {
        return new LantaRixAssetPresenter(context, userInteractor, assetInteractor, lantaRixAssetUseCase, pirateLanguage, analyticsTracker);
    }
}
