package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import al.a_2;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a SectionListApiModelMapper from a single dispatcher provider.
 */
public final class SectionListApiModelMapper_Factory implements c_2<SectionListApiModelMapper> {
  private final a_2<K_2> dispatcherProvider;

  public SectionListApiModelMapper_Factory(a_2<K_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Reads the provider on every call, so each call constructs a new mapper.
   */
  @Override
  public SectionListApiModelMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static SectionListApiModelMapper_Factory create(
      a_2<K_2> dispatcherProvider) {
    return new SectionListApiModelMapper_Factory(dispatcherProvider);
  }

  public static SectionListApiModelMapper newInstance(K_2 dispatcher) {
    return new SectionListApiModelMapper(dispatcher);
  }
}
