/*
 * Supplies the ClientState from FreddyFactory.Companion.provideClient through a single shared
 * factory that needs no inputs.
 */
package app.factory5;

import state.ClientState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory {
   public static ClientFactory create() {
      return ClientFactory.ClientHolder.getInstance();
   }

   public static ClientState provideClient() {
      return (ClientState)Preconditions.checkNotNull(FreddyFactory.Companion.provideClient());
   }

   @Override
   public ClientState get() {
      return provideClient();
   }

   /**
    * Built lazily on the first create() call. Class initialization runs once, so every caller
    * shares the same instance.
    */
   private abstract static class ClientHolder {
      private static final ClientFactory instance = new ClientFactory();

      static ClientFactory getInstance() {
         return instance;
      }
   }
}
