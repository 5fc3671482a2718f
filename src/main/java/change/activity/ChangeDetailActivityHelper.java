/*
 * Writes a WorkspaceLoginView straight into the presenter field of a ChangeDetailActivity,
 * replacing whatever presenter it held.
 */
package change.activity;

import app.login.contract.WorkspaceLoginView;

import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;

public abstract class ChangeDetailActivityHelper {

    public static void setDetail(ChangeDetailActivity activity, WorkspaceLoginView workspaceLoginView) {
        activity.presenter = workspaceLoginView;
    }
}
