/*
 * Shows a non-cancelable, full-width dialog that asks for HTTP credentials and reports the outcome
 * to an AuthListener. newInstance calls configure, which stores the placeholder texts and the
 * prefilled username in the fragment arguments and keeps the listener in a field. onCreate reads
 * the arguments back, and onActivityCreated copies the non-empty values into the views that
 * ButterKnife bound in onCreateView. Each button notifies the listener, when there is one, and
 * then dismisses the dialog. onDestroyView releases the bindings.
 */
package com.talnero.helpdesk.ui.login.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import ui.tracking.ViewEventTracker;

public class HTTPAuthenticationDialogFragment extends DialogFragment {
    private Unbinder unbinder;
    private String usernamePlaceholder;
    private String passwordPlaceholder;
    private String username;
    /**
     * Set only through configure and not written to the arguments, so both button handlers check
     * it for null before calling it.
     */
    private AuthListener listener;

    /**
     * ButterKnife assigns these in onCreateView and sets them back to null on unbind, so they are
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.tv_password_hint) TextView tvPasswordHint;
    @BindView(R.id.tv_username_hint) TextView tvUsernameHint;

    public interface AuthListener {
        void onLogin(String username, String password);

        void onCancel();
    }

    public static HTTPAuthenticationDialogFragment newInstance(
            String usernamePlaceholder,
            String passwordPlaceholder,
            String username,
            AuthListener listener) {
        HTTPAuthenticationDialogFragment dlgFragment = new HTTPAuthenticationDialogFragment();
        dlgFragment.configure(usernamePlaceholder, passwordPlaceholder, username, listener);
        return dlgFragment;
    }

    /**
     * Uses the same keys configure wrote. A null bundle leaves the fields unchanged, and a missing
     * key yields null.
     */
    private void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            usernamePlaceholder = bundle.getString("EXTRA_KEY_USER_NAME_PLACEHOLDER");
            passwordPlaceholder = bundle.getString("EXTRA_KEY_PASSWORD_PLACEHOLDER");
            username = bundle.getString("EXTRA_KEY_USER_NAME");
        }
    }

    /**
     * Null or empty values leave the layout's own text in place; for example, a null username
     * leaves etUsername as inflated. setCancelable(false) makes the dialog ignore back presses and
     * outside touches, so only the login or cancel button can close it.
     */
    private void populateHints() {
        if (!TextUtils.isEmpty(usernamePlaceholder)) ViewEventTracker.setTextValue(tvUsernameHint, usernamePlaceholder);
        if (!TextUtils.isEmpty(passwordPlaceholder)) ViewEventTracker.setTextValue(tvPasswordHint, passwordPlaceholder);
        if (!TextUtils.isEmpty(username)) ViewEventTracker.setTextValue(etUsername, username);
        setCancelable(false);
    }

    protected void configure(
            String usernamePlaceholder,
            String passwordPlaceholder,
            String username,
            AuthListener listener
    ) {
        // The strings go into the arguments so they are still there when the framework recreates
        // the fragment. setArguments has to run before the fragment is attached.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY_USER_NAME_PLACEHOLDER", usernamePlaceholder);
        bundle.putString("EXTRA_KEY_PASSWORD_PLACEHOLDER", passwordPlaceholder);
        bundle.putString("EXTRA_KEY_USER_NAME", username);
        setArguments(bundle);

        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so the bound views exist by the time the hints are written.
        populateHints();
    }

    @OnClick(R.id.btn_cancel) public void onCancelClicked() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Removes the title bar; theme 0 keeps the default theme that DialogFragment chooses for
        // this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Fetch previous arguments
        restoreArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the DialogFragment places the returned view into its
        // dialog itself.
        View view = inflater.inflate(2131493049, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the binding's view references before the superclass tears down the view. A second
        // unbind on the same Unbinder throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_login) public void onLoginClicked() {
        if (listener != null) {
            // Passes the raw field text, which may be an empty string; nothing is validated here.
            listener.onLogin(etUsername.getText().toString(), etPassword.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window may be absent, so both are checked before the window is
        // resized to match the parent's width with content height.
        if (dialog != null && dialog.getWindow() != null) {
            // show dialog at full width
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
