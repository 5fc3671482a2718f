/*
 * Injection factory for EventDispatcher. It holds one provider for each of the five dependencies
 * the dispatcher's constructor needs. Each get resolves all five and builds a new dispatcher
 * through createSender. The static create and createSender methods let generated wiring build the
 * factory or the dispatcher directly.
 */
package app.event.send;

import app.di.internal.Factory;

import javax.inject.Provider;

import store.EventStore;

import scheduling.Scheduler;

import tasks.TaskExecutor;

import backends.BackendRegistry;

import java.util.concurrent.Executor;

public final class EventDispatcherProviders implements Factory<EventDispatcher> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendsProvider;

  private final Provider<EventStore> storeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TaskExecutor> fallbackProvider;

  /**
   * Only stores the providers. None of them is called until get.
   */
  public EventDispatcherProviders(Provider<Executor> executorProvider, Provider<BackendRegistry> backendsProvider, Provider<EventStore> storeProvider, Provider<Scheduler> schedulerProvider, Provider<TaskExecutor> fallbackProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public EventDispatcher get() {
    // Provider values are read in constructor order, so each call yields a new dispatcher built
    // from fresh provider results.
    return createSender(executorProvider.get(), backendsProvider.get(), storeProvider.get(), schedulerProvider.get(), fallbackProvider.get());
  }

  public static EventDispatcherProviders create(
          Provider<Executor> executorProvider,
          Provider<BackendRegistry> backendsProvider,
          Provider<EventStore> storeProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<TaskExecutor> fallbackProvide) {
    return new EventDispatcherProviders(executorProvider, backendsProvider,storeProvider,schedulerProvider, fallbackProvide);
  }

  /**
   * The parameters are passed straight through, in the order EventDispatcher's constructor
   * expects: executor, registry, store, scheduler, fallback.
   */
  public static EventDispatcher createSender(
          Executor executor,
          BackendRegistry backends,
          EventStore store,
          Scheduler scheduler,
          TaskExecutor fallback) {
    return new EventDispatcher(executor, backends, store, scheduler, fallback);
  }
}
