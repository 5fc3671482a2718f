package com.talnero.helpdesk.v2.domain.ticket.mapper;

import common.ui.avatar.DependencyProvider;

import android.content.Context;

import ticketutils.TicketUiUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.Factory;

/**
 * Builds RequesterTicketDetailV1Mapper from a dispatcher, an Android Context and TicketUiUtils. A
 * new mapper is created on every get().
 */
public final class RequesterTicketDetailV1Mapper_Factory implements Factory<RequesterTicketDetailV1Mapper> {
  private final DependencyProvider<CoroutineDispatcher> dispatcherProvider;

  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<TicketUiUtils> ticketUiUtilsProvider;

  public RequesterTicketDetailV1Mapper_Factory(
      DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<TicketUiUtils> ticketUiUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.ticketUiUtilsProvider = ticketUiUtilsProvider;
  }

  @Override
  public RequesterTicketDetailV1Mapper get() {
    // The Context comes from its provider each time, so which Context the mapper holds is decided
    // by that provider.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), ticketUiUtilsProvider.get());
  }

  public static RequesterTicketDetailV1Mapper_Factory create(
      DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<TicketUiUtils> ticketUiUtilsProvider) {
    return new RequesterTicketDetailV1Mapper_Factory(dispatcherProvider, contextProvider, ticketUiUtilsProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies.
   */
  public static RequesterTicketDetailV1Mapper newInstance(CoroutineDispatcher dispatcher,
      Context context, TicketUiUtils ticketUiUtils) {
    return new RequesterTicketDetailV1Mapper(dispatcher, context, ticketUiUtils);
  }
}
