/*
 * Waits for the settings scroll view to reach the delegate approvals row, then launches its coach
 * mark once. scrollToDelegateApprovals registers it after starting a smooth scroll, and it reads
 * that activity's scrollView and flDelegateApprovals.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.ViewTreeObserver;

class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    final SettingsDetailActivity activity;

    ScrollChangeListener(SettingsDetailActivity settingsDetailActivity) {
        this.activity = settingsDetailActivity;
    }

    private void showCoachMark() {
        SettingsDetailActivity.showCoachMarkFor(this.activity, this.activity.flDelegateApprovals);
    }

    @Override
    public void onScrollChanged() {
        // The first test covers a row too near the bottom for the scroll offset ever to reach its
        // top.
        if (
            !this.activity.scrollView.canScrollVertically(1) ||
            this.activity.scrollView.getScrollY() >= this.activity.flDelegateApprovals.getTop()
        ) {
            // Removed before posting so later scroll events cannot launch a second coach mark.
            this.activity.scrollView
                .getViewTreeObserver()
                .removeOnScrollChangedListener(this);
            this.activity.scrollView.post(
                    new Runnable() {
                        @Override
                        public final void run() {
                            ScrollChangeListener.this.showCoachMark();
                        }
                    }
                );
        }
    }
}
