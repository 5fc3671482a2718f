/*
 * Builds the event store as a new EventStoreImpl from the application context, the scheduler and
 * the store config.
 */
package app.event.send;

import android.content.Context;

import store.EventStore;
import store.EventStoreConfig;
import store.EventStoreImpl;

import scheduling.Scheduler;

import inject.Clock;

public abstract class BackendModule {
  /**
   * Package-private and static, so only code in this package, such as BackendFactory, can call it.
   */
  static EventStore createBackend(Context applicationContext,
                                  Scheduler scheduler,
                                  EventStoreConfig eventStoreConfig,
                                  Clock clock) {


    return new EventStoreImpl(applicationContext, scheduler, eventStoreConfig);
  }



}
