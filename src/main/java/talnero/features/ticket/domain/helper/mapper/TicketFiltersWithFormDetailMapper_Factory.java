package talnero.features.ticket.domain.helper.mapper;

import al.a_2;

import android.content.Context;

import talnero.features.ticket.domain.helper.util.TicketFilterFormUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

/**
 * Unlike the agent mapper factories, the third dependency here is an Android Context rather than
 * the user interactor.
 */
public final class TicketFiltersWithFormDetailMapper_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketFilterFormUtilsProvider;

  private final a_2 contextProvider;

  public TicketFiltersWithFormDetailMapper_Factory(
      a_2 dispatcherProvider,
      a_2 ticketFilterFormUtilsProvider,
      a_2 contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFilterFormUtilsProvider = ticketFilterFormUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketFiltersWithFormDetailMapper get() {
    // The Context, dispatcher and filter form utils are requested again on each call, so every
    // call returns a new mapper.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketFilterFormUtils) ticketFilterFormUtilsProvider.get(), (Context) contextProvider.get());
  }

  public static TicketFiltersWithFormDetailMapper_Factory create(
      a_2 dispatcherProvider,
      a_2 ticketFilterFormUtilsProvider,
      a_2 contextProvider) {
    return new TicketFiltersWithFormDetailMapper_Factory(dispatcherProvider, ticketFilterFormUtilsProvider, contextProvider);
  }

  public static TicketFiltersWithFormDetailMapper newInstance(CoroutineDispatcher dispatcher,
                                                              TicketFilterFormUtils ticketFilterFormUtils, Context context) {
    return new TicketFiltersWithFormDetailMapper(dispatcher, ticketFilterFormUtils, context);
  }
}
