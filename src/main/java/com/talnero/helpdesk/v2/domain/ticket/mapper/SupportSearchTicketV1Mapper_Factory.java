/*
 * Supplies SupportSearchTicketV1Mapper objects built from a coroutine dispatcher and an Android
 * Context. Both come through providers stored at construction, and get() resolves them and
 * delegates to newInstance.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SupportSearchTicketV1Mapper_Factory implements Factory<SupportSearchTicketV1Mapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public SupportSearchTicketV1Mapper_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportSearchTicketV1Mapper get() {
    // The dispatcher is fetched before the context, matching the constructor's parameter order,
    // and every call produces a new mapper.
    return newInstance(dispatcherProvider.get(), contextProvider.get());
  }

  public static SupportSearchTicketV1Mapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    return new SupportSearchTicketV1Mapper_Factory(dispatcherProvider, contextProvider);
  }

  /**
   * This method is static, so a mapper can be built from existing values without creating the
   * factory.
   */
  public static SupportSearchTicketV1Mapper newInstance(CoroutineDispatcher dispatcher,
      Context context) {
    return new SupportSearchTicketV1Mapper(dispatcher, context);
  }
}
