/*
 * Builds a DeactivatedAgentsPresenter from three untyped javax.inject providers. get() pulls one
 * value from each, casts them to the common interactor, the user interactor and an Android
 * Context, and hands them to the static create, which calls the presenter constructor. create can
 * also be called directly when all three are already in hand.
 */
package app.ticket2;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class CommonUserFactory implements Factory<DeactivatedAgentsPresenter> {
    private final Provider commonInteractorProvider;

    private final Provider contextProvider;

    private final Provider userInteractorProvider;

    public CommonUserFactory(Provider commonInteractorProvider,
                             Provider userInteractorProvider,
                             Provider contextProvider) {
        this.commonInteractorProvider = commonInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeactivatedAgentsPresenter get() {
        // The providers are untyped, so one wired to the wrong slot compiles and then fails here
        // with a ClassCastException; the constructor takes the user provider second and the
        // Context provider third.
        return create((FSCommonInteractor) this.commonInteractorProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get());
    }

    public static CommonUserFactory newInstance(Provider commonInteractorProvider,
                                                Provider userInteractorProvider,
                                                Provider contextProvider) {
        return new CommonUserFactory(commonInteractorProvider, userInteractorProvider, contextProvider);
    }

    public static DeactivatedAgentsPresenter create(FSCommonInteractor commonInteractor,
                                       UserInteractor userInteractor,
                                       Context context) {
        return new DeactivatedAgentsPresenter(commonInteractor, userInteractor, context);
    }
}
