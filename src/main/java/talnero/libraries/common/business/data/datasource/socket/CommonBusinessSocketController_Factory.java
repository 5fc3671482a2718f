package talnero.libraries.common.business.data.datasource.socket;

import al.a_2;

import pd.c_2;

public final class CommonBusinessSocketController_Factory implements c_2 {
  private final a_2 clientProvider;

  public CommonBusinessSocketController_Factory(a_2 clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CommonBusinessSocketController get() {
    // The client is read from the provider on every get(), so each call builds a new controller.
    return newInstance((Xj.a_2) clientProvider.get());
  }

  /**
   * Returns a new factory each time, while newInstance takes the client directly.
   */
  public static CommonBusinessSocketController_Factory create(
      a_2 clientProvider) {
    return new CommonBusinessSocketController_Factory(clientProvider);
  }

  public static CommonBusinessSocketController newInstance(Xj.a_2 client) {
    return new CommonBusinessSocketController(client);
  }
}
