package app.sync;

import java.util.List;

import account.ModuleType2;
import app.presenter.AccountView;

public interface SyncDetailView extends AccountView {
    void showDetailList(List items);
    /**
     * Four Strings in a row follow the state; a swap among them still compiles.
     */
    void showDetailDialog(ModuleType2 state, String progress, String status, String time, String confirmation, boolean syncError);
    void showDetailFailures(List failures);
    void showDetailPosition(int position);
    void showDetailCount(int count);
    void showDetailResumed();
    void showDetailDone();
    void showDetailEmpty();
    void showError(String message);
    void showMessage(String message);
}
