/*
 * Builds a TicketMergeItemMapper from a CoroutineDispatcher and an Android Context, which are read
 * from two Providers on each get() call and passed to newInstance.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ContextScopedFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider context;

  public ContextScopedFactory(Provider scopeProvider, Provider context) {
    this.scopeProvider = scopeProvider;
    this.context = context;
  }

  public static ContextScopedFactory create(Provider scopeProvider,
      Provider context) {
    return new ContextScopedFactory(scopeProvider, context);
  }

  public static TicketMergeItemMapper newInstance(CoroutineDispatcher scope, Context dependency) {
    return new TicketMergeItemMapper(scope, dependency);
  }

  @Override
  public TicketMergeItemMapper get() {
    // The dispatcher is requested before the Context. Either cast throws ClassCastException if its
    // provider is bound to another type.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (Context) context.get());
  }
}
