package app.login.contract;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.form.ChangeWindowViewModel;
import app.presenter.Presenter;

/**
 * Contract of the change detail presenter: loading the change, maintenance windows and results of
 * the screens it opens.
 */
public interface SsoLoginView extends Presenter {
    void mapMaintenanceWindow(ChangeWindowViewModel window);

    void loadChangeWithAction(String pendingAction);

    void onChangeEdited(boolean isUpdated);

    void onCisChanged(boolean isUpdated);

    void onTicketsUpdated(boolean isUpdated);

    void onTasksUpdated(boolean isUpdated);

    void reloadChange();

    /**
     * Lets the view produce the response for a request made by the embedded page.
     */
    WebResourceResponse interceptRequest(WebResourceRequest request);

    void onDetailRefreshed();

    void reloadMaintenanceWindows();

    void onCisSaved(boolean isUpdated);
}
