/*
 * Builds a TicketFiltersWithFormDetailMapper for Dagger from a CoroutineDispatcher, a
 * TicketFilterFormUtils and an Android Context. get reads each stored provider on every call,
 * casts the value and forwards all three to newInstance, which calls the mapper constructor in the
 * same order.
 */
package talnero.features.ticket.domain.helper.mapper;

import javax.inject.Provider;

import android.content.Context;

import talnero.features.ticket.domain.helper.util.TicketFilterFormUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketFiltersWithFormDetailMapper_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketFilterFormUtilsProvider;

  private final Provider contextProvider;

  public TicketFiltersWithFormDetailMapper_Factory(
      Provider dispatcherProvider,
      Provider ticketFilterFormUtilsProvider,
      Provider contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFilterFormUtilsProvider = ticketFilterFormUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketFiltersWithFormDetailMapper get() {
    // The Context is whatever the provider returns; this factory does not choose between an
    // application and an activity context.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketFilterFormUtils) ticketFilterFormUtilsProvider.get(), (Context) contextProvider.get());
  }

  public static TicketFiltersWithFormDetailMapper_Factory create(
      Provider dispatcherProvider,
      Provider ticketFilterFormUtilsProvider,
      Provider contextProvider) {
    return new TicketFiltersWithFormDetailMapper_Factory(dispatcherProvider, ticketFilterFormUtilsProvider, contextProvider);
  }

  public static TicketFiltersWithFormDetailMapper newInstance(CoroutineDispatcher dispatcher,
                                                              TicketFilterFormUtils ticketFilterFormUtils, Context context) {
    // Order is dispatcher, filter form utils, context; a caller passing them by hand must keep it.
    return new TicketFiltersWithFormDetailMapper(dispatcher, ticketFilterFormUtils, context);
  }
}
