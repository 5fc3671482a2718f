package common;

import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.ErrorView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSErrorView;

import ui.card.SnackbarBuilder;

/**
 * Base of every screen: progress, message and alert dialogs, the ErrorView reports, snackbars on
 * the root view, and the error screen shown in the view group that getLayoutId names.
 */
public abstract class CommonActivity extends AppCompatActivity implements ErrorView {
    private final ScreenDialogs dialogs = new ScreenDialogs(this::getSupportFragmentManager);
    private FSErrorView errorView;

    /**
     * Id of the view group that holds the error screen; 0 when the screen has none.
     */
    protected abstract int getLayoutId();

    /**
     * The view that snackbars attach to.
     */
    protected abstract View getRootView();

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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown as a snackbar on the root view.
     */
    @Override
    public void showToastMessage(String message) {
        new SnackbarBuilder(getRootView(), message).build().show();
    }

    /**
     * Shows an error view in the view group that getLayoutId names, on top of what it holds;
     * nothing happens when the screen has no such group.
     */
    public void showErrorScreen(int iconResId, int titleResId, int messageResId) {
        showErrorCardView(iconResId, getString(titleResId), getString(messageResId));
    }

    public void showErrorCardView(int iconResId, String title, String message) {
        ViewGroup container = getLayoutId() == 0 ? null : findViewById(getLayoutId());
        if (container == null) {
            return;
        }
        if (errorView == null) {
            errorView = new FSErrorView(this, iconResId, title, message);
            container.addView(errorView);
        } else {
            errorView.setContent(iconResId, title, message);
        }
        container.setVisibility(View.VISIBLE);
    }
}
