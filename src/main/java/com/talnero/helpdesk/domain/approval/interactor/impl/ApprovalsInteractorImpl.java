/*
 * Builds the approval request info for the current stage from a list of stage approvals.
 * getStageInfoForRequestingAApprovalV2 finds the active stage, maps its level approval type to the
 * domain ApprovalType and collects the ids of members whose status is still REQUESTED. If there is
 * no active stage, it falls back to the default type with a null member list. The helpers hold no
 * state and only read the given stages.
 */
package com.talnero.helpdesk.domain.approval.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;

import talnero.libraries.approval.lib.data.model.ApprovalStatus;
import talnero.libraries.approval.lib.data.model.ModuleApproval;
import talnero.libraries.approval.lib.domain.model.StageApproval;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.List;

public class ApprovalsInteractorImpl extends BaseAuthenticatedInteractor implements ApprovalsInteractor {

  public ApprovalsInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor) {
    super(authenticatedUserInteractor);
  }

  @Override
  @NonNull
  public RequestApprovalStageInfo getStageInfoForRequestingAApprovalV2(@Nullable List<StageApproval> approvalStageDataList) {
    // Null here covers a null list, an empty list, or a last stage that is already approved or
    // rejected.
    StageApproval activeStage = getActiveApprovalStageV2(approvalStageDataList);
    if (activeStage != null) {
      ApprovalDomainConstants.ApprovalType approvalType = getApprovalType(activeStage);
      List<String> membersWhoAreYetToRespondInThisStage = getMembersWhoAreYetToRespondInTheGivenStageV2(activeStage);
      return new RequestApprovalStageInfo(approvalType, membersWhoAreYetToRespondInThisStage);
    } else {
      // Members are null rather than empty in this fallback, so callers must handle null, as the
      // getter is @Nullable.
      return new RequestApprovalStageInfo(ApprovalDomainConstants.DEFAULT_APPROVAL_TYPE_FOR_REQUESTING_A_APPROVAL, null);
    }
  }

  @Nullable
  private StageApproval getActiveApprovalStageV2(@Nullable List<StageApproval> approvalStageDataList) {
    if (approvalStageDataList != null && !approvalStageDataList.isEmpty()) {
      // Only the last stage is checked: for stages [approved, pending] the pending one is
      // returned, but for [pending, approved] the result is null even though an earlier stage is
      // pending.
      StageApproval activeStage = approvalStageDataList.get(approvalStageDataList.size() - 1);
      ApprovalStatus approvalStatus = activeStage.getLevelApprovalStatus();
      if (approvalStatus != ApprovalStatus.APPROVED && approvalStatus != ApprovalStatus.REJECTED) {
        // We send a true approval type field only if the stage is in active mode.
        // An active stage is the last stage in where the peers have not approved/rejected the request.
        return activeStage;
      }
    }
    return null;
  }

  private static ApprovalDomainConstants.ApprovalType getApprovalType(StageApproval stageApproval) {
    // EVERYONE is kept for any level type not matched by the switch cases below.
    ApprovalDomainConstants.ApprovalType approvalTypeForRequestingAnApproval = ApprovalDomainConstants.ApprovalType.EVERYONE;
    switch (stageApproval.getLevelApprovalType()) {
      case ANYONE:
        approvalTypeForRequestingAnApproval = ApprovalDomainConstants.ApprovalType.ANYONE;
        break;
      case MAJORITY:
        approvalTypeForRequestingAnApproval = ApprovalDomainConstants.ApprovalType.MAJORITY;
        break;
      case FIRST_RESPONDER:
        approvalTypeForRequestingAnApproval = ApprovalDomainConstants.ApprovalType.FIRST_RESPONDER;
        break;
    }
    return approvalTypeForRequestingAnApproval;
  }

  @NonNull
  private List<String> getMembersWhoAreYetToRespondInTheGivenStageV2(@NonNull StageApproval stageApproval) {
    List<ModuleApproval> moduleApprovals = stageApproval.getApprovals();
    List<String> membersWhoAreYetToRespondInTheInActiveStage = new ArrayList<>();
    for (ModuleApproval approvalData : moduleApprovals) {
      // Any other status, such as approved or rejected, leaves the member out; an empty approvals
      // list gives an empty result.
      if (approvalData.getStatus() == ApprovalStatus.REQUESTED) {
        membersWhoAreYetToRespondInTheInActiveStage.add(approvalData.getMemberId().toString());
      }
    }
    return membersWhoAreYetToRespondInTheInActiveStage;
  }
}
