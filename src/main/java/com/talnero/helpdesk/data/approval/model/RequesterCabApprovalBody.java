/*
 * Stores a member list, an id, a type string and an integer approval type, all fixed at
 * construction with no accessors.
 */
package com.talnero.helpdesk.data.approval.model;

import java.util.List;

public class RequesterCabApprovalBody {
  private List<String> memberList;
  private String id, type;
  private int approval_type;

  public RequesterCabApprovalBody(List<String> memberList, String id, String type, int approval_type) {
    this.memberList = memberList;
    this.id = id;
    this.type = type;
    this.approval_type = approval_type;
  }
}
