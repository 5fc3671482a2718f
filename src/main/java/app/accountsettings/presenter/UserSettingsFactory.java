package app.accountsettings.presenter;

import al.a_2;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * get() builds a new UserEmailPresenter from a user interactor and a settings interactor, in that
 * order.
 */
public final class UserSettingsFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 settingsInteractorProvider;

  public UserSettingsFactory(a_2 userInteractorProvider,
      a_2 settingsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static UserSettingsFactory create(a_2 userInteractorProvider,
      a_2 settingsInteractorProvider) {
    return new UserSettingsFactory(userInteractorProvider, settingsInteractorProvider);
  }

  public static UserEmailPresenter newInstance(UserInteractor userInteractor,
      SettingsInteractor settingsInteractor) {
    return new UserEmailPresenter(userInteractor, settingsInteractor);
  }

  @Override
  public UserEmailPresenter get() {
    // Each cast throws ClassCastException if its source yields a different type.
    return newInstance((UserInteractor) userInteractorProvider.get(), (SettingsInteractor) settingsInteractorProvider.get());
  }
}
