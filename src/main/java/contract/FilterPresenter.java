package contract;

import app.presenter.Presenter;

/**
 * The filter settings sheet's presenter: whether the "visible to" choice may be shown, and the
 * workspace name the sheet offers as a visibility option.
 */
public interface FilterPresenter extends Presenter {
    void checkCanShowVisibleToOption();

    String getWorkspaceName(String workspaceId);
}
