/*
 * Implements Dagger's Factory, building a new ProfilePresenter from the UserInteractor its raw
 * provider yields on each get() call.
 */
package app.home;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final Provider interactorProvider;

  public ProfilePresenterFactory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override public ProfilePresenter get() {
    // The raw provider's value is cast, so a wrong type fails here with ClassCastException.
    return createPresenter((UserInteractor)interactorProvider.get());
  }

  public static ProfilePresenterFactory of(Provider interactorProvider) {
    return new ProfilePresenterFactory(interactorProvider);
  }

  public static ProfilePresenter createPresenter(UserInteractor interactor) {
    return new ProfilePresenter(interactor);
  }
}
