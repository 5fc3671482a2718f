/*
 * Declares member injection for two activities, plus a builder that yields either this component
 * or a solutions component keyed by category id, folder id and folder name.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.v2.ui.common.daypass.DayPassNotAvailableActivity;

/**
 * Screens that need only app-wide objects.
 */
public interface ActivityComponent {
    void inject(DayPassNotAvailableActivity activity);

    void inject(com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity activity);

    interface Builder {
        ActivityComponent build();

        SolutionsComponent solutionsModule(String categoryId, String folderId, String folderName);
    }
}
