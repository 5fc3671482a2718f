/*
 * Holds an approval status and a remark, both set once through a constructor and not exposed by
 * any getter in this class.
 */
package com.talnero.helpdesk.data.approval.model;

import java.util.List;

public class ItilApproval {
  private String approvalStatus, remark;

  public ItilApproval(String approvalStatus, String remark) {
    this.approvalStatus = approvalStatus;
    this.remark = remark;
  }

  public ItilApproval(String approvalStatus, String remark, List<String> tokens) {
    this.approvalStatus = approvalStatus;
    this.remark = remark;
  }
}
