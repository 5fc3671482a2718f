/*
 * Maps an ApprovalModuleType to the plural segment, tickets or changes, that names its module in
 * approval requests.
 */
package talnero.libraries.approval.lib.data.datasource.remote.helper;

import talnero.libraries.approval.lib.data.model.ApprovalModuleType;

import kotlin.NoWhenBranchMatchedException;

public final class ApprovalsRemoteUtilKt {
   // Path segment of the module whose approvals are requested.
   static final String getModuleApprovalPath(ApprovalModuleType type) {
      String path;
      switch(type) {
      case MODULE_TYPE_TICKET:
         path = "tickets";
         break;
      case MODULE_TYPE_CHANGE:
         path = "changes";
         break;
      default:
         // Unreachable with the two current constants. A null type fails earlier, because a switch
         // on null throws NullPointerException.
         throw new NoWhenBranchMatchedException();
      }

      return path;
   }
}
