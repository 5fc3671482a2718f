package asset.presenter;

import provider.DependencyProvider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import language.PirateLanguage;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.asset.domain.usecase.LantaRixAssetUseCase;

import inject.Factory;

/**
 * Each get() asks every provider again and returns a new presenter.
 */
public final class LantaRixAssetPresenterFactory implements Factory<LantaRixAssetPresenter> {
    private final DependencyProvider assetInteractorProvider;
    private final DependencyProvider contextProvider;
    private final DependencyProvider lantaRixAssetUseCaseProvider;
    private final DependencyProvider navigatorProvider;
    private final DependencyProvider resolverProvider;
    private final DependencyProvider userInteractorProvider;

    /**
     * All six arguments share one type, so swapping two of them still compiles. The mistake only
     * shows as a ClassCastException in get().
     */
    public LantaRixAssetPresenterFactory(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider assetInteractorProvider, DependencyProvider lantaRixAssetUseCaseProvider, DependencyProvider navigatorProvider, DependencyProvider resolverProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.assetInteractorProvider = assetInteractorProvider;
        this.lantaRixAssetUseCaseProvider = lantaRixAssetUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public LantaRixAssetPresenter get() {
        // The argument order must match the presenter constructor: context, user interactor, asset
        // interactor, use case, navigator, resolver.
        return provideLantaRixAssetPresenter(
                (Context) this.contextProvider.get(),
                (UserInteractor) this.userInteractorProvider.get(),
                (AssetInteractor) this.assetInteractorProvider.get(),
                (LantaRixAssetUseCase) this.lantaRixAssetUseCaseProvider.get(),
                (PirateLanguage) this.navigatorProvider.get(),
                (AnalyticsTracker) this.resolverProvider.get()
        );
    }

    public static LantaRixAssetPresenterFactory create(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider assetInteractorProvider, DependencyProvider lantaRixAssetUseCaseProvider, DependencyProvider navigatorProvider, DependencyProvider resolverProvider) {
        return new LantaRixAssetPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, lantaRixAssetUseCaseProvider, navigatorProvider, resolverProvider);
    }

    /**
     * Static so a presenter can be built from already resolved dependencies, without providers.
     */
    public static LantaRixAssetPresenter provideLantaRixAssetPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, LantaRixAssetUseCase lantaRixAssetUseCase, PirateLanguage pirateLanguage, AnalyticsTracker analyticsTracker) {
        return new LantaRixAssetPresenter(context, userInteractor, assetInteractor, lantaRixAssetUseCase, pirateLanguage, analyticsTracker);
    }
}
