/*
 * View contract for listing watchers, a titled field dialog shown or hidden by a flag, progress
 * visibility and refreshing the watcher list.
 */
package ticket.view;

import app.presenter.LoadingErrorView;

import java.util.List;

public interface TicketWatchersView extends LoadingErrorView {
    void showFieldDialog(boolean show, String title, String message);

    void showProgress();

    void hideProgress();

    void showWatchers(List list);

    void refreshWatchers();
}
