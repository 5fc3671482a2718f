/*
 * Builds QuickActionErrorParser instances for Dagger; the parser needs nothing injected, so the
 * factory has no fields and is kept as one shared instance.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class QuickActionErrorParser_Factory implements Factory<QuickActionErrorParser> {
  @Override
  public QuickActionErrorParser get() {
    return newInstance();
  }

  public static QuickActionErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickActionErrorParser newInstance() {
    // Returns a fresh parser on each call.
    return new QuickActionErrorParser();
  }

  private static final class InstanceHolder {
    private static final QuickActionErrorParser_Factory INSTANCE = new QuickActionErrorParser_Factory();
  }
}
