/*
 * Converts an int status code into the matching ApprovalStatus by comparing it with each
 * constant's getValue in turn.
 */
package com.talnero.helpdesk.domain.approval.util;

import androidx.annotation.NonNull;

public class ApprovalDomainUtil {
  @NonNull
  public static ApprovalDomainConstants.ApprovalStatus getApprovalStatus(int status){
    ApprovalDomainConstants.ApprovalStatus approvalStatus;
    // Codes match the enum values: 0 REQUESTED, 1 APPROVED, 2 REJECTED, 3 CANCELLED, 5
    // PEER_RESPONDED.
    if(status == ApprovalDomainConstants.ApprovalStatus.REQUESTED.getValue()){
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.REQUESTED;
    } else if(status == ApprovalDomainConstants.ApprovalStatus.APPROVED.getValue()){
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.APPROVED;
    } else if(status == ApprovalDomainConstants.ApprovalStatus.REJECTED.getValue()){
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.REJECTED;
    } else if(status == ApprovalDomainConstants.ApprovalStatus.CANCELLED.getValue()){
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.CANCELLED;
    } else if(status == ApprovalDomainConstants.ApprovalStatus.PEER_RESPONDED.getValue()){
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.PEER_RESPONDED;
    } else {
      // Reached for 4 and for any code without a constant, such as -1 or 9, so unknown codes never
      // throw and are read as NOT_REQUESTED.
      approvalStatus = ApprovalDomainConstants.ApprovalStatus.NOT_REQUESTED;
    }

    return approvalStatus;
  }
}
