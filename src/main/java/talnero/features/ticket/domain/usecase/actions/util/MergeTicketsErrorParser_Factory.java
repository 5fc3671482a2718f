/*
 * Hands out MergeTicketsErrorParser objects for Dagger; create() always returns the same factory,
 * while get() and newInstance build a new parser each time.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class MergeTicketsErrorParser_Factory implements Factory<MergeTicketsErrorParser> {
  @Override
  public MergeTicketsErrorParser get() {
    return newInstance();
  }

  public static MergeTicketsErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeTicketsErrorParser newInstance() {
    return new MergeTicketsErrorParser();
  }

  /**
   * Singleton created lazily and initialized once, on first access.
   */
  private static final class InstanceHolder {
    private static final MergeTicketsErrorParser_Factory INSTANCE = new MergeTicketsErrorParser_Factory();
  }
}
