/*
 * Supplies the Portal returned by PortalFactory.Companion.getAgentPortal through a single shared
 * factory that takes no inputs.
 */
package app.factory5;

import talnero.libraries.common.business.data.model.Portal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultPortalFactory implements Factory {
   public static DefaultPortalFactory create() {
      return DefaultPortalHolder.getInstance();
   }

   public static Portal provideDefaultPortal() {
      return (Portal)Preconditions.checkNotNull(PortalFactory.Companion.getAgentPortal());
   }

   @Override
   public Portal get() {
      return provideDefaultPortal();
   }

   /**
    * Created once, on the first create() call. Class initialization makes the lazy setup happen
    * only once, even when threads race.
    */
   private abstract static class DefaultPortalHolder {
      private static final DefaultPortalFactory instance = new DefaultPortalFactory();

      static DefaultPortalFactory getInstance() {
         return instance;
      }
   }
}
