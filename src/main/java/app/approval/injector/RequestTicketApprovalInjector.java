/*
 * Builder's create takes an id and approval stage info, returning an injector whose inject method
 * accepts a RequestTicketApprovalFragment.
 */
package app.approval.injector;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.user.approval.fragment.RequestTicketApprovalFragment;

public interface RequestTicketApprovalInjector {
    interface RequestTicketApprovalBuilder {
        RequestTicketApprovalInjector create(String id, RequestApprovalStageInfo stageInfo);
    }

    void inject(RequestTicketApprovalFragment requestTicketApprovalFragment);
}
