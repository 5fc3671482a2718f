/*
 * Provides LantaRixErrorParser instances through Dagger's Factory; the parser takes no arguments,
 * so the factory holds no state.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class LantaRixErrorParser_Factory implements Factory<LantaRixErrorParser> {
  @Override
  public LantaRixErrorParser get() {
    return newInstance();
  }

  public static LantaRixErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LantaRixErrorParser newInstance() {
    return new LantaRixErrorParser();
  }

  /**
   * INSTANCE is built when create() first touches this class, and JVM class initialization makes
   * that happen once, thread-safely.
   */
  private static final class InstanceHolder {
    private static final LantaRixErrorParser_Factory INSTANCE = new LantaRixErrorParser_Factory();
  }
}
