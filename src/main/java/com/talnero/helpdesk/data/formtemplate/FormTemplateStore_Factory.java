package com.talnero.helpdesk.data.formtemplate;

import al.a_2;

import com.talnero.helpdesk.app.database.TalneRoDatabase;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds FormTemplateStore from three providers. The store fetches its DAO from the database
 * inside its constructor.
 */
public final class FormTemplateStore_Factory implements c_2<FormTemplateStore> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<TalneRoDatabase> talneRoDatabaseProvider;

  public FormTemplateStore_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
  }

  @Override
  public FormTemplateStore get() {
    // Each call asks every provider again and builds a new store, which also fetches its DAO
    // again.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), talneRoDatabaseProvider.get());
  }

  public static FormTemplateStore_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider) {
    return new FormTemplateStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, talneRoDatabaseProvider);
  }

  /**
   * Builds a FormTemplateStore directly from values, without going through providers.
   */
  public static FormTemplateStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, TalneRoDatabase database) {
    return new FormTemplateStore(userRepository, invalidUserErrorHandler, database);
  }
}
