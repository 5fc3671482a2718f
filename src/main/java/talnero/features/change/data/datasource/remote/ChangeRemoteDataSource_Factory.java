package talnero.features.change.data.datasource.remote;

import al.a_2;

import talnero.features.change.data.datasource.remote.mapper.ChangeFormFieldApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

public final class ChangeRemoteDataSource_Factory implements c_2 {
  private final a_2 httpClientProvider;

  private final a_2 globalErrorHandlerProvider;

  private final a_2 changeFormFieldApiModelMapperProvider;

  public ChangeRemoteDataSource_Factory(a_2 httpClientProvider,
      a_2 globalErrorHandlerProvider,
      a_2 changeFormFieldApiModelMapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    this.changeFormFieldApiModelMapperProvider = changeFormFieldApiModelMapperProvider;
  }

  @Override
  public ChangeRemoteDataSource get() {
    // Dependencies are fetched on each get(), so every call builds a new ChangeRemoteDataSource. A
    // provider of the wrong type fails at the cast.
    return newInstance((Xj.a_2) httpClientProvider.get(), (FSHttpGlobalErrorHandler) globalErrorHandlerProvider.get(), (ChangeFormFieldApiModelMapper) changeFormFieldApiModelMapperProvider.get());
  }

  /**
   * Arguments must stay in constructor order: HTTP client, global error handler, then form field
   * mapper.
   */
  public static ChangeRemoteDataSource_Factory create(a_2 httpClientProvider,
      a_2 globalErrorHandlerProvider,
      a_2 changeFormFieldApiModelMapperProvider) {
    return new ChangeRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider, changeFormFieldApiModelMapperProvider);
  }

  public static ChangeRemoteDataSource newInstance(Xj.a_2 httpClient,
      FSHttpGlobalErrorHandler fsHttpGlobalErrorHandler,
      ChangeFormFieldApiModelMapper changeFormFieldApiModelMapper) {
    return new ChangeRemoteDataSource(httpClient, fsHttpGlobalErrorHandler, changeFormFieldApiModelMapper);
  }
}
