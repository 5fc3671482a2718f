/*
 * Holds a list of CabMember values under groupMembers; no code in this class assigns it, so
 * getGroupMembers returns null unless it is filled by other means.
 */
package com.talnero.helpdesk.data.approval.model;

import com.talnero.helpdesk.domain.approval.model.CabMember;

import java.util.List;

public class GetCabMembersResponse {
  private List<CabMember> groupMembers;

  public List<CabMember> getGroupMembers() {
    return groupMembers;
  }

  @Override public String toString() {
    return "GetCabMembersResponse{" + "groupMembers=" + groupMembers + '}';
  }
}
