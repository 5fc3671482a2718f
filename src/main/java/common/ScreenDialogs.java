package common;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.ProgressDialogFragment;

import com.talnero.helpdesk.ui.common.fragment.FSAlertDialogFragment;

import java.util.function.Supplier;

/**
 * The progress, message and alert dialogs of one screen (CommonActivity or CommonFragment), shown
 * in the fragment manager that the screen hands in.
 */
final class ScreenDialogs {
    private static final String TAG_PROGRESS_DIALOG = "TAG_PROGRESS_DIALOG";
    private static final String TAG_MESSAGE_DIALOG = "TAG_MESSAGE_DIALOG";
    private static final String TAG_ALERT_DIALOG = "TAG_ALERT_DIALOG";

    private final Supplier<FragmentManager> fragmentManager;
    // Held directly rather than looked up by tag, so a dialog whose show is still pending can be
    // dismissed too.
    private DialogFragment progressDialog;
    private DialogFragment messageDialog;

    ScreenDialogs(Supplier<FragmentManager> fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    void showProgressDialog(String title, String message, boolean cancelable) {
        // Only one progress dialog is shown at a time; a new one replaces the old.
        hideProgressDialog();
        progressDialog = new ProgressDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable2(cancelable)
                .build();
        progressDialog.show(fragmentManager.get(), TAG_PROGRESS_DIALOG);
    }

    void hideProgressDialog() {
        progressDialog = dismiss(progressDialog);
    }

    void showMessageDialog(String title, String message, String okText, boolean cancelable) {
        dismissMessageDialog();
        messageDialog = new FSAlertDialogFragment.AlertDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setCancelable(cancelable)
                .create();
        messageDialog.show(fragmentManager.get(), TAG_MESSAGE_DIALOG);
    }

    void dismissMessageDialog() {
        messageDialog = dismiss(messageDialog);
    }

    /**
     * Either button dismisses the dialog after its listener, if any, has run.
     */
    void showAlertDialog(String title, String message, String positiveText,
                         View.OnClickListener positiveListener, String negativeText,
                         View.OnClickListener negativeListener, boolean cancelable) {
        new FSAlertDialogFragment.AlertDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create()
                .show(fragmentManager.get(), TAG_ALERT_DIALOG);
    }

    private static DialogFragment dismiss(DialogFragment dialog) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        return null;
    }
}
