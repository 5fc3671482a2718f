package talnero.libraries.common.business.data.datasource.remote.httpclient1.validator;

import al.a_2;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

public final class FSHttpResponseValidator_Factory implements c_2 {
  private final a_2 httpGlobalErrorHandlerProvider;

  public FSHttpResponseValidator_Factory(a_2 httpGlobalErrorHandlerProvider) {
    this.httpGlobalErrorHandlerProvider = httpGlobalErrorHandlerProvider;
  }

  @Override
  public FSHttpResponseValidator get() {
    // The handler is read from the provider at get() time, and any other type fails the cast.
    return newInstance((FSHttpGlobalErrorHandler) httpGlobalErrorHandlerProvider.get());
  }

  /**
   * Returns a new factory each time, while newInstance takes the handler directly.
   */
  public static FSHttpResponseValidator_Factory create(
      a_2 httpGlobalErrorHandlerProvider) {
    return new FSHttpResponseValidator_Factory(httpGlobalErrorHandlerProvider);
  }

  public static FSHttpResponseValidator newInstance(
      FSHttpGlobalErrorHandler httpGlobalErrorHandler) {
    return new FSHttpResponseValidator(httpGlobalErrorHandler);
  }
}
