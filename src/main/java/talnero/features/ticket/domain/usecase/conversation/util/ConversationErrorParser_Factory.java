/*
 * Supplies ConversationErrorParser objects, which need no dependencies. create always returns the
 * one shared factory. get() and newInstance still build a new parser on each call.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import dagger.internal.Factory;

public final class ConversationErrorParser_Factory implements Factory<ConversationErrorParser> {
  @Override
  public ConversationErrorParser get() {
    return newInstance();
  }

  public static ConversationErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationErrorParser newInstance() {
    return new ConversationErrorParser();
  }

  /**
   * The holder class delays building the shared factory until create first touches it. JVM class
   * initialization guarantees this happens only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ConversationErrorParser_Factory INSTANCE = new ConversationErrorParser_Factory();
  }
}
