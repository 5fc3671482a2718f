/*
 * Holds the request paths, query parameter names and default id used by the approval remote layer,
 * as compile-time constants on a singleton object.
 */
package talnero.libraries.approval.lib.data.datasource.remote.helper;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ApprovalConstants {
   public static final int $stable = 0;
   public static final ApprovalConstants INSTANCE;
   public static final long DEFAULT_ID = -1L;
   /**
    * Format pattern with one %s placeholder: String.format(APPROVAL_UPDATE_PATH, 42) yields
    * /api/_/approvals/42.
    */
   public static final String APPROVAL_UPDATE_PATH = "/api/_/approvals/%s";
   public static final String GET_APPROVAL_DETAIL_PATH = "/public/approvals/token.json";
   /**
    * Unlike the other paths here, this one has no leading slash.
    */
   public static final String GET_APPROVAL_LIST_PATH = "public/approvals.json";
   public static final String GET_MODULE_APPROVALS = "/api/_/%s/%s/approvals";
   public static final String PAGE = "page";
   public static final String VALUE = "value";
   public static final String CHANGES = "changes";
   public static final String ITIL_CHANGES = "itil_changes";
   public static final String TICKETS = "tickets";
   /**
    * The bracketed name is the array-style query key for sending several type values.
    */
   public static final String TYPES = "types[]";
   public static final String DO_NO_REDIRECT_TO_APPROVABLE = "do_not_redirect_to_approvable";

   private ApprovalConstants() {
   }

   static {
      INSTANCE = new ApprovalConstants();
   }
}
