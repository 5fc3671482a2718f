package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.solutions.activity.InsertSolutionsActivity;

/**
 * The insert-solutions screen's graph, for the ticket whose solutions it lists.
 */
public interface InsertSolutionsComponent {
    void inject(InsertSolutionsActivity activity);

    interface Factory {
        InsertSolutionsComponent create(String ticketDisplayId);
    }
}
