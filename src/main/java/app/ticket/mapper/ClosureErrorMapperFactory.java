package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import pd.c_2;

/**
 * Each get() builds a new ClosureErrorMapper, and contextProvider must supply a Context or the
 * cast fails.
 */
@SuppressWarnings("unchecked")
public final class ClosureErrorMapperFactory implements c_2 {
  private final a_2 contextProvider;

  public ClosureErrorMapperFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ClosureErrorMapperFactory create(a_2 contextProvider) {
    return new ClosureErrorMapperFactory(contextProvider);
  }

  public static ClosureErrorMapper newInstance(Context context) {
    return new ClosureErrorMapper(context);
  }

  @Override
  public ClosureErrorMapper get() {
    return newInstance((Context) contextProvider.get());
  }
}
