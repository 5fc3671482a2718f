/*
 * Supplies PushSetupChecker instances built from a settings interactor and a user interactor. get
 * reads both untyped providers, casts their values and hands them to newInstance, which runs the
 * constructor, so every get yields a fresh checker.
 */
package app.di.factory2;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsUserViewModelFactory implements Factory<PushSetupChecker> {
  private final Provider settingsInteractorProvider;

  private final Provider userInteractorProvider;

  public SettingsUserViewModelFactory(Provider settingsInteractorProvider,
      Provider userInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static SettingsUserViewModelFactory create(
      Provider settingsInteractorProvider, Provider userInteractorProvider) {
    return new SettingsUserViewModelFactory(settingsInteractorProvider, userInteractorProvider);
  }

  public static PushSetupChecker newInstance(SettingsInteractor settingsInteractor,
      UserInteractor userInteractor) {
    return new PushSetupChecker(settingsInteractor, userInteractor);
  }

  @Override
  public PushSetupChecker get() {
    // Casting happens here because the providers are untyped; a mismatched provider throws
    // ClassCastException at this point, not when the factory is created.
    return newInstance((SettingsInteractor) settingsInteractorProvider.get(),
        (UserInteractor) userInteractorProvider.get());
  }
}
