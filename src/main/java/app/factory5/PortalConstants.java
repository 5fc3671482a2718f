/*
 * Exposes Portal.AGENT_PORTAL through a single AgentPortalProvider object, reachable as
 * PortalConstants.instance.
 */
package app.factory5;

import talnero.libraries.common.business.data.model.Portal;

public interface PortalConstants {
   /**
    * Interface fields are implicitly public static final, so this field refers to the nested
    * class's one instance.
    */
   PortalConstants.AgentPortalProvider instance = PortalConstants.AgentPortalProvider.instance;

   public static final class AgentPortalProvider {
      static final PortalConstants.AgentPortalProvider instance = new PortalConstants.AgentPortalProvider();

      private AgentPortalProvider() {
      }

      public final Portal getAgentPortal() {
         return Portal.AGENT_PORTAL;
      }
   }
}
