/*
 * Provides ApprovalsRemoteDatasource objects assembled from a Ktor HttpClient and an
 * FSHttpGlobalErrorHandler, both obtained through Dagger providers. get() resolves the two
 * providers each time it is called and passes the results to newInstance, which calls the
 * datasource constructor. create builds a factory from the providers. The factory holds no state
 * beyond the two provider references, which are final and set once in the constructor.
 */
package talnero.libraries.approval.lib.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import io.ktor.client.HttpClient;

import dagger.internal.Factory;

public final class ApprovalsRemoteDatasource_Factory implements Factory<ApprovalsRemoteDatasource> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;

  public ApprovalsRemoteDatasource_Factory(Provider<HttpClient> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public ApprovalsRemoteDatasource get() {
    return newInstance(clientProvider.get(), globalErrorHandlerProvider.get());
  }

  public static ApprovalsRemoteDatasource_Factory create(Provider<HttpClient> clientProvider,
      Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    return new ApprovalsRemoteDatasource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  public static ApprovalsRemoteDatasource newInstance(HttpClient client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new ApprovalsRemoteDatasource(client, globalErrorHandler);
  }
}
