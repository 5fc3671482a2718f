/*
 * Builds TicketStore objects for Dagger from six providers, one per constructor argument. get
 * resolves every provider on each call and passes the values, in the constructor's order, to
 * newInstance, so each call yields a new TicketStore. Of the two static methods, create defers
 * resolution until get, and newInstance skips the providers entirely.
 */
package com.talnero.helpdesk.data.ticket;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.ticket.util.helper.TicketStoreHelper;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class TicketStore_Factory implements Factory<TicketStore> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TicketStoreHelper> ticketStoreHelperProvider;

  /**
   * Supplies the database from which TicketStore reads its list-settings DAO during construction,
   * so the database must be obtainable whenever get runs.
   */
  private final Provider<TalneRoDatabase> talneRoDatabaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public TicketStore_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<TicketStoreHelper> ticketStoreHelperProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.ticketStoreHelperProvider = ticketStoreHelperProvider;
    this.talneRoDatabaseProvider = talneRoDatabaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketStore get() {
    // Java evaluates the arguments left to right, so if one provider throws, construction stops
    // before the later providers are queried.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), ticketStoreHelperProvider.get(), talneRoDatabaseProvider.get(), userInteractorProvider.get());
  }

  public static TicketStore_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<TicketStoreHelper> ticketStoreHelperProvider,
      Provider<TalneRoDatabase> talneRoDatabaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new TicketStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, ticketStoreHelperProvider, talneRoDatabaseProvider, userInteractorProvider);
  }

  public static TicketStore newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Gson gson,
      TicketStoreHelper ticketStoreHelper, TalneRoDatabase database,
      UserInteractor userInteractor) {
    // For callers that already hold the values; the TicketStore constructor reads the DAO from the
    // database right away.
    return new TicketStore(userRepository, userNotAvailableErrorHandler, gson, ticketStoreHelper, database, userInteractor);
  }
}
