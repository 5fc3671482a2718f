package talnero.features.ticket.domain.helper.mapper;

import al.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

/**
 * Supplies TicketCreateFormFieldsMapper, whose only dependency is the coroutine dispatcher.
 */
public final class TicketCreateFormFieldsMapper_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  public TicketCreateFormFieldsMapper_Factory(a_2 dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TicketCreateFormFieldsMapper get() {
    // Reads the dispatcher provider on every call, so each mapper is a new instance.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get());
  }

  public static TicketCreateFormFieldsMapper_Factory create(
      a_2 dispatcherProvider) {
    return new TicketCreateFormFieldsMapper_Factory(dispatcherProvider);
  }

  public static TicketCreateFormFieldsMapper newInstance(CoroutineDispatcher dispatcher) {
    return new TicketCreateFormFieldsMapper(dispatcher);
  }
}
