/*
 * Builds UserLocalDataSource objects for Dagger from six providers: a UserDao, a CoroutineScope,
 * two encryption helpers and two mappers. The constructor stores the providers and asks none of
 * them for a value. Each call to get then asks every provider for a value and passes the six
 * results to newInstance, where the UserLocalDataSource constructor is actually called. create is
 * the static way to build the factory, and newInstance is for callers that already hold the
 * finished dependencies.
 */
package talnero.libraries.user.data.datasource.local;

import javax.inject.Provider;

import talnero.libraries.user.data.datasource.local.db.dao.UserDao;
import talnero.libraries.user.data.datasource.local.helper.encryption.DomainEntityEncryption;
import talnero.libraries.user.data.datasource.local.helper.encryption.UserEntityEncryption;
import talnero.libraries.user.data.datasource.local.helper.mapper.DomainEntityMapper;
import talnero.libraries.user.data.datasource.local.helper.mapper.UserEntityMapper;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so the graph can hold this object and call get each time a
 * UserLocalDataSource is requested.
 */
public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private final Provider<UserDao> userDaoProvider;

  /**
   * The scope is only passed through to the data source under the name applicationCoroutineScope;
   * this factory never launches anything on it.
   */
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DomainEntityEncryption> domainEntityEncryptionProvider;

  private final Provider<UserEntityEncryption> userEntityEncryptionProvider;

  private final Provider<UserEntityMapper> userEntityMapperProvider;

  private final Provider<DomainEntityMapper> domainEntityMapperProvider;

  public UserLocalDataSource_Factory(Provider<UserDao> userDaoProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<DomainEntityEncryption> domainEntityEncryptionProvider,
      Provider<UserEntityEncryption> userEntityEncryptionProvider,
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<DomainEntityMapper> domainEntityMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.domainEntityEncryptionProvider = domainEntityEncryptionProvider;
    this.userEntityEncryptionProvider = userEntityEncryptionProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
    this.domainEntityMapperProvider = domainEntityMapperProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Nothing is cached here, so every get builds a new UserLocalDataSource. Whether those
    // instances share a DAO or mappers depends only on what each provider returns.
    return newInstance(userDaoProvider.get(), applicationCoroutineScopeProvider.get(), domainEntityEncryptionProvider.get(), userEntityEncryptionProvider.get(), userEntityMapperProvider.get(), domainEntityMapperProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so a provider that fails is not noticed
   * until the first get.
   */
  public static UserLocalDataSource_Factory create(
      Provider<UserDao> userDaoProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<DomainEntityEncryption> domainEntityEncryptionProvider,
      Provider<UserEntityEncryption> userEntityEncryptionProvider,
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<DomainEntityMapper> domainEntityMapperProvider) {
    return new UserLocalDataSource_Factory(userDaoProvider, applicationCoroutineScopeProvider, domainEntityEncryptionProvider, userEntityEncryptionProvider, userEntityMapperProvider, domainEntityMapperProvider);
  }

  /**
   * Builds the data source straight from ready values, with no provider involved. get delegates
   * here, so a constructor change only needs editing in this method.
   */
  public static UserLocalDataSource newInstance(UserDao userDao,
      CoroutineScope applicationCoroutineScope, DomainEntityEncryption domainEntityEncryption,
      UserEntityEncryption userEntityEncryption, UserEntityMapper userEntityMapper,
      DomainEntityMapper domainEntityMapper) {
    return new UserLocalDataSource(userDao, applicationCoroutineScope, domainEntityEncryption, userEntityEncryption, userEntityMapper, domainEntityMapper);
  }
}
