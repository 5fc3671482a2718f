/*
 * Builds RequesterTicketDetailV1Mapper objects from providers of a coroutine dispatcher, an
 * Android Context and TicketUiUtils. The providers are kept from construction. get() resolves them
 * and hands the values to newInstance, which calls the mapper's constructor.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import ticketui.TicketUiUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RequesterTicketDetailV1Mapper_Factory implements Factory<RequesterTicketDetailV1Mapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The Context is resolved on each get() call rather than captured once, so each mapper receives
   * whatever Context the provider yields at that time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TicketUiUtils> ticketUiUtilsProvider;

  public RequesterTicketDetailV1Mapper_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<TicketUiUtils> ticketUiUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.ticketUiUtilsProvider = ticketUiUtilsProvider;
  }

  @Override
  public RequesterTicketDetailV1Mapper get() {
    return newInstance(dispatcherProvider.get(), contextProvider.get(), ticketUiUtilsProvider.get());
  }

  public static RequesterTicketDetailV1Mapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<TicketUiUtils> ticketUiUtilsProvider) {
    return new RequesterTicketDetailV1Mapper_Factory(dispatcherProvider, contextProvider, ticketUiUtilsProvider);
  }

  public static RequesterTicketDetailV1Mapper newInstance(CoroutineDispatcher dispatcher,
      Context context, TicketUiUtils ticketUiUtils) {
    // The parameter order is dispatcher, context, then ticket UI helper, matching the mapper's
    // constructor.
    return new RequesterTicketDetailV1Mapper(dispatcher, context, ticketUiUtils);
  }
}
