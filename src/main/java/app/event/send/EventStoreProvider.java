/*
 * Injection factory for EventStoreConfig, built from a Clock.
 */
package app.event.send;

import app.di.internal.Factory;
import app.di.internal.Preconditions;

import javax.inject.Provider;

import store.EventStoreConfig;

import inject.Clock;

public final class EventStoreProvider implements Factory<EventStoreConfig> {
  /**
   * Despite its name, this field holds the clock provider passed to the constructor.
   */
  private final Provider<Clock> backendProvider;

  public EventStoreProvider(Provider<Clock> clockProvider) {
    this.backendProvider = clockProvider;
  }

  /**
   * Creates a {@link EventStoreProvider}.
   */
  public static EventStoreProvider create(Provider<Clock> clockProvider) {
    return new EventStoreProvider(clockProvider);
  }

  @Override
  public EventStoreConfig get() {
    // Reads the clock anew on each call, so each call builds a separate config.
    return provideEventStore(backendProvider.get());
  }

  public static EventStoreConfig provideEventStore(Clock clock) {
    // Delegates to EventStoreConfigModule.createConfig and passes the result through
    // Preconditions.checkProvidesNotNull.
    return Preconditions.checkProvidesNotNull(EventStoreConfigModule.createConfig(clock));
  }
}
