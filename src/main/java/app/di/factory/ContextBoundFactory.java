package app.di.factory;

import al.a_2;

import android.content.Context;

public final class ContextBoundFactory implements pd.c_2 {
  private final a_2 contextProvider;

  private final a_2 dataProvider;

  public ContextBoundFactory(a_2 contextProvider, a_2 dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public TicketDetailScopeProvider get() {
    return newInstance((Context) contextProvider.get(), pd.b_2.a(dataProvider));
  }

  public static ContextBoundFactory create(a_2 contextProvider,
      a_2 dataProvider) {
    return new ContextBoundFactory(contextProvider, dataProvider);
  }

  /**
   * Builds an instance without providers, from values already at hand.
   */
  public static TicketDetailScopeProvider newInstance(Context context, od.a_2 dataProvider) {
    return new TicketDetailScopeProvider(context, dataProvider);
  }
}
