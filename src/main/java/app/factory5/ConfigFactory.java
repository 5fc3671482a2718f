/*
 * Supplies a PermitScope, taken from FreddyFactory.Companion.providePermitScope, through one
 * shared factory that needs no inputs.
 */
package app.factory5;

import app.concurrency.PermitScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
   public static ConfigFactory create() {
      return ConfigFactory.ConfigHolder.getInstance();
   }

   public static PermitScope provideConfig() {
      // A null from the source fails here with NullPointerException rather than reaching the class
      // that receives the injection.
      return (PermitScope)Preconditions.checkNotNull(FreddyFactory.Companion.providePermitScope());
   }

   @Override
   public PermitScope get() {
      return provideConfig();
   }

   private abstract static class ConfigHolder {
      private static final ConfigFactory instance = new ConfigFactory();

      static ConfigFactory getInstance() {
         return instance;
      }
   }
}
