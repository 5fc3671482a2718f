package app.di2;

import provider.DependencyProvider;
import app.database.migration.FormTemplateDao;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import factory.Factory;
import factory.ResponseUtil;

/**
 * Yields a FormTemplateDao, not a database, taken from the database that the wrapped provider
 * supplies.
 */
public final class DatabaseDaoFactory implements Factory<FormTemplateDao> {
  private final DependencyProvider appProvider;

  public DatabaseDaoFactory(DependencyProvider provider) {
    this.appProvider = provider;
  }

  public static DatabaseDaoFactory create(DependencyProvider provider) {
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
