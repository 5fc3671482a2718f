package dialog;

import android.app.Dialog;

/**
 * Holds the dialog shown over the current session, so that a switch of user or a logout can close
 * it before the next screen opens.
 */
public class DialogNavigator {
    private Dialog dialog;

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
