/*
 * Builds SectionListApiModelMapper instances for Dagger's Factory contract from one
 * CoroutineDispatcher provider, with static create and newInstance as alternative entry points.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SectionListApiModelMapper_Factory implements Factory<SectionListApiModelMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SectionListApiModelMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SectionListApiModelMapper get() {
    // Each call asks the provider again and returns a new mapper, because nothing in this class
    // caches the result.
    return newInstance(dispatcherProvider.get());
  }

  public static SectionListApiModelMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SectionListApiModelMapper_Factory(dispatcherProvider);
  }

  public static SectionListApiModelMapper newInstance(CoroutineDispatcher dispatcher) {
    return new SectionListApiModelMapper(dispatcher);
  }
}
