/*
 * Creates PickUpTicketsErrorParser instances for Dagger with no dependencies; the stateless
 * factory itself is shared through a lazily loaded holder class.
 */
package talnero.features.ticket.domain.usecase.actions.util;

import dagger.internal.Factory;

public final class PickUpTicketsErrorParser_Factory implements Factory<PickUpTicketsErrorParser> {
  @Override
  public PickUpTicketsErrorParser get() {
    return newInstance();
  }

  public static PickUpTicketsErrorParser_Factory create() {
    // No new factory is allocated here; every caller receives the holder's instance.
    return InstanceHolder.INSTANCE;
  }

  public static PickUpTicketsErrorParser newInstance() {
    return new PickUpTicketsErrorParser();
  }

  private static final class InstanceHolder {
    private static final PickUpTicketsErrorParser_Factory INSTANCE = new PickUpTicketsErrorParser_Factory();
  }
}
