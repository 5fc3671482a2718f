/*
 * Builds a TicketDetailScopeProvider from two providers. Each get() makes a new instance from the
 * current context and a lazy handle on the data provider. create and newInstance give static entry
 * points to the same steps.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

public final class ContextBoundFactory implements dagger.internal.Factory {
  private final Provider contextProvider;

  private final Provider dataProvider;

  public ContextBoundFactory(Provider contextProvider, Provider dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public TicketDetailScopeProvider get() {
    // DoubleCheck.lazy defers the data provider until its first get() and then caches that one
    // value, so building the scope provider does not create the data yet.
    return newInstance((Context) contextProvider.get(), dagger.internal.DoubleCheck.lazy(dataProvider));
  }

  public static ContextBoundFactory create(Provider contextProvider,
      Provider dataProvider) {
    return new ContextBoundFactory(contextProvider, dataProvider);
  }

  public static TicketDetailScopeProvider newInstance(Context context, dagger.Lazy dataProvider) {
    return new TicketDetailScopeProvider(context, dataProvider);
  }
}
