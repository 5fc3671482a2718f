/*
 * Supplies the Portal held by PortalConstants.instance through one shared factory instance that
 * needs no inputs.
 */
package app.factory5;

import talnero.libraries.common.business.data.model.Portal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentPortalSingletonFactory implements Factory {
   public static AgentPortalSingletonFactory create() {
      return AgentPortalSingletonFactory.AgentPortalHolder.getInstance();
   }

   public static Portal provideAgentPortal() {
      return (Portal)Preconditions.checkNotNull(PortalConstants.instance.getAgentPortal());
   }

   @Override
   public Portal get() {
      return provideAgentPortal();
   }

   /**
    * The instance is built when this holder class is first initialized, on the first create()
    * call. JVM class initialization runs once, even when threads race, so every caller gets the
    * same object.
    */
   private abstract static class AgentPortalHolder {
      private static final AgentPortalSingletonFactory instance = new AgentPortalSingletonFactory();

      static AgentPortalSingletonFactory getInstance() {
         return instance;
      }
   }
}
