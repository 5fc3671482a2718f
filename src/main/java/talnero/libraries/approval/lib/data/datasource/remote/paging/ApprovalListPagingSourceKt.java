/*
 * Paging defaults for the approval list: start page, page size and count flag.
 */
package talnero.libraries.approval.lib.data.datasource.remote.paging;

public final class ApprovalListPagingSourceKt {
   static final int INITIAL_PAGE = 1;
   public static final int PER_PAGE = 30;
   public static final boolean COUNT = true;
}
