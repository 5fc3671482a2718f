/*
 * Implements Dagger's Factory for HomePresenter from nine raw Providers, one per constructor
 * dependency. Each get() call pulls one value from every provider, casts each to its parameter
 * type and passes them to createPresenter, which builds a new presenter. Because the providers are
 * raw, a provider that yields the wrong type fails only when get() casts its value. The static of
 * and createPresenter methods let callers build the factory or a presenter without the
 * constructor.
 */
package app.home;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.navigation.NavigationItemsConverter;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase;
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each field holds the provider for the HomePresenter constructor parameter of the matching name.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider userInteractorProvider;

  private final Provider contextProvider;

  private final Provider notificationInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider switchUserTypeUseCaseProvider;

  private final Provider dayPassUseCaseProvider;

  private final Provider appStoreProvider;

  private final Provider navigationConverterProvider;

  private final Provider trackerProvider;

  public HomePresenterFactory(Provider userInteractorProvider,
      Provider contextProvider, Provider notificationInteractorProvider,
      Provider settingsInteractorProvider,
      Provider switchUserTypeUseCaseProvider,
      Provider dayPassUseCaseProvider, Provider appStoreProvider,
      Provider navigationConverterProvider, Provider trackerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.switchUserTypeUseCaseProvider = switchUserTypeUseCaseProvider;
    this.dayPassUseCaseProvider = dayPassUseCaseProvider;
    this.appStoreProvider = appStoreProvider;
    this.navigationConverterProvider = navigationConverterProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns a new presenter on every call and does not cache it. Arguments are passed in the
   * constructor's order: userInteractor, context, notificationInteractor, settingsInteractor,
   * switchUserTypeUseCase, dayPassUseCase, appStore, navigationConverter, tracker.
   */
  @Override
  public HomePresenter get() {
    return createPresenter((UserInteractor)userInteractorProvider.get(), (Context)contextProvider.get(), (NotificationInteractor)notificationInteractorProvider.get(), (SettingsInteractor)settingsInteractorProvider.get(), (SwitchOAUserTypeUseCase)switchUserTypeUseCaseProvider.get(), (GetDayPassConsumptionStatusAndSwitchPortalUseCase)dayPassUseCaseProvider.get(), (AppStore)appStoreProvider.get(), (NavigationItemsConverter)navigationConverterProvider.get(), (AnalyticsTracker)trackerProvider.get());
  }

  /**
   * Static shortcut for the constructor; the providers keep the same order.
   */
  public static HomePresenterFactory of(Provider userInteractorProvider,
      Provider contextProvider, Provider notificationInteractorProvider,
      Provider settingsInteractorProvider,
      Provider switchUserTypeUseCaseProvider,
      Provider dayPassUseCaseProvider, Provider appStoreProvider,
      Provider navigationConverterProvider, Provider trackerProvider) {
    return new HomePresenterFactory(userInteractorProvider, contextProvider, notificationInteractorProvider, settingsInteractorProvider, switchUserTypeUseCaseProvider, dayPassUseCaseProvider, appStoreProvider, navigationConverterProvider, trackerProvider);
  }

  /**
   * Builds a presenter from values already resolved, without going through providers.
   */
  public static HomePresenter createPresenter(UserInteractor userInteractor, Context context,
      NotificationInteractor notificationInteractor, SettingsInteractor settingsInteractor,
      SwitchOAUserTypeUseCase switchUserTypeUseCase,
      GetDayPassConsumptionStatusAndSwitchPortalUseCase dayPassUseCase, AppStore appStore,
      NavigationItemsConverter navigationConverter, AnalyticsTracker tracker) {
    return new HomePresenter(userInteractor, context, notificationInteractor, settingsInteractor, switchUserTypeUseCase, dayPassUseCase, appStore, navigationConverter, tracker);
  }
}
