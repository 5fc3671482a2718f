/*
 * Builder's create takes a request id and approval stage info and returns an injector whose inject
 * method accepts RequestCabSelectionFragment.
 */
package app.approval.injector;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.user.approval.fragment.RequestCabSelectionFragment;

public interface RequestCabSelectionInjector {
    interface RequestCabSelectionBuilder {
        RequestCabSelectionInjector create(String requestId, RequestApprovalStageInfo stageInfo);
    }

    void inject(RequestCabSelectionFragment requestCabSelectionFragment);
}
