/*
 * Builds ChangeRemoteDataSource objects for dependency injection from three providers: a Ktor
 * HttpClient, a global HTTP error handler and a mapper for change form field API models. get()
 * reads each provider once per call and passes the values to newInstance, so each call yields a
 * new data source.
 */
package talnero.features.change.data.datasource.remote;

import javax.inject.Provider;

import talnero.features.change.data.datasource.remote.mapper.ChangeFormFieldApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class ChangeRemoteDataSource_Factory implements Factory {
  /**
   * The providers are held as raw types, so the casts in get() are where a wrongly bound type
   * would fail, as a ClassCastException.
   */
  private final Provider httpClientProvider;

  private final Provider globalErrorHandlerProvider;

  private final Provider changeFormFieldApiModelMapperProvider;

  public ChangeRemoteDataSource_Factory(Provider httpClientProvider,
      Provider globalErrorHandlerProvider,
      Provider changeFormFieldApiModelMapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    this.changeFormFieldApiModelMapperProvider = changeFormFieldApiModelMapperProvider;
  }

  @Override
  public ChangeRemoteDataSource get() {
    // The argument order must match the ChangeRemoteDataSource constructor: client, then error
    // handler, then mapper.
    return newInstance((io.ktor.client.HttpClient) httpClientProvider.get(), (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get(), (ChangeFormFieldApiModelMapper) changeFormFieldApiModelMapperProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without calling them; nothing is built until
   * get() is invoked.
   */
  public static ChangeRemoteDataSource_Factory create(Provider httpClientProvider,
      Provider globalErrorHandlerProvider,
      Provider changeFormFieldApiModelMapperProvider) {
    return new ChangeRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider, changeFormFieldApiModelMapperProvider);
  }

  /**
   * Constructs the data source directly from ready values, bypassing the providers entirely.
   */
  public static ChangeRemoteDataSource newInstance(io.ktor.client.HttpClient httpClient,
      FSHttpGlobalErrorHandler fsHttpGlobalErrorHandler,
      ChangeFormFieldApiModelMapper changeFormFieldApiModelMapper) {
    return new ChangeRemoteDataSource(httpClient, fsHttpGlobalErrorHandler, changeFormFieldApiModelMapper);
  }
}
