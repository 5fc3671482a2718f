package app.di2;

import javax.inject.Provider;
import app.database.migration.FormTemplateDao;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import dagger.internal.Factory;
import factory.ResponseUtil;

/**
 * Yields a FormTemplateDao, not a database, taken from the database that the wrapped provider
 * supplies.
 */
public final class DatabaseDaoFactory implements Factory<FormTemplateDao> {
  private final Provider appProvider;

  public DatabaseDaoFactory(Provider provider) {
    this.appProvider = provider;
  }

  public static DatabaseDaoFactory create(Provider provider) {
    return new DatabaseDaoFactory(provider);
  }

  public static FormTemplateDao provideDao(TalneRoDatabase app) {
    return ResponseUtil.checkNotNull(
        ProvidersModule.Companion.provideDao(app));
  }

  @Override
  public FormTemplateDao get() {
    // The provider must yield a TalneRoDatabase, not the app. Any other type fails this cast
    // with ClassCastException.
    return provideDao((TalneRoDatabase) appProvider.get());
  }
}
