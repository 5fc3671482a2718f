/*
 * Dagger factory for UserDao. get() takes a database from its one provider and asks the providers
 * module for the DAO built from it. A null DAO makes Preconditions.checkNotNullFromProvides throw
 * NullPointerException. No DAO is cached, so every get() calls the module again.
 */
package app.di2;

import javax.inject.Provider;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import talnero.libraries.user.data.datasource.local.db.dao.UserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDaoFactory implements Factory<UserDao> {
  private final Provider appProvider;

  public UserDaoFactory(Provider provider) {
    this.appProvider = provider;
  }

  public static UserDaoFactory create(Provider provider) {
    return new UserDaoFactory(provider);
  }

  public static UserDao provideUserDao(TalneRoDatabase app) {
    return Preconditions.checkNotNullFromProvides(
        ProvidersModule.Companion.provideUserDao(app));
  }

  @Override
  public UserDao get() {
    // The provider must yield a TalneRoDatabase. Any other type throws ClassCastException
    // here.
    return provideUserDao((TalneRoDatabase) appProvider.get());
  }
}
