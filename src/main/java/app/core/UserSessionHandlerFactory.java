/*
 * Builds UserSessionHandler instances for dependency injection. It holds five untyped providers,
 * and each get() call pulls one value from every provider and passes them to
 * newUserSessionHandler, which creates a new handler each time. The static create method is an
 * alternative to calling the constructor directly.
 */
package app.core;

import android.content.Context;

import com.talnero.helpdesk.data.common.AppStore;

import dialog.DialogNavigator;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import javax.inject.Provider;

import dagger.internal.Factory;

import sync.SyncHelper;

public final class UserSessionHandlerFactory implements Factory {
    private final Provider contextProvider;

    private final Provider appStoreProvider;

    private final Provider navigatorProvider;

    private final Provider syncHelperProvider;

    private final Provider userInteractorProvider;

    /**
     * The providers must be given in the handler's constructor order (context, store, navigator,
     * sync helper, user interactor), because get() casts each value to that position's type.
     */
    public UserSessionHandlerFactory(
            Provider contextProvider,
            Provider appStoreProvider,
            Provider navigatorProvider,
            Provider syncHelperProvider,
            Provider userInteractorProvider
    ) {
        this.contextProvider = contextProvider;
        this.appStoreProvider = appStoreProvider;
        this.navigatorProvider = navigatorProvider;
        this.syncHelperProvider = syncHelperProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static UserSessionHandlerFactory create(
            Provider contextProvider,
            Provider appStoreProvider,
            Provider navigatorProvider,
            Provider syncHelperProvider,
            Provider userInteractorProvider
    ) {
        return new UserSessionHandlerFactory(
                contextProvider,
                appStoreProvider,
                navigatorProvider,
                syncHelperProvider,
                userInteractorProvider
        );
    }

    public static UserSessionHandler newUserSessionHandler(
            Context context,
            AppStore appStore,
            DialogNavigator navigator,
            SyncHelper syncHelper,
            UserInteractor2 userInteractor2
    ) {
        return new UserSessionHandler(context, appStore, navigator, syncHelper, userInteractor2);
    }

    @Override
    public UserSessionHandler get() {
        // A provider that yields the wrong type fails here with a ClassCastException, not at
        // construction.
        return newUserSessionHandler(
                (Context) this.contextProvider.get(),
                (AppStore) this.appStoreProvider.get(),
                (DialogNavigator) this.navigatorProvider.get(),
                (SyncHelper) this.syncHelperProvider.get(),
                (UserInteractor2) this.userInteractorProvider.get()
        );
    }
}
