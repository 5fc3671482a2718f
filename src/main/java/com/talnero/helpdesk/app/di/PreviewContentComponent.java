package com.talnero.helpdesk.app.di;

import account.SolutionDetailViewModel;

import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity;

/**
 * Built from the previewed content, the ticket it may be inserted into and whether closing the
 * preview may ask for an app review.
 */
public interface PreviewContentComponent {
    void inject(PreviewContentActivity activity);

    interface Factory {
        PreviewContentComponent create(SolutionDetailViewModel item, String ticketId, boolean shouldRequestAppReview);
    }
}
