/*
 * Dagger factory for TicketLibRemoteDataSource, built like the service-request factory: the client
 * and error-handler providers are kept unresolved, and each get() reads both and passes them to
 * newInstance. Each get() constructs a new data source, and whether the client and handler inside
 * it are shared depends on what the providers return.
 */
package talnero.libraries.ticket.lib.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class TicketLibRemoteDataSource_Factory implements Factory<TicketLibRemoteDataSource> {
  private final Provider<Object> clientProvider;

  private final Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;

  public TicketLibRemoteDataSource_Factory(Provider<Object> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public TicketLibRemoteDataSource get() {
    // clientProvider yields Object, so the cast to io.ktor.client.HttpClient is checked only here. A wrong type
    // throws ClassCastException on every get().
    return newInstance((io.ktor.client.HttpClient) clientProvider.get(), globalErrorHandlerProvider.get());
  }

  public static TicketLibRemoteDataSource_Factory create(Provider<Object> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    return new TicketLibRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  /**
   * Builds the object from an already typed HttpClient without any providers, so no cast happens
   * on this path.
   */
  public static TicketLibRemoteDataSource newInstance(io.ktor.client.HttpClient client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new TicketLibRemoteDataSource(client, globalErrorHandler);
  }
}
