/*
 * Supplies RelatedTicketsErrorParser objects, which need no dependencies. create always returns
 * one shared factory. get() and newInstance build a new parser on every call.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import dagger.internal.Factory;

public final class RelatedTicketsErrorParser_Factory implements Factory<RelatedTicketsErrorParser> {
  @Override
  public RelatedTicketsErrorParser get() {
    return newInstance();
  }

  public static RelatedTicketsErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedTicketsErrorParser newInstance() {
    return new RelatedTicketsErrorParser();
  }

  /**
   * The lazy holder builds the shared factory the first time create runs. JVM class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final RelatedTicketsErrorParser_Factory INSTANCE = new RelatedTicketsErrorParser_Factory();
  }
}
