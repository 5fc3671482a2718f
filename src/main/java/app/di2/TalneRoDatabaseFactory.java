package app.di2;

import provider.DependencyProvider;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import factory.Factory;
import factory.ResponseUtil;

/**
 * Each get() asks ProvidersModule again with the app from the wrapped provider. Whether the same
 * database object comes back each time is up to that module.
 */
public final class TalneRoDatabaseFactory implements Factory<TalneRoDatabase> {
  private final DependencyProvider appProvider;

  public TalneRoDatabaseFactory(DependencyProvider provider) {
    this.appProvider = provider;
  }

  public static TalneRoDatabaseFactory create(DependencyProvider provider) {
    return new TalneRoDatabaseFactory(provider);
  }

  public static TalneRoDatabase provideDatabase(TalneRoApp app) {
    return ResponseUtil.checkNotNull(
        ProvidersModule.Companion.provideDatabase(app));
  }

  @Override
  public TalneRoDatabase get() {
    // The provider must yield a TalneRoApp. Any other type fails this cast with
    // ClassCastException.
    return provideDatabase((TalneRoApp) appProvider.get());
  }
}
