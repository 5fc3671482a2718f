/*
 * Wraps a single SolutionArticlesFolder. The class never assigns the folder itself, and toString
 * prints it nested.
 */
package com.talnero.helpdesk.domain.solutions.model;

public class SolutionArticlesHolder {

  private SolutionArticlesFolder folder;

  public SolutionArticlesFolder getFolder() {
    return folder;
  }

  @Override
  public String toString() {
    return "SolutionFolderHolder{" + "folder=" + folder + '}';
  }
}
