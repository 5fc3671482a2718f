/*
 * Wraps the list of agents returned by an agent search, exposed only through a getter and printed
 * by toString.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.Agent;

import java.util.List;

public class SearchAgentResponse {

  private List<Agent> results;

  public List<Agent> getResults() {
    return results;
  }

  @Override
  public String toString() {
    return "SearchAgentResponse{" +
        "results=" + results +
        '}';
  }
}
