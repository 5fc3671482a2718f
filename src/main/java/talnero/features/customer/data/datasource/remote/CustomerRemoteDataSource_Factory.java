/*
 * Builds CustomerRemoteDataSource instances for Dagger from two providers: a Ktor HttpClient and
 * an FSHttpGlobalErrorHandler. create only wraps the providers. Each get() call fetches one value
 * from each provider and passes both to newInstance, which invokes the constructor directly.
 */
package talnero.features.customer.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class CustomerRemoteDataSource_Factory implements Factory {
  private final Provider httpClientProvider;

  private final Provider globalErrorHandlerProvider;

  public CustomerRemoteDataSource_Factory(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public CustomerRemoteDataSource get() {
    // Argument order is client first, then error handler, matching newInstance. Both providers are
    // raw, so each cast throws ClassCastException if a provider supplies another type.
    return newInstance((io.ktor.client.HttpClient) httpClientProvider.get(),
        (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get());
  }

  public static CustomerRemoteDataSource_Factory create(Provider httpClientProvider,
      Provider globalErrorHandlerProvider) {
    return new CustomerRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
  }

  public static CustomerRemoteDataSource newInstance(io.ktor.client.HttpClient httpClient,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new CustomerRemoteDataSource(httpClient, globalErrorHandler);
  }
}
