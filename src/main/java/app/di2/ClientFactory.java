/*
 * Dagger factory for Client with no inputs, so create() hands out one shared factory instance.
 * Each get() still calls the providers module's provideClient again and runs the result through
 * ResponseUtil.checkNotNull.
 */
package app.di2;

import client.Client;
import dagger.internal.Factory;
import factory.ResponseUtil;

public final class ClientFactory implements Factory<Client> {
  public static ClientFactory create() {
    return SingletonHolder.getInstance();
  }

  public static Client provideClient() {
    return ResponseUtil.checkNotNull(
        ProvidersModule.Companion.provideClient()
    );
  }

  @Override
  public Client get() {
    return provideClient();
  }

  private static abstract class SingletonHolder {
    private static final ClientFactory INSTANCE = new ClientFactory();

    static ClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
