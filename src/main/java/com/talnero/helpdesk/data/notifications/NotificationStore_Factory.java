package com.talnero.helpdesk.data.notifications;

import al.a_2;

import dao.NotificationBurstDao;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds NotificationStore from three providers. Each get() pulls a fresh value from every
 * provider and constructs a new instance; nothing is cached here.
 */
public final class NotificationStore_Factory implements c_2<NotificationStore> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<NotificationBurstDao> notificationBurstDaoProvider;

  public NotificationStore_Factory(a_2<UserRepository> userRepositoryProvider,
                                   a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
                                   a_2<NotificationBurstDao> notificationBurstDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.notificationBurstDaoProvider = notificationBurstDaoProvider;
  }

  @Override
  public NotificationStore get() {
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), notificationBurstDaoProvider.get());
  }

  public static NotificationStore_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<NotificationBurstDao> notificationBurstDaoProvider) {
    return new NotificationStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, notificationBurstDaoProvider);
  }

  /**
   * Argument order must match the NotificationStore constructor: user repository, error handler,
   * then the burst DAO.
   */
  public static NotificationStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, NotificationBurstDao notificationBurstDao) {
    return new NotificationStore(userRepository, userNotAvailableErrorHandler, notificationBurstDao);
  }
}
