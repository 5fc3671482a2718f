/*
 * Builds CommonBusinessRemoteDatasource objects for dependency injection. The four providers are
 * kept as given, and each get call asks every provider for a value, casts it and hands the results
 * to newInstance, which calls the constructor. create and the public constructor are two equal
 * ways to obtain a factory.
 */
package talnero.libraries.common.business.data.datasource.remote;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class CommonBusinessRemoteDatasource_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider clientProvider;

  private final Provider webViewClientProvider;

  private final Provider globalErrorHandlerProvider;

  public CommonBusinessRemoteDatasource_Factory(Provider contextProvider,
      Provider clientProvider, Provider webViewClientProvider,
      Provider globalErrorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public CommonBusinessRemoteDatasource get() {
    // Argument order matters: clientProvider fills the client slot and webViewClientProvider the
    // webViewClient slot; both are cast to HttpClient, so swapping them still compiles and runs
    // but gives the datasource its clients in swapped roles.
    return newInstance((Context) contextProvider.get(), (io.ktor.client.HttpClient) clientProvider.get(),
        (io.ktor.client.HttpClient) webViewClientProvider.get(), (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get());
  }

  public static CommonBusinessRemoteDatasource_Factory create(Provider contextProvider,
      Provider clientProvider, Provider webViewClientProvider,
      Provider globalErrorHandlerProvider) {
    return new CommonBusinessRemoteDatasource_Factory(contextProvider, clientProvider, webViewClientProvider, globalErrorHandlerProvider);
  }

  /**
   * Usable without a factory instance when all four dependencies are already at hand.
   */
  public static CommonBusinessRemoteDatasource newInstance(Context context, io.ktor.client.HttpClient client,
      io.ktor.client.HttpClient webViewClient, FSHttpGlobalErrorHandler globalErrorHandler) {
    return new CommonBusinessRemoteDatasource(context, client, webViewClient, globalErrorHandler);
  }
}
