/*
 * Creates RequesterTicketListV1Mapper objects from a dispatcher provider and a Context provider.
 * get() resolves both providers and passes the values to newInstance. create() wraps the providers
 * in a new factory.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RequesterTicketListV1Mapper_Factory implements Factory<RequesterTicketListV1Mapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public RequesterTicketListV1Mapper_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequesterTicketListV1Mapper get() {
    // Each call resolves both providers and returns a new mapper; the factory keeps no mapper of
    // its own.
    return newInstance(dispatcherProvider.get(), contextProvider.get());
  }

  public static RequesterTicketListV1Mapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    return new RequesterTicketListV1Mapper_Factory(dispatcherProvider, contextProvider);
  }

  /**
   * Builds the mapper from ready values and bypasses the providers.
   */
  public static RequesterTicketListV1Mapper newInstance(CoroutineDispatcher dispatcher,
      Context context) {
    return new RequesterTicketListV1Mapper(dispatcher, context);
  }
}
