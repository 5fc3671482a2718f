/*
 * Builds CommonBusinessSocketController objects for dependency injection; each get call takes an
 * HttpClient from the stored provider, casts it and passes it to the controller constructor
 * through newInstance.
 */
package talnero.libraries.common.business.data.datasource.socket;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommonBusinessSocketController_Factory implements Factory {
  private final Provider clientProvider;

  public CommonBusinessSocketController_Factory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CommonBusinessSocketController get() {
    // A provider that returns anything but an HttpClient throws ClassCastException at this cast.
    return newInstance((io.ktor.client.HttpClient) clientProvider.get());
  }

  public static CommonBusinessSocketController_Factory create(
      Provider clientProvider) {
    return new CommonBusinessSocketController_Factory(clientProvider);
  }

  public static CommonBusinessSocketController newInstance(io.ktor.client.HttpClient client) {
    return new CommonBusinessSocketController(client);
  }
}
