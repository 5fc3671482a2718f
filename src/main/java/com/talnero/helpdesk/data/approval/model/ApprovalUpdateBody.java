/*
 * Carries an approval status and remark, wrapped together in an ItilApproval, plus an optional
 * list of tokens.
 */
package com.talnero.helpdesk.data.approval.model;

import java.util.List;

public class ApprovalUpdateBody {
  private ItilApproval itilApproval;
  private List<String> tokens;

  /**
   * Leaves tokens null; only the three-argument constructor sets them.
   */
  public ApprovalUpdateBody(String approvalStatus, String remark) {
    this.itilApproval = new ItilApproval(approvalStatus, remark);
  }

  public ApprovalUpdateBody(String approvalStatus, String remark, List<String> tokens) {
    this.itilApproval = new ItilApproval(approvalStatus, remark);
    this.tokens = tokens;
  }
}
