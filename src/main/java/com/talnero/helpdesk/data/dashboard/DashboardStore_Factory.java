package com.talnero.helpdesk.data.dashboard;

import al.a_2;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds DashboardStore from four providers. newInstance passes user repository, error handler,
 * Gson and database in that order, which must match the DashboardStore constructor.
 */
public final class DashboardStore_Factory implements c_2<DashboardStore> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<TalneRoDatabase> talneRoDatabaseProvider;

  public DashboardStore_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Gson> gsonProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
  }

  @Override
  public DashboardStore get() {
    // Each call asks every provider again and constructs a new DashboardStore, so no instance is
    // reused.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), talneRoDatabaseProvider.get());
  }

  public static DashboardStore_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Gson> gsonProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider) {
    return new DashboardStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, talneRoDatabaseProvider);
  }

  /**
   * Builds a DashboardStore directly from values already obtained, without providers.
   */
  public static DashboardStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, Gson gson,
      TalneRoDatabase talneRoDatabase) {
    return new DashboardStore(userRepository, invalidUserErrorHandler, gson, talneRoDatabase);
  }
}
