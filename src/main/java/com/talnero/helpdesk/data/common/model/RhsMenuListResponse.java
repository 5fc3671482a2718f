/*
 * Holds the sub-menu items of a menu response. It has a getter and a toString for logging, and no
 * setter for the list.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.RhsMenuItem;

import java.util.List;

public class RhsMenuListResponse {

  private List<RhsMenuItem> subMenuItems;

  public List<RhsMenuItem> getSubMenuItems() {
    return subMenuItems;
  }

  @Override
  public String toString() {
    return "RhsMenuListResponse{" +
        "subMenuItems=" + subMenuItems +
        '}';
  }
}
