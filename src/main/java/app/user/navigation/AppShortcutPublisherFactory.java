/*
 * Dagger factory that builds an AppShortcutPublisher from a Context provider and a UserInteractor2
 * provider; get queries both providers on every call and returns a new publisher.
 */
package app.user.navigation;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import dagger.internal.Factory;

public final class AppShortcutPublisherFactory implements Factory {
  private final Provider contextProvider;

  private final Provider interactorProvider;

  public AppShortcutPublisherFactory(
      Provider contextProvider, Provider interactorProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AppShortcutPublisher get() {
    // The raw providers are cast here, so a provider that yields the wrong type fails with
    // ClassCastException at this point.
    return newInstance(
        (Context) contextProvider.get(), (UserInteractor2) interactorProvider.get());
  }

  public static AppShortcutPublisherFactory create(
      Provider contextProvider, Provider interactorProvider) {
    return new AppShortcutPublisherFactory(contextProvider, interactorProvider);
  }

  public static AppShortcutPublisher newInstance(Context context, UserInteractor2 interactor) {
    return new AppShortcutPublisher(context, interactor);
  }
}
