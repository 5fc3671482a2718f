/*
 * Injection factory for the EventStore. It holds four providers and, on each get, pulls one value
 * from each and builds a new store through BackendModule.createBackend. The static provideBackend
 * lets callers that already have the four values skip the providers.
 */
package app.event.send;

import app.di.internal.Factory;
import app.di.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import store.EventStore;
import store.EventStoreConfig;

import scheduling.Scheduler;

import inject.Clock;

public final class BackendFactory implements Factory<EventStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EventStoreConfig> storeProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public BackendFactory(Provider<Context> contextProvider, Provider<Scheduler> schedulerProvider, Provider<EventStoreConfig> storeProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  public static BackendFactory create(Provider<Context> contextProvider, Provider<Scheduler> schedulerProvider, Provider<EventStoreConfig> storeProvider, Provider<Clock> clockProvider) {
    return new BackendFactory(contextProvider, schedulerProvider, storeProvider, clockProvider);
  }

  @Override
  public EventStore get() {
    // Each call asks every provider again and builds a separate store, so nothing is cached
    // between calls.
    return provideBackend(contextProvider.get(), schedulerProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static EventStore provideBackend(Context context, Scheduler scheduler, EventStoreConfig eventStoreConfig, Clock clock) {
    // The module's result goes through Preconditions.checkProvidesNotNull before it is returned.
    return Preconditions.checkProvidesNotNull(BackendModule.createBackend(context, scheduler, eventStoreConfig, clock));
  }
}
