/*
 * Nests the recipient list, the integer approval type and the email content inside a single
 * ApprovalInfo stored under the approval field.
 */
package com.talnero.helpdesk.data.approval.model;

import java.util.List;

public class RequestApprovalBody {
  private ApprovalInfo approval;

  public RequestApprovalBody(List<String> notifiedTo, int approvalType, String emailContent) {
    this.approval = new ApprovalInfo(notifiedTo, approvalType, emailContent);
  }

  /**
   * Static nested class, so it can be built without an enclosing RequestApprovalBody; the outer
   * constructor creates exactly one.
   */
  public static class ApprovalInfo {
    private List<String> notifiedTo;
    private int approvalType;
    private String emailContent;

    public ApprovalInfo(List<String> notifiedTo, int approvalType, String emailContent) {
      this.notifiedTo = notifiedTo;
      this.approvalType = approvalType;
      this.emailContent = emailContent;
    }
  }
}
