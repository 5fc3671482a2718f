/*
 * Supplies the Portal returned by ListAdapterFactory.Companion.getAgentPortal through a single
 * shared factory that needs no inputs.
 */
package app.factory5;

import talnero.libraries.common.business.data.model.Portal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestPortalFactory implements Factory {
   public static GuestPortalFactory create() {
      return GuestPortalFactory.GuestPortalHolder.getInstance();
   }

   public static Portal provideGuestPortal() {
      // A null from the source surfaces as NullPointerException.
      return (Portal)Preconditions.checkNotNull(ListAdapterFactory.Companion.getAgentPortal());
   }

   @Override
   public Portal get() {
      return provideGuestPortal();
   }

   /**
    * Built on the first create() call, and later calls return the same object.
    */
   private abstract static class GuestPortalHolder {
      private static final GuestPortalFactory instance = new GuestPortalFactory();

      static GuestPortalFactory getInstance() {
         return instance;
      }
   }
}
