/*
 * Builds a TicketCreateFormFieldsMapper for Dagger from a single CoroutineDispatcher. get asks the
 * stored provider for the dispatcher on each call, casts it and passes it to newInstance.
 */
package talnero.features.ticket.domain.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketCreateFormFieldsMapper_Factory implements Factory {
  private final Provider dispatcherProvider;

  public TicketCreateFormFieldsMapper_Factory(Provider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TicketCreateFormFieldsMapper get() {
    // A provider that yields something other than a CoroutineDispatcher fails at this cast.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get());
  }

  public static TicketCreateFormFieldsMapper_Factory create(
      Provider dispatcherProvider) {
    return new TicketCreateFormFieldsMapper_Factory(dispatcherProvider);
  }

  public static TicketCreateFormFieldsMapper newInstance(CoroutineDispatcher dispatcher) {
    return new TicketCreateFormFieldsMapper(dispatcher);
  }
}
