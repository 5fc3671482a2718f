/*
 * Holds a list of ItilCab values; nothing here assigns the field, so getItilCabs returns whatever
 * it was given by other means, or null.
 */
package com.talnero.helpdesk.data.approval.model;

import com.talnero.helpdesk.domain.approval.model.ItilCab;

import java.util.List;

public class GetCabsResponse {
  private List<ItilCab> itilCabs;

  public List<ItilCab> getItilCabs() {
    return itilCabs;
  }

  @Override public String toString() {
    return "GetCabsResponse{" + "itilCabs=" + itilCabs + '}';
  }
}
