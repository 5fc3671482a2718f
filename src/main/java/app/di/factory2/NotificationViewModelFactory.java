package app.di.factory2;

import android.content.Context;

import app.notifications.NotificationHelper;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import kotlinx.coroutines.K_2;

import al.DependencyProvider;
import pd.Factory;

/**
 * Builds NotificationHandler from five providers. The cast order in get must match the
 * NotificationHandler constructor.
 */
public final class NotificationViewModelFactory implements Factory<NotificationHandler> {
  /**
   * Supplies the NotificationHelper passed in as presenter.
   */
  private final DependencyProvider presenterProvider;

  private final DependencyProvider notificationInteractorProvider;

  private final DependencyProvider settingsInteractorProvider;

  private final DependencyProvider contextProvider;

  private final DependencyProvider coroutineScopeProvider;

  public NotificationViewModelFactory(DependencyProvider presenterProvider,
      DependencyProvider notificationInteractorProvider,
      DependencyProvider settingsInteractorProvider, DependencyProvider contextProvider,
      DependencyProvider coroutineScopeProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static NotificationViewModelFactory create(DependencyProvider presenterProvider,
      DependencyProvider notificationInteractorProvider,
      DependencyProvider settingsInteractorProvider, DependencyProvider contextProvider,
      DependencyProvider coroutineScopeProvider) {
    return new NotificationViewModelFactory(presenterProvider, notificationInteractorProvider, settingsInteractorProvider, contextProvider, coroutineScopeProvider);
  }

  /**
   * Lets callers pass ready dependencies directly, bypassing the providers.
   */
  public static NotificationHandler newInstance(NotificationHelper presenter,
      NotificationInteractor notificationInteractor, SettingsInteractor settingsInteractor,
      Context context, K_2 coroutineScope) {
    return new NotificationHandler(presenter, notificationInteractor, settingsInteractor, context, coroutineScope);
  }

  @Override
  public NotificationHandler get() {
    // Every provider is resolved fresh on each call, in constructor order. A wrong type from any
    // of them throws ClassCastException.
    return newInstance((NotificationHelper) presenterProvider.get(),
        (NotificationInteractor) notificationInteractorProvider.get(),
        (SettingsInteractor) settingsInteractorProvider.get(), (Context) contextProvider.get(),
        (K_2) coroutineScopeProvider.get());
  }
}
