/*
 * Dagger factory for AgentGroupMapper. getInstance hands out one shared provider, and each get
 * call builds a fresh mapper, which needs no dependencies.
 */
package app.ticket.mapper;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AgentGroupMapperProvider implements Factory {
  public static AgentGroupMapperProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static AgentGroupMapper newInstance() {
    return new AgentGroupMapper();
  }

  @Override
  public AgentGroupMapper get() {
    return newInstance();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized on the first getInstance
   * call.
   */
  private static abstract class InstanceHolder {
    private static final AgentGroupMapperProvider INSTANCE = new AgentGroupMapperProvider();

    static AgentGroupMapperProvider getInstance() {
      return INSTANCE;
    }
  }
}
