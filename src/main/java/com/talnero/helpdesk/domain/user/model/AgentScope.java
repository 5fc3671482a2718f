/*
 * Holds four text values named ticket, problem, change and release, readable only through getters.
 * No shown code assigns them, so a plain new AgentScope() has all four null.
 */
package com.talnero.helpdesk.domain.user.model;

public class AgentScope {
  private String ticket;
  private String problem;
  private String change;
  private String release;

  public String getChange() {
    return change;
  }

  public String getProblem() {
    return problem;
  }

  public String getRelease() {
    return release;
  }

  public String getTicket() {
    return ticket;
  }

  @Override public String toString() {
    return "AgentScope{" +
        "ticket='" + ticket + '\'' +
        ", problem='" + problem + '\'' +
        ", change='" + change + '\'' +
        ", release='" + release + '\'' +
        '}';
  }
}
