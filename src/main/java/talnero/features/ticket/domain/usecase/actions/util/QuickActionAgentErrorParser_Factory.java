/*
 * Supplies QuickActionAgentErrorParser objects to Dagger; the parser takes no constructor
 * arguments, so a single factory instance serves every injection point.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class QuickActionAgentErrorParser_Factory implements Factory<QuickActionAgentErrorParser> {
  @Override
  public QuickActionAgentErrorParser get() {
    // Delegates to newInstance, so get() and direct calls each produce a separate parser built the
    // same way.
    return newInstance();
  }

  public static QuickActionAgentErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickActionAgentErrorParser newInstance() {
    return new QuickActionAgentErrorParser();
  }

  private static final class InstanceHolder {
    private static final QuickActionAgentErrorParser_Factory INSTANCE = new QuickActionAgentErrorParser_Factory();
  }
}
