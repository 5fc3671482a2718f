/*
 * Supplies MenuPresenter instances through the Dagger Factory contract. Each get() call pulls a
 * UserInteractor and a NavigationItemsConverter from the stored providers and hands them to the
 * static provide, which constructs a new presenter. Callers that already hold both dependencies
 * can call provide directly, without a factory instance.
 */
package app.home;

import app.navigation.NavigationItemsConverter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<MenuPresenter> {
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<NavigationItemsConverter> cacheProvider;

    public UserPresenterFactory(Provider<UserInteractor> interactorProvider, Provider<NavigationItemsConverter> cacheProvider) {
        this.interactorProvider = interactorProvider;
        this.cacheProvider = cacheProvider;
    }

    public static UserPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<NavigationItemsConverter> cacheProvider
    ) {
        return new UserPresenterFactory(interactorProvider, cacheProvider);
    }

    public static MenuPresenter provide(UserInteractor interactor, NavigationItemsConverter cachedPresenter) {
        return new MenuPresenter(interactor, cachedPresenter);
    }

    @Override
    public MenuPresenter get() {
        // Both providers are queried on every call, not at construction, so each presenter
        // receives whatever the providers return at that moment.
        return provide(
                interactorProvider.get(),
                cacheProvider.get()
        );
    }
}
