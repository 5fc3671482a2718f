/*
 * Creates TasksLibRemoteDatasource for Dagger from an HTTP client provider and a global error
 * handler provider. The constructor and create only store the providers. Both are read when get()
 * runs, and their values go to newInstance in client-then-handler order. newInstance also accepts
 * ready values for direct construction.
 */
package talnero.libraries.task.lib.data.datasource.remote;

import dagger.internal.Factory;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import javax.inject.Provider;

/**
 * Factory for {@link TasksLibRemoteDatasource}.
 */
public final class TasksLibRemoteDatasource_Factory implements Factory<TasksLibRemoteDatasource> {
  /**
   * Untyped: must supply an io.ktor.client.HttpClient, or get() throws ClassCastException.
   */
  private final Provider clientProvider;

  /**
   * This provider is untyped as well; get() casts its value to FSHttpGlobalErrorHandler.
   */
  private final Provider globalErrorHandlerProvider;

  public TasksLibRemoteDatasource_Factory(Provider clientProvider,
      Provider globalErrorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
  }

  @Override
  public TasksLibRemoteDatasource get() {
    // Both providers are queried on every call, and each call builds a new data source.
    return newInstance((io.ktor.client.HttpClient) clientProvider.get(), (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get());
  }

  public static TasksLibRemoteDatasource_Factory create(Provider clientProvider,
      Provider globalErrorHandlerProvider) {
    return new TasksLibRemoteDatasource_Factory(clientProvider, globalErrorHandlerProvider);
  }

  public static TasksLibRemoteDatasource newInstance(io.ktor.client.HttpClient client,
      FSHttpGlobalErrorHandler globalErrorHandler) {
    return new TasksLibRemoteDatasource(client, globalErrorHandler);
  }
}
