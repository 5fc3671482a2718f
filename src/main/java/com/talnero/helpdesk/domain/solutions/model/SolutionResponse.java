/*
 * Wraps one Solution; getSolution returns the value stored in the article field.
 */
package com.talnero.helpdesk.domain.solutions.model;

public class SolutionResponse {

  private Solution article;

  public SolutionResponse(Solution article) {
    this.article = article;
  }

  public Solution getSolution() {
    return article;
  }
}
