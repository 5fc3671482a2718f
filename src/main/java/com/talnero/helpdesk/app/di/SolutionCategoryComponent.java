package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionCategoryListFragment;

/**
 * Gives the solution category list its presenter and analytics.
 */
public interface SolutionCategoryComponent {
    void inject(SolutionCategoryListFragment fragment);

    interface Factory {
        SolutionCategoryComponent create();
    }
}
