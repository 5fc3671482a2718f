package talnero.libraries.user.data.datasource.local;

import al.a_2;

import talnero.libraries.user.data.datasource.local.db.dao.UserDao;
import talnero.libraries.user.data.datasource.local.helper.encryption.DomainEntityEncryption;
import talnero.libraries.user.data.datasource.local.helper.encryption.UserEntityEncryption;
import talnero.libraries.user.data.datasource.local.helper.mapper.DomainEntityMapper;
import talnero.libraries.user.data.datasource.local.helper.mapper.UserEntityMapper;

import kotlinx.coroutines.CoroutineScope;

import pd.c_2;

/**
 * Builds a UserLocalDataSource from six providers. It keeps no instance of its own, so every get()
 * returns a new data source.
 */
public final class UserLocalDataSource_Factory implements c_2<UserLocalDataSource> {
  private final a_2<UserDao> userDaoProvider;

  private final a_2<CoroutineScope> applicationCoroutineScopeProvider;

  private final a_2<DomainEntityEncryption> domainEntityEncryptionProvider;

  private final a_2<UserEntityEncryption> userEntityEncryptionProvider;

  private final a_2<UserEntityMapper> userEntityMapperProvider;

  private final a_2<DomainEntityMapper> domainEntityMapperProvider;

  /**
   * All six parameter types differ, so swapping two arguments here or in create() fails to compile
   * instead of silently miswiring.
   */
  public UserLocalDataSource_Factory(a_2<UserDao> userDaoProvider,
      a_2<CoroutineScope> applicationCoroutineScopeProvider,
      a_2<DomainEntityEncryption> domainEntityEncryptionProvider,
      a_2<UserEntityEncryption> userEntityEncryptionProvider,
      a_2<UserEntityMapper> userEntityMapperProvider,
      a_2<DomainEntityMapper> domainEntityMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.domainEntityEncryptionProvider = domainEntityEncryptionProvider;
    this.userEntityEncryptionProvider = userEntityEncryptionProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
    this.domainEntityMapperProvider = domainEntityMapperProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Arguments are evaluated left to right, so the DAO is resolved first and the domain mapper
    // last, on every call. Whether the dependencies are shared depends on each provider.
    return newInstance(userDaoProvider.get(), applicationCoroutineScopeProvider.get(), domainEntityEncryptionProvider.get(), userEntityEncryptionProvider.get(), userEntityMapperProvider.get(), domainEntityMapperProvider.get());
  }

  public static UserLocalDataSource_Factory create(
      a_2<UserDao> userDaoProvider,
      a_2<CoroutineScope> applicationCoroutineScopeProvider,
      a_2<DomainEntityEncryption> domainEntityEncryptionProvider,
      a_2<UserEntityEncryption> userEntityEncryptionProvider,
      a_2<UserEntityMapper> userEntityMapperProvider,
      a_2<DomainEntityMapper> domainEntityMapperProvider) {
    return new UserLocalDataSource_Factory(userDaoProvider, applicationCoroutineScopeProvider, domainEntityEncryptionProvider, userEntityEncryptionProvider, userEntityMapperProvider, domainEntityMapperProvider);
  }

  /**
   * Builds the data source directly from ready dependencies. The argument order here fixes the
   * constructor order.
   */
  public static UserLocalDataSource newInstance(UserDao userDao,
      CoroutineScope applicationCoroutineScope, DomainEntityEncryption domainEntityEncryption,
      UserEntityEncryption userEntityEncryption, UserEntityMapper userEntityMapper,
      DomainEntityMapper domainEntityMapper) {
    return new UserLocalDataSource(userDao, applicationCoroutineScope, domainEntityEncryption, userEntityEncryption, userEntityMapper, domainEntityMapper);
  }
}
