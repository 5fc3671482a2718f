package app.user.navigation;

import al.a_2;

import android.content.Context;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import pd.c_2;

/**
 * Provider factory. Each get() builds a new AppShortcutPublisher from the providers' current
 * values.
 */
public final class AppShortcutPublisherFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 interactorProvider;

  public AppShortcutPublisherFactory(
      a_2 contextProvider, a_2 interactorProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AppShortcutPublisher get() {
    return newInstance(
        (Context) contextProvider.get(), (UserInteractor2) interactorProvider.get());
  }

  public static AppShortcutPublisherFactory create(
      a_2 contextProvider, a_2 interactorProvider) {
    return new AppShortcutPublisherFactory(contextProvider, interactorProvider);
  }

  /**
   * The constructor is package-private, so this is how code outside the package gets an instance.
   */
  public static AppShortcutPublisher newInstance(Context context, UserInteractor2 interactor) {
    return new AppShortcutPublisher(context, interactor);
  }
}
