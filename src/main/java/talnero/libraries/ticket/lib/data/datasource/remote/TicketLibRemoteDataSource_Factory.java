package talnero.libraries.ticket.lib.data.datasource.remote;

import al.a_2;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

/**
 * Every get() builds a fresh TicketLibRemoteDataSource from the two providers. No instance is
 * kept.
 */
public final class TicketLibRemoteDataSource_Factory implements c_2<TicketLibRemoteDataSource> {
  private final a_2<Object> clientProvider;

  private final a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;

  public TicketLibRemoteDataSource_Factory(a_2<Object> clientProvider,
      a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public TicketLibRemoteDataSource get() {
    // clientProvider yields Object, so the cast to Xj.a_2 is checked only here. A wrong type
    // throws ClassCastException on every get().
    return newInstance((Xj.a_2) clientProvider.get(), globalErrorHandlerProvider.get());
  }

  public static TicketLibRemoteDataSource_Factory create(a_2<Object> clientProvider,
      a_2<FSHttpGlobalErrorHandler> globalErrorHandlerProvider) {
    return new TicketLibRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  public static TicketLibRemoteDataSource newInstance(Xj.a_2 client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new TicketLibRemoteDataSource(client, globalErrorHandler);
  }
}
