/*
 * Holds one path pattern for solution articles, whose %s is filled with a single value.
 */
package com.talnero.helpdesk.domain.solutions.util;

public class SolutionDomainConstants {
    public static final String VIEW_SOLUTION_ARTICLE_PATH = "/support/solutions/articles/%s";
}
