/*
 * Dagger factory for DashboardStore that holds one provider for each of its four dependencies: the
 * user repository, the user-not-available handler, Gson and the app database. Each call to get()
 * takes a value from every provider and passes them to newInstance. Whether stores share
 * dependencies therefore depends on the providers' bindings.
 */
package com.talnero.helpdesk.data.dashboard;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class DashboardStore_Factory implements Factory<DashboardStore> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TalneRoDatabase> talneRoDatabaseProvider;

  public DashboardStore_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
  }

  @Override
  public DashboardStore get() {
    // The providers are read in the constructor's argument order; because all four types differ, a
    // misordered argument would fail to compile.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), talneRoDatabaseProvider.get());
  }

  /**
   * Static entry point used when wiring the graph. It only stores the providers and resolves
   * nothing until get() is called.
   */
  public static DashboardStore_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider) {
    return new DashboardStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, talneRoDatabaseProvider);
  }

  /**
   * Builds a DashboardStore directly from dependencies that are already resolved, bypassing the
   * providers entirely.
   */
  public static DashboardStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, Gson gson,
      TalneRoDatabase talneRoDatabase) {
    return new DashboardStore(userRepository, invalidUserErrorHandler, gson, talneRoDatabase);
  }
}
