package talnero.libraries.common.business.data.datasource.remote;

import al.a_2;

import android.content.Context;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

public final class CommonBusinessRemoteDatasource_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 clientProvider;

  private final a_2 webViewClientProvider;

  private final a_2 globalErrorHandlerProvider;

  /**
   * Client and web view client share one type, so swapping them still compiles and argument order
   * matters.
   */
  public CommonBusinessRemoteDatasource_Factory(a_2 contextProvider,
      a_2 clientProvider, a_2 webViewClientProvider,
      a_2 globalErrorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public CommonBusinessRemoteDatasource get() {
    // Each call reads all four providers and builds a new datasource, and a provider yielding
    // another type fails the cast.
    return newInstance((Context) contextProvider.get(), (Xj.a_2) clientProvider.get(),
        (Xj.a_2) webViewClientProvider.get(), (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get());
  }

  public static CommonBusinessRemoteDatasource_Factory create(a_2 contextProvider,
      a_2 clientProvider, a_2 webViewClientProvider,
      a_2 globalErrorHandlerProvider) {
    return new CommonBusinessRemoteDatasource_Factory(contextProvider, clientProvider, webViewClientProvider, globalErrorHandlerProvider);
  }

  /**
   * Parameter order follows the datasource constructor: context, client, web view client, then
   * global error handler.
   */
  public static CommonBusinessRemoteDatasource newInstance(Context context, Xj.a_2 client,
      Xj.a_2 webViewClient, FSHttpGlobalErrorHandler globalErrorHandler) {
    return new CommonBusinessRemoteDatasource(context, client, webViewClient, globalErrorHandler);
  }
}
