package app.factory5;

import app.concurrency.PermitScope;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

public final class ConfigFactory implements Factory {
   public static ConfigFactory create() {
      return ConfigFactory.ConfigHolder.getInstance();
   }

   public static PermitScope provideConfig() {
      return (PermitScope)NullChecks.checkNotNull(FreddyFactory.Companion.providePermitScope());
   }

   @Override
   public PermitScope get() {
      return provideConfig();
   }

   /**
    * The JVM initializes this holder on first use, so the shared instance is created lazily and
    * only once.
    */
   private abstract static class ConfigHolder {
      private static final ConfigFactory instance = new ConfigFactory();

      static ConfigFactory getInstance() {
         return instance;
      }
   }
}
