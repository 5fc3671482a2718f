package app.di.factory2;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import al.DependencyProvider;
import pd.Factory;

/**
 * Despite the name, this builds PushSetupChecker instances from a settings interactor and a user
 * interactor.
 */
public final class SettingsUserViewModelFactory implements Factory<PushSetupChecker> {
  private final DependencyProvider settingsInteractorProvider;

  private final DependencyProvider userInteractorProvider;

  public SettingsUserViewModelFactory(DependencyProvider settingsInteractorProvider,
      DependencyProvider userInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static SettingsUserViewModelFactory create(
      DependencyProvider settingsInteractorProvider, DependencyProvider userInteractorProvider) {
    return new SettingsUserViewModelFactory(settingsInteractorProvider, userInteractorProvider);
  }

  public static PushSetupChecker newInstance(SettingsInteractor settingsInteractor,
      UserInteractor userInteractor) {
    return new PushSetupChecker(settingsInteractor, userInteractor);
  }

  @Override
  public PushSetupChecker get() {
    // Each call resolves both providers and builds a new checker. A provider yielding another type
    // fails here with ClassCastException.
    return newInstance((SettingsInteractor) settingsInteractorProvider.get(),
        (UserInteractor) userInteractorProvider.get());
  }
}
