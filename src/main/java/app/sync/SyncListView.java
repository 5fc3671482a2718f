/*
 * View contract that shows sync items and signals that syncing is done.
 */
package app.sync;

import java.util.List;

import app.presenter.AccountView;

public interface SyncListView extends AccountView {
    void showSyncItems(List items);
    void showSyncDone();
}
