/*
 * Dagger factory that turns the app object from its one provider into a Context through the
 * providers module. Preconditions.checkNotNullFromProvides makes a null from the module throw
 * NullPointerException rather than be injected. Each get() calls the module again; nothing is
 * cached.
 */
package app.di2;

import javax.inject.Provider;
import android.content.Context;
import com.talnero.helpdesk.app.TalneRoApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final Provider appProvider;

  public ContextFactory(Provider provider) {
    this.appProvider = provider;
  }

  public static ContextFactory create(Provider provider) {
    return new ContextFactory(provider);
  }

  public static Context provideContext(TalneRoApp app) {
    return Preconditions.checkNotNullFromProvides(
        ProvidersModule.Companion.provideContext(app));
  }

  @Override
  public Context get() {
    // The provider must yield a TalneRoApp, or this cast throws ClassCastException.
    return provideContext((TalneRoApp) appProvider.get());
  }
}
