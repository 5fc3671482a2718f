/*
 * Dagger factory that builds a new ClosureErrorMapper on each get call, using the Context its
 * single provider supplies.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ClosureErrorMapperFactory implements Factory {
  private final Provider contextProvider;

  public ClosureErrorMapperFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ClosureErrorMapperFactory create(Provider contextProvider) {
    return new ClosureErrorMapperFactory(contextProvider);
  }

  public static ClosureErrorMapper newInstance(Context context) {
    return new ClosureErrorMapper(context);
  }

  @Override
  public ClosureErrorMapper get() {
    // The provider's value is cast to Context, so any other type fails with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }
}
