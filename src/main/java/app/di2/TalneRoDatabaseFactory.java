/*
 * Dagger factory for the database. Each get() takes the app object from its single provider and
 * passes it to the providers module's provideDatabase. Preconditions.checkNotNullFromProvides
 * turns a null result into NullPointerException. No database instance is kept in this class, so
 * every get() calls the module again.
 */
package app.di2;

import javax.inject.Provider;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalneRoDatabaseFactory implements Factory<TalneRoDatabase> {
  private final Provider appProvider;

  public TalneRoDatabaseFactory(Provider provider) {
    this.appProvider = provider;
  }

  public static TalneRoDatabaseFactory create(Provider provider) {
    return new TalneRoDatabaseFactory(provider);
  }

  public static TalneRoDatabase provideDatabase(TalneRoApp app) {
    return Preconditions.checkNotNullFromProvides(
        ProvidersModule.Companion.provideDatabase(app));
  }

  @Override
  public TalneRoDatabase get() {
    // The provider must yield a TalneRoApp. Any other type fails this cast with
    // ClassCastException.
    return provideDatabase((TalneRoApp) appProvider.get());
  }
}
