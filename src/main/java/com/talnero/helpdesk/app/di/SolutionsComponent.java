package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.solutions.activity.SolutionsActivity;

/**
 * Gives the article list of one solution folder its presenter.
 */
public interface SolutionsComponent {
    void inject(SolutionsActivity activity);
}
