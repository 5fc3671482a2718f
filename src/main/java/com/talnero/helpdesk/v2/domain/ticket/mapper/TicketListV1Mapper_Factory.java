/*
 * Builds TicketListV1Mapper objects from four providers: a coroutine dispatcher, an Android
 * Context, TicketUiUtils and FsPirateLanguage. The factory keeps the providers from construction.
 * On each get(), it resolves all four and passes them to newInstance, which calls the mapper's
 * constructor. create() is the static way to obtain the factory.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import language.FsPirateLanguage;

import ticketui.TicketUiUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketListV1Mapper_Factory implements Factory<TicketListV1Mapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TicketUiUtils> ticketUiUtilsProvider;

  /**
   * Supplies the FsPirateLanguage value that the mapper receives as its last constructor argument.
   */
  private final Provider<FsPirateLanguage> fsPirateLanguageProvider;

  public TicketListV1Mapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<TicketUiUtils> ticketUiUtilsProvider,
      Provider<FsPirateLanguage> fsPirateLanguageProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.ticketUiUtilsProvider = ticketUiUtilsProvider;
    this.fsPirateLanguageProvider = fsPirateLanguageProvider;
  }

  @Override
  public TicketListV1Mapper get() {
    // All four providers are resolved on every call, so each get() returns a separate mapper.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), ticketUiUtilsProvider.get(), fsPirateLanguageProvider.get());
  }

  public static TicketListV1Mapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<TicketUiUtils> ticketUiUtilsProvider,
      Provider<FsPirateLanguage> fsPirateLanguageProvider) {
    return new TicketListV1Mapper_Factory(dispatcherProvider, contextProvider, ticketUiUtilsProvider, fsPirateLanguageProvider);
  }

  public static TicketListV1Mapper newInstance(CoroutineDispatcher dispatcher, Context context,
      TicketUiUtils ticketUiUtils, FsPirateLanguage fsPirateLanguage) {
    // The order dispatcher, context, UI helper, then language must match the mapper's constructor.
    return new TicketListV1Mapper(dispatcher, context, ticketUiUtils, fsPirateLanguage);
  }
}
