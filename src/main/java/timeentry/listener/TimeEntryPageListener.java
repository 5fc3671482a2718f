/*
 * Presenter contract adding retry and page-change callbacks.
 */
package timeentry.listener;

import app.presenter.Presenter;

public interface TimeEntryPageListener extends Presenter {
    void onRetry();

    void onPageChanged(int i);
}
