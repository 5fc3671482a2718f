/*
 * Creates FSHttpResponseValidator objects for dependency injection: the factory keeps a provider
 * of FSHttpGlobalErrorHandler, and each get call takes a handler from it and passes it through
 * newInstance to the validator constructor.
 */
package talnero.libraries.common.business.data.datasource.remote.httpclient1.validator;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class FSHttpResponseValidator_Factory implements Factory {
  private final Provider httpGlobalErrorHandlerProvider;

  public FSHttpResponseValidator_Factory(Provider httpGlobalErrorHandlerProvider) {
    this.httpGlobalErrorHandlerProvider = httpGlobalErrorHandlerProvider;
  }

  @Override
  public FSHttpResponseValidator get() {
    // The raw provider forces a cast; anything other than an FSHttpGlobalErrorHandler fails with
    // ClassCastException.
    return newInstance((FSHttpGlobalErrorHandler) httpGlobalErrorHandlerProvider.get());
  }

  public static FSHttpResponseValidator_Factory create(
      Provider httpGlobalErrorHandlerProvider) {
    return new FSHttpResponseValidator_Factory(httpGlobalErrorHandlerProvider);
  }

  public static FSHttpResponseValidator newInstance(
      FSHttpGlobalErrorHandler httpGlobalErrorHandler) {
    return new FSHttpResponseValidator(httpGlobalErrorHandler);
  }
}
