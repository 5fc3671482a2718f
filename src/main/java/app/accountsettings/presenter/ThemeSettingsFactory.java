/*
 * Produces ListCustomizationPresenter instances for Dagger from three stored providers: the
 * context, the settings interactor and the user interactor. Each get() resolves all three, casts
 * them and builds a new presenter through newInstance, whose argument order matches the presenter
 * constructor.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class ThemeSettingsFactory implements Factory {
  /**
   * Raw providers, so their types are checked only by the casts in get().
   */
  private final Provider contextProvider;

  private final Provider settingsInteractorProvider;

  private final Provider userInteractorProvider;

  public ThemeSettingsFactory(
      Provider contextProvider,
      Provider settingsInteractorProvider,
      Provider userInteractorProvider
  ) {
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static ThemeSettingsFactory create(Provider contextProvider,
      Provider settingsInteractorProvider, Provider userInteractorProvider) {
    return new ThemeSettingsFactory(contextProvider, settingsInteractorProvider, userInteractorProvider);
  }

  public static ListCustomizationPresenter newInstance(Context context,
      SettingsInteractor settingsInteractor, UserInteractor userInteractor) {
    return new ListCustomizationPresenter(context, settingsInteractor, userInteractor);
  }

  @Override
  public ListCustomizationPresenter get() {
    // All three providers are resolved on every call, in the order context, settings interactor,
    // user interactor.
    return newInstance((Context) contextProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(), (UserInteractor) userInteractorProvider.get());
  }
}
