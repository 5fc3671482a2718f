package app.event.send;

import app.di.internal.Factory;
import app.di.internal.Preconditions;

import provider.DependencyProvider;

import android.content.Context;

import store.EventStore;
import store.EventStoreConfig;

import scheduling.Scheduler;

import inject.Clock;

/**
 * Produces a new EventStore on every get. Each dependency is taken fresh from its provider.
 */
public final class BackendFactory implements Factory<EventStore> {
  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<Scheduler> schedulerProvider;

  /**
   * Supplies the EventStoreConfig, not an EventStore, despite the name.
   */
  private final DependencyProvider<EventStoreConfig> storeProvider;

  private final DependencyProvider<Clock> clockProvider;

  public BackendFactory(DependencyProvider<Context> contextProvider, DependencyProvider<Scheduler> schedulerProvider, DependencyProvider<EventStoreConfig> storeProvider, DependencyProvider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  public static BackendFactory create(DependencyProvider<Context> contextProvider, DependencyProvider<Scheduler> schedulerProvider, DependencyProvider<EventStoreConfig> storeProvider, DependencyProvider<Clock> clockProvider) {
    return new BackendFactory(contextProvider, schedulerProvider, storeProvider, clockProvider);
  }

  @Override
  public EventStore get() {
    return provideBackend(contextProvider.get(), schedulerProvider.get(), storeProvider.get(), clockProvider.get());
  }

  /**
   * A null from BackendModule is rejected here rather than handed to injected consumers.
   */
  public static EventStore provideBackend(Context context, Scheduler scheduler, EventStoreConfig eventStoreConfig, Clock clock) {
    return Preconditions.checkProvidesNotNull(BackendModule.createBackend(context, scheduler, eventStoreConfig, clock));
  }
}
