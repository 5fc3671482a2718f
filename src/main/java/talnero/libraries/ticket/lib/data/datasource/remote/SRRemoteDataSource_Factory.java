package talnero.libraries.ticket.lib.data.datasource.remote;

import al.a_2;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

/**
 * Builds a new SRRemoteDataSource on every get(). Nothing here caches the instance.
 */
public final class SRRemoteDataSource_Factory implements c_2<SRRemoteDataSource> {
  private final a_2<Object> clientProvider;

  private final a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;

  public SRRemoteDataSource_Factory(a_2<Object> clientProvider,
      a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public SRRemoteDataSource get() {
    // The client provider is typed Object, so a value of another type fails with
    // ClassCastException here, on each get().
    return newInstance((Xj.a_2) clientProvider.get(), globalErrorHandlerProvider.get());
  }

  public static SRRemoteDataSource_Factory create(a_2<Object> clientProvider,
      a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    return new SRRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  public static SRRemoteDataSource newInstance(Xj.a_2 client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new SRRemoteDataSource(client, globalErrorHandler);
  }
}
