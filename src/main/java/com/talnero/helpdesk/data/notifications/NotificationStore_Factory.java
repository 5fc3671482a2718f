/*
 * Supplies NotificationStore instances to Dagger from three providers: the user repository, the
 * unavailable-user error handler, and a FormTemplateDao held as notificationBurstDaoProvider.
 * get() reads one value from each provider per call and hands them to newInstance in constructor
 * order; create wraps the providers, and newInstance calls the constructor directly.
 */
package com.talnero.helpdesk.data.notifications;

import javax.inject.Provider;

import app.database.migration.FormTemplateDao;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class NotificationStore_Factory implements Factory<NotificationStore> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  /**
   * Typed as FormTemplateDao; its value goes into the third constructor parameter, named
   * notificationBurstDao.
   */
  private final Provider<FormTemplateDao> notificationBurstDaoProvider;

  public NotificationStore_Factory(Provider<UserRepository> userRepositoryProvider,
                                   Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
                                   Provider<FormTemplateDao> notificationBurstDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.notificationBurstDaoProvider = notificationBurstDaoProvider;
  }

  @Override
  public NotificationStore get() {
    // A new NotificationStore is built on every call, with provider values fetched at that moment
    // rather than when the factory was constructed.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), notificationBurstDaoProvider.get());
  }

  public static NotificationStore_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<FormTemplateDao> notificationBurstDaoProvider) {
    return new NotificationStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, notificationBurstDaoProvider);
  }

  /**
   * Lets callers build the store directly when all three dependencies are already available,
   * bypassing the providers.
   */
  public static NotificationStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, FormTemplateDao notificationBurstDao) {
    return new NotificationStore(userRepository, userNotAvailableErrorHandler, notificationBurstDao);
  }
}
