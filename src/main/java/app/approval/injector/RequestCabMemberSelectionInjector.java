/*
 * Builder's create takes a cab id, a request id and approval stage info, returning an injector
 * whose inject method accepts RequestCabMemberSelectionActivity.
 */
package app.approval.injector;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.user.approval.activity.RequestCabMemberSelectionActivity;

public interface RequestCabMemberSelectionInjector {
    interface RequestCabMemberSelectionBuilder {
        RequestCabMemberSelectionInjector create(String cabId, String requestId, RequestApprovalStageInfo stageInfo);
    }

    void inject(RequestCabMemberSelectionActivity requestCabMemberSelectionActivity);
}
