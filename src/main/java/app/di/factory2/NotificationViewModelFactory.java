/*
 * Builds NotificationHandler objects from five providers. get pulls one value from each provider,
 * casts it to the matching constructor parameter type and passes all five to newInstance, which
 * calls the constructor. Each get call therefore constructs a new handler, and nothing is cached
 * here. create and the public constructor are two equivalent ways to build the factory, while
 * newInstance lets callers that already hold the five dependencies skip the providers.
 */
package app.di.factory2;

import android.content.Context;

import app.notifications.NotificationHelper;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationViewModelFactory implements Factory<NotificationHandler> {
  /**
   * Providers carry no type argument, so each value is cast in get; a provider supplying the wrong
   * type fails with ClassCastException only when get runs, not when the factory is built.
   */
  private final Provider presenterProvider;

  private final Provider notificationInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider contextProvider;

  private final Provider coroutineScopeProvider;

  public NotificationViewModelFactory(Provider presenterProvider,
      Provider notificationInteractorProvider,
      Provider settingsInteractorProvider, Provider contextProvider,
      Provider coroutineScopeProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static NotificationViewModelFactory create(Provider presenterProvider,
      Provider notificationInteractorProvider,
      Provider settingsInteractorProvider, Provider contextProvider,
      Provider coroutineScopeProvider) {
    return new NotificationViewModelFactory(presenterProvider, notificationInteractorProvider, settingsInteractorProvider, contextProvider, coroutineScopeProvider);
  }

  /**
   * The parameter named coroutineScope carries a CoroutineDispatcher; arguments go to
   * NotificationHandler's constructor in this exact order, and get relies on the same order.
   */
  public static NotificationHandler newInstance(NotificationHelper presenter,
      NotificationInteractor notificationInteractor, SettingsInteractor settingsInteractor,
      Context context, CoroutineDispatcher coroutineScope) {
    return new NotificationHandler(presenter, notificationInteractor, settingsInteractor, context, coroutineScope);
  }

  @Override
  public NotificationHandler get() {
    // Providers are queried in constructor order: presenter, notification interactor, settings
    // interactor, context, dispatcher; every call queries all five again.
    return newInstance((NotificationHelper) presenterProvider.get(),
        (NotificationInteractor) notificationInteractorProvider.get(),
        (SettingsInteractor) settingsInteractorProvider.get(), (Context) contextProvider.get(),
        (CoroutineDispatcher) coroutineScopeProvider.get());
  }
}
