/*
 * Dagger factory for DefaultAgentChoiceMapper. getInstance hands out one shared provider, and each
 * get call builds a new mapper, which needs no dependencies.
 */
package app.ticket.mapper;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DefaultAgentChoiceMapperProvider implements Factory {
  public static DefaultAgentChoiceMapperProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static DefaultAgentChoiceMapper newInstance() {
    return new DefaultAgentChoiceMapper();
  }

  @Override
  public DefaultAgentChoiceMapper get() {
    return newInstance();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first getInstance
   * call.
   */
  private static abstract class InstanceHolder {
    private static final DefaultAgentChoiceMapperProvider INSTANCE = new DefaultAgentChoiceMapperProvider();

    static DefaultAgentChoiceMapperProvider getInstance() {
      return INSTANCE;
    }
  }
}
