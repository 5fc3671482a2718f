package app.accountsettings.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * get() builds a new ListCustomizationPresenter on every call; no instance is cached here.
 */
public final class ThemeSettingsFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 settingsInteractorProvider;

  private final a_2 userInteractorProvider;

  public ThemeSettingsFactory(
      a_2 contextProvider,
      a_2 settingsInteractorProvider,
      a_2 userInteractorProvider
  ) {
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static ThemeSettingsFactory create(a_2 contextProvider,
      a_2 settingsInteractorProvider, a_2 userInteractorProvider) {
    return new ThemeSettingsFactory(contextProvider, settingsInteractorProvider, userInteractorProvider);
  }

  public static ListCustomizationPresenter newInstance(Context context,
      SettingsInteractor settingsInteractor, UserInteractor userInteractor) {
    return new ListCustomizationPresenter(context, settingsInteractor, userInteractor);
  }

  @Override
  public ListCustomizationPresenter get() {
    // Arguments are cast and passed in constructor order: context, settings interactor, user
    // interactor. A source yielding another type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(), (UserInteractor) userInteractorProvider.get());
  }
}
