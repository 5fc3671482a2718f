package common;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.ProgressDialogFragment;
import app.presenter.ErrorView;

import com.talnero.helpdesk.ui.common.fragment.FSAlertDialogFragment;

import ui.card.SnackbarBuilder;

/**
 * Base of every screen fragment: progress, message and alert dialogs, the ErrorView reports, and
 * snackbars on the fragment's content view. The dialogs are child fragments, so they go with this fragment.
 */
public abstract class CommonFragment extends Fragment implements ErrorView {
    private static final String TAG_PROGRESS_DIALOG = "TAG_PROGRESS_DIALOG";
    private static final String TAG_MESSAGE_DIALOG = "TAG_MESSAGE_DIALOG";
    private static final String TAG_ALERT_DIALOG = "TAG_ALERT_DIALOG";

    // Held directly rather than looked up by tag, so a dialog whose show is still pending can be
    // dismissed too.
    private DialogFragment progressDialog;
    private DialogFragment messageDialog;

    /**
     * Id of the view group that holds the fragment's error view; 0 when it has none.
     */
    protected abstract int getLayoutResId();

    /**
     * The view that snackbars attach to.
     */
    protected abstract View getContentView();

    public void showProgressDialog(String title, String message, boolean cancelable) {
        // Only one progress dialog is shown at a time; a new one replaces the old.
        hideProgressDialog();
        progressDialog = new ProgressDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable2(cancelable)
                .build();
        progressDialog.show(getChildFragmentManager(), TAG_PROGRESS_DIALOG);
    }

    public void hideProgressDialog() {
        progressDialog = dismiss(progressDialog);
    }

    public void showMessageDialog(String title, String message, boolean cancelable) {
        dismissMessageDialog();
        messageDialog = new FSAlertDialogFragment.AlertDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .setCancelable(cancelable)
                .create();
        messageDialog.show(getChildFragmentManager(), TAG_MESSAGE_DIALOG);
    }

    public void dismissMessageDialog() {
        messageDialog = dismiss(messageDialog);
    }

    /**
     * Either button dismisses the dialog after its listener, if any, has run.
     */
    public void showAlertDialog(String title, String message, String positiveText,
                                View.OnClickListener positiveListener, String negativeText,
                                View.OnClickListener negativeListener, boolean cancelable) {
        new FSAlertDialogFragment.AlertDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create()
                .show(getChildFragmentManager(), TAG_ALERT_DIALOG);
    }

    /**
     * The error comes as a message dialog with the title; the plain dialog has no room for the icon.
     */
    @Override
    public void showErrorDialog(int icon, int title, int message) {
        showErrorDialogWithMessage(icon, title, getString(message));
    }

    @Override
    public void showErrorDialogWithMessage(int icon, int title, String message) {
        showMessageDialog(getString(title), message, true);
    }

    @Override
    public void showErrorToast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown as a snackbar on the content view.
     */
    @Override
    public void showToastMessage(String message) {
        new SnackbarBuilder(getContentView(), message).build().show();
    }

    private static DialogFragment dismiss(DialogFragment dialog) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        return null;
    }
}
