/*
 * Produces a new UserEmailPresenter on each get() by resolving two stored providers, the user
 * interactor and the settings interactor, casting them and passing them in that order through
 * newInstance.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class UserSettingsFactory implements Factory {
  private final Provider userInteractorProvider;

  private final Provider settingsInteractorProvider;

  public UserSettingsFactory(Provider userInteractorProvider,
      Provider settingsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static UserSettingsFactory create(Provider userInteractorProvider,
      Provider settingsInteractorProvider) {
    return new UserSettingsFactory(userInteractorProvider, settingsInteractorProvider);
  }

  public static UserEmailPresenter newInstance(UserInteractor userInteractor,
      SettingsInteractor settingsInteractor) {
    return new UserEmailPresenter(userInteractor, settingsInteractor);
  }

  @Override
  public UserEmailPresenter get() {
    // Both values are cast from raw providers here, so a provider of the wrong type fails with
    // ClassCastException at this call rather than at construction.
    return newInstance((UserInteractor) userInteractorProvider.get(), (SettingsInteractor) settingsInteractorProvider.get());
  }
}
