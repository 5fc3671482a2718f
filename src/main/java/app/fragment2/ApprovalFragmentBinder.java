/*
 * Writes injected values straight into two fields of a RequestTicketApprovalFragment, one method
 * per field, so callers must invoke both to fill both fields.
 */
package app.fragment2;

import com.talnero.helpdesk.ui.user.approval.fragment.RequestTicketApprovalFragment;

import org.greenrobot.eventbus.EventBus;

import app.view6.ArticleListView;

public abstract class ApprovalFragmentBinder {
   public static void injectApprovalConfig(RequestTicketApprovalFragment fragment, EventBus eventBus) {
      fragment.eventBus = eventBus;
   }

   public static void injectApprovalData(RequestTicketApprovalFragment fragment, ArticleListView presenter) {
      fragment.presenter = presenter;
   }
}
