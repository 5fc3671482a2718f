package com.talnero.helpdesk.domain.approval.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;

import talnero.libraries.approval.lib.domain.model.StageApproval;

import java.util.List;

/**
 * The stage list may be null or empty, but the returned info must never be null.
 */
public interface ApprovalsInteractor {

  /**
   * Generally used for fetching the members in the in active stage with approval type who are yet to respond.
   */
  @NonNull
  RequestApprovalStageInfo getStageInfoForRequestingAApprovalV2(@Nullable List<StageApproval> approvalStageDataList);

}
