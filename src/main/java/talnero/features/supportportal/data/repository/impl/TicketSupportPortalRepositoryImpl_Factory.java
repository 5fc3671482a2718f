/*
 * Builds TicketSupportPortalRepositoryImpl objects from three dependencies: a remote ticket data
 * source, a local ticket data source and a UserRepository. The constructor or create() stores the
 * three providers. Each get() resolves them in declaration order and passes the values to
 * newInstance(). newInstance() hands them to the repository constructor in that same order.
 */
package talnero.features.supportportal.data.repository.impl;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.local.TicketSupportPortalLocalDataSource;
import talnero.features.supportportal.data.datasource.remote.TicketSupportPortalRemoteDataSource;
import talnero.libraries.user.data.repository.UserRepository;

import dagger.internal.Factory;

public final class TicketSupportPortalRepositoryImpl_Factory implements Factory<TicketSupportPortalRepositoryImpl> {
  private final Provider<TicketSupportPortalRemoteDataSource> ticketSupportPortalRemoteDataSourceProvider;

  private final Provider<TicketSupportPortalLocalDataSource> ticketSupportPortalLocalDataSourceProvider;

  /**
   * Third dependency. Unlike the catalog and solution repositories, the ticket repository also
   * receives a UserRepository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public TicketSupportPortalRepositoryImpl_Factory(
      Provider<TicketSupportPortalRemoteDataSource> ticketSupportPortalRemoteDataSourceProvider,
      Provider<TicketSupportPortalLocalDataSource> ticketSupportPortalLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.ticketSupportPortalRemoteDataSourceProvider = ticketSupportPortalRemoteDataSourceProvider;
    this.ticketSupportPortalLocalDataSourceProvider = ticketSupportPortalLocalDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TicketSupportPortalRepositoryImpl get() {
    // Resolves remote, then local, then user, on every call. An exception thrown by any provider
    // leaves get() without building a repository.
    return newInstance(ticketSupportPortalRemoteDataSourceProvider.get(), ticketSupportPortalLocalDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static TicketSupportPortalRepositoryImpl_Factory create(
      Provider<TicketSupportPortalRemoteDataSource> ticketSupportPortalRemoteDataSourceProvider,
      Provider<TicketSupportPortalLocalDataSource> ticketSupportPortalLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TicketSupportPortalRepositoryImpl_Factory(ticketSupportPortalRemoteDataSourceProvider, ticketSupportPortalLocalDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller that already has all three dependencies skip the providers. The arguments must
   * stay in constructor order: remote, local, user.
   */
  public static TicketSupportPortalRepositoryImpl newInstance(
      TicketSupportPortalRemoteDataSource ticketSupportPortalRemoteDataSource,
      TicketSupportPortalLocalDataSource ticketSupportPortalLocalDataSource,
      UserRepository userRepository) {
    return new TicketSupportPortalRepositoryImpl(ticketSupportPortalRemoteDataSource, ticketSupportPortalLocalDataSource, userRepository);
  }
}
