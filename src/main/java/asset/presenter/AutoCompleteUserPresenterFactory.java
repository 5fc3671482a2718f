/*
 * Dagger factory that builds a new AutoCompleteUserPresenter on each get(), reading a
 * UserInteractor, an AssetInteractor and a workspace id String from three untyped providers and
 * passing them to the static provideUserSearchPresenter.
 */
package asset.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AutoCompleteUserPresenterFactory implements Factory<AutoCompleteUserPresenter> {
    private final Provider assetInteractorProvider;
    private final Provider userInteractorProvider;
    private final Provider workspaceIdProvider;

    /**
     * Parameters follow the presenter constructor order, user interactor, asset interactor,
     * workspace id, though the fields are declared in another order.
     */
    public AutoCompleteUserPresenterFactory(Provider userInteractorProvider, Provider assetInteractorProvider, Provider workspaceIdProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.assetInteractorProvider = assetInteractorProvider;
        this.workspaceIdProvider = workspaceIdProvider;
    }

    @Override
    public AutoCompleteUserPresenter get() {
        // A provider yielding the wrong type throws ClassCastException; a null workspace id is
        // passed on unchecked.
        return provideUserSearchPresenter((UserInteractor) this.userInteractorProvider.get(), (AssetInteractor) this.assetInteractorProvider.get(), (String) this.workspaceIdProvider.get());
    }

    public static AutoCompleteUserPresenterFactory create(Provider userInteractorProvider, Provider assetInteractorProvider, Provider workspaceIdProvider) {
        return new AutoCompleteUserPresenterFactory(userInteractorProvider, assetInteractorProvider, workspaceIdProvider);
    }

    /**
     * Calls the constructor directly, with no null check.
     */
    public static AutoCompleteUserPresenter provideUserSearchPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor, String workspaceId) {
        return new AutoCompleteUserPresenter(userInteractor, assetInteractor, workspaceId);
    }
}
