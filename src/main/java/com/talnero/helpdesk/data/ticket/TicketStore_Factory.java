package com.talnero.helpdesk.data.ticket;

import al.a_2;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.ticket.util.helper.TicketStoreHelper;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds a TicketStore from six providers. No instance is cached, so each get() constructs a new
 * store, and that store takes its own DAO reference from the supplied database.
 */
public final class TicketStore_Factory implements c_2<TicketStore> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<TicketStoreHelper> ticketStoreHelperProvider;

  private final a_2<TalneRoDatabase> talneRoDatabaseProvider;

  private final a_2<UserInteractor> userInteractorProvider;

  public TicketStore_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Gson> gsonProvider,
      a_2<TicketStoreHelper> ticketStoreHelperProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider,
      a_2<UserInteractor> userInteractorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.ticketStoreHelperProvider = ticketStoreHelperProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketStore get() {
    // Providers are queried left to right on every call. A store shares a dependency with others
    // only if that provider hands back the same object.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), ticketStoreHelperProvider.get(), talneRoDatabaseProvider.get(), userInteractorProvider.get());
  }

  public static TicketStore_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Gson> gsonProvider,
      a_2<TicketStoreHelper> ticketStoreHelperProvider,
      a_2<TalneRoDatabase> talneRoDatabaseProvider,
      a_2<UserInteractor> userInteractorProvider) {
    return new TicketStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, ticketStoreHelperProvider, talneRoDatabaseProvider, userInteractorProvider);
  }

  /**
   * Builds directly, bypassing the providers. Parameter order must follow TicketStore's
   * constructor.
   */
  public static TicketStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Gson gson,
      TicketStoreHelper ticketStoreHelper, TalneRoDatabase database,
      UserInteractor userInteractor) {
    return new TicketStore(userRepository, userNotAvailableErrorHandler, gson, ticketStoreHelper, database, userInteractor);
  }
}
