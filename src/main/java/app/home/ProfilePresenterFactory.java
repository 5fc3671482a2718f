package app.home;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import inject.DependencyProvider;

import common.ui.avatar.Factory;

/**
 * Factory that builds a new ProfilePresenter on every get() call.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final DependencyProvider interactorProvider;

  public ProfilePresenterFactory(DependencyProvider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * The provider must yield a UserInteractor, or the cast throws ClassCastException.
   */
  @Override public ProfilePresenter get() {
    return createPresenter((UserInteractor)interactorProvider.get());
  }

  public static ProfilePresenterFactory of(DependencyProvider interactorProvider) {
    return new ProfilePresenterFactory(interactorProvider);
  }

  /**
   * Used by get() and callable directly when the interactor is already at hand.
   */
  public static ProfilePresenter createPresenter(UserInteractor interactor) {
    return new ProfilePresenter(interactor);
  }
}
