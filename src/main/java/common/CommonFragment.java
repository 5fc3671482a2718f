package common;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talnero.helpdesk.R;

import app.presenter.ErrorView;


import ui.card.SnackbarBuilder;

/**
 * Base of every screen fragment: progress, message and alert dialogs, the ErrorView reports, and
 * snackbars on the fragment's content view. The dialogs are child fragments, so they go with this fragment.
 */
public abstract class CommonFragment extends Fragment implements ErrorView {
    private final ScreenDialogs dialogs = new ScreenDialogs(this::getChildFragmentManager);

    /**
     * Id of the view group that holds the fragment's error view; 0 when it has none.
     */
    protected abstract int getLayoutResId();

    /**
     * The view that snackbars attach to.
     */
    protected abstract View getContentView();

    public void showProgressDialog() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    public void showProgressDialog(String title, String message, boolean cancelable) {
        dialogs.showProgressDialog(title, message, cancelable);
    }

    public void hideProgressDialog() {
        dialogs.hideProgressDialog();
    }

    public void showMessageDialog(String title, String message, boolean cancelable) {
        dialogs.showMessageDialog(title, message, getString(android.R.string.ok), cancelable);
    }

    public void dismissMessageDialog() {
        dialogs.dismissMessageDialog();
    }

    /**
     * Either button dismisses the dialog after its listener, if any, has run.
     */
    public void showAlertDialog(String title, String message, String positiveText,
                                View.OnClickListener positiveListener, String negativeText,
                                View.OnClickListener negativeListener, boolean cancelable) {
        dialogs.showAlertDialog(title, message, positiveText, positiveListener, negativeText, negativeListener, cancelable);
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
}
