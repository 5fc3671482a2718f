package app.ticket.mapper2;

import provider.DependencyProvider;

import android.content.Context;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds TicketMergeItemMapper, the type ChainedFactory expects from its ticketMergeItemMapper
 * provider.
 */
public final class ContextScopedFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider context;

  public ContextScopedFactory(DependencyProvider scopeProvider, DependencyProvider context) {
    this.scopeProvider = scopeProvider;
    this.context = context;
  }

  public static ContextScopedFactory create(DependencyProvider scopeProvider,
      DependencyProvider context) {
    return new ContextScopedFactory(scopeProvider, context);
  }

  public static TicketMergeItemMapper newInstance(K_2 scope, Context dependency) {
    return new TicketMergeItemMapper(scope, dependency);
  }

  @Override
  public TicketMergeItemMapper get() {
    // Returns a fresh mapper on each call. A provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((K_2) scopeProvider.get(), (Context) context.get());
  }
}
