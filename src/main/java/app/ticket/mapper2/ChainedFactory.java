package app.ticket.mapper2;

import provider.DependencyProvider;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds TicketMergeMapper around a TicketMergeItemMapper, the type ContextScopedFactory produces.
 */
public final class ChainedFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider ticketMergeItemMapper;

  public ChainedFactory(DependencyProvider scopeProvider,
      DependencyProvider ticketMergeItemMapper) {
    this.scopeProvider = scopeProvider;
    this.ticketMergeItemMapper = ticketMergeItemMapper;
  }

  public static ChainedFactory create(DependencyProvider scopeProvider,
      DependencyProvider ticketMergeItemMapper) {
    return new ChainedFactory(scopeProvider, ticketMergeItemMapper);
  }

  public static TicketMergeMapper newInstance(K_2 scope, TicketMergeItemMapper dependency) {
    return new TicketMergeMapper(scope, dependency);
  }

  @Override
  public TicketMergeMapper get() {
    // Both providers are resolved on every call, so each TicketMergeMapper gets whatever item
    // mapper the provider returns at that moment.
    return newInstance((K_2) scopeProvider.get(), (TicketMergeItemMapper) ticketMergeItemMapper.get());
  }
}
