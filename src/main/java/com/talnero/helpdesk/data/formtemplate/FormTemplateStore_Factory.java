/*
 * Dagger factory for FormTemplateStore that holds providers for the user repository, the
 * user-not-available handler and the app database. Each call to get() resolves all three providers
 * and passes them to newInstance, which calls the store's constructor. create builds the factory
 * from the providers when the graph is wired, without resolving anything.
 */
package com.talnero.helpdesk.data.formtemplate;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class FormTemplateStore_Factory implements Factory<FormTemplateStore> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<TalneRoDatabase> talneRoDatabaseProvider;

  public FormTemplateStore_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
  }

  @Override
  public FormTemplateStore get() {
    // The database provider is resolved on each call to get(), and the new store reads its DAO
    // from that instance immediately in its constructor.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), talneRoDatabaseProvider.get());
  }

  public static FormTemplateStore_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new FormTemplateStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, talneRoDatabaseProvider);
  }

  public static FormTemplateStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, TalneRoDatabase database) {
    return new FormTemplateStore(userRepository, invalidUserErrorHandler, database);
  }
}
