package app.sync;

import java.util.List;

import account.ModuleType2;
import app.presenter.AccountView;

public interface SyncStatusView extends AccountView {
    void showSyncList(List items);
    /**
     * Four String arguments follow the state; passing them in the wrong order compiles without
     * error.
     */
    void showSyncDetails(ModuleType2 state, String progress, String status, String time, String confirmation);
    void setSyncFlags(boolean isProcessing, boolean hasError);

    void showSyncPaused();
    void showSyncResumed();
    void showSyncStart();
    void showSyncConflict(ModuleType2 module, String steps, String confirmation);
    void showSyncRetry();
    void showSyncEmpty();
    void showSyncFailures(List failures);
    void showError(String message);
    void showMessage(String message);
}
