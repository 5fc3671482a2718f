package contract;

import app.presenter.Presenter;

/**
 * Presenter of an auto-complete user field: typed queries search the users of one workspace.
 */
public interface AutoCompleteUserContract extends Presenter {

    void onQueryChanged(String query);

    void setWorkspaceId(String id);
}
