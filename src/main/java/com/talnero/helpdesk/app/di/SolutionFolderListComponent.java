package com.talnero.helpdesk.app.di;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionFolderListActivity;

/**
 * Gives the folder list of one solution category its presenter.
 */
public interface SolutionFolderListComponent {
    void inject(SolutionFolderListActivity activity);

    interface Factory {
        SolutionFolderListComponent create(SolutionCategoryItemViewModel category);
    }
}
