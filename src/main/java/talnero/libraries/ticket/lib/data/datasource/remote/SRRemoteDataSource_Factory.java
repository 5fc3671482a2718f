/*
 * Dagger factory that builds an SRRemoteDataSource from two providers, one for the HTTP client and
 * one for the global error handler. Each get() reads both providers and passes the values to
 * newInstance, which calls the constructor directly, so every call yields a new data source.
 */
package talnero.libraries.ticket.lib.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class SRRemoteDataSource_Factory implements Factory<SRRemoteDataSource> {
  /**
   * Typed as Object, so the HttpClient type is enforced only by the cast in get(); a provider of
   * any other type fails with ClassCastException there.
   */
  private final Provider<Object> clientProvider;

  private final Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;

  public SRRemoteDataSource_Factory(Provider<Object> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public SRRemoteDataSource get() {
    return newInstance((io.ktor.client.HttpClient) clientProvider.get(), globalErrorHandlerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static SRRemoteDataSource_Factory create(Provider<Object> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    return new SRRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  public static SRRemoteDataSource newInstance(io.ktor.client.HttpClient client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new SRRemoteDataSource(client, globalErrorHandler);
  }
}
