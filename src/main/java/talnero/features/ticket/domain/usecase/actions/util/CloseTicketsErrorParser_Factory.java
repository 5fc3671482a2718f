/*
 * Supplies CloseTicketsErrorParser objects through Dagger's Factory interface; the parser needs no
 * dependencies, so one shared factory object serves all callers.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class CloseTicketsErrorParser_Factory implements Factory<CloseTicketsErrorParser> {
  @Override
  public CloseTicketsErrorParser get() {
    // Returns a new parser on every call; nothing is cached.
    return newInstance();
  }

  public static CloseTicketsErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseTicketsErrorParser newInstance() {
    return new CloseTicketsErrorParser();
  }

  private static final class InstanceHolder {
    private static final CloseTicketsErrorParser_Factory INSTANCE = new CloseTicketsErrorParser_Factory();
  }
}
