/*
 * Wrapper holding one SolutionCategory, read only through getCategory.
 */
package com.talnero.helpdesk.domain.solutions.model;

public class SolutionCategoryHolder {
    private SolutionCategory category;

    public SolutionCategory getCategory() {
        return category;
    }
}
