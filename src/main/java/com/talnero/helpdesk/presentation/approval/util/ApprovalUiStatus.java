/*
 * UI approval states, each carrying an int code from 0 to 5 that ApprovalUtils.toApprovalUiStatus
 * matches.
 */
package com.talnero.helpdesk.presentation.approval.util;

public enum ApprovalUiStatus {

  REQUESTED(0), APPROVED(1), REJECTED(2), CANCELLED(3), NOT_REQUESTED(4), PEER_RESPONDED(5);

  int value;

  ApprovalUiStatus(int value) {
    this.value = value;
  }

  public int getValue(){
    return this.value;
  }

}
