/*
 * Builds a TicketMergeMapper from a CoroutineDispatcher and a TicketMergeItemMapper, each taken
 * from its own Provider on every get() call.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChainedFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider ticketMergeItemMapper;

  public ChainedFactory(Provider scopeProvider,
      Provider ticketMergeItemMapper) {
    this.scopeProvider = scopeProvider;
    this.ticketMergeItemMapper = ticketMergeItemMapper;
  }

  public static ChainedFactory create(Provider scopeProvider,
      Provider ticketMergeItemMapper) {
    return new ChainedFactory(scopeProvider, ticketMergeItemMapper);
  }

  /**
   * Lets a caller build the mapper from values it already holds, without the providers; get() also
   * goes through here, so both paths build the mapper the same way.
   */
  public static TicketMergeMapper newInstance(CoroutineDispatcher scope, TicketMergeItemMapper dependency) {
    return new TicketMergeMapper(scope, dependency);
  }

  @Override
  public TicketMergeMapper get() {
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (TicketMergeItemMapper) ticketMergeItemMapper.get());
  }
}
