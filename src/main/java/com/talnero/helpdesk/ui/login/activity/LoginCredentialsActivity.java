/*
 * Shows a username and password sign-in form and forwards each user action to an injected FormView
 * presenter, which answers through the TicketActionsView callbacks this activity implements.
 * onCreate inflates the binding, reads an optional prefilled username from the launching intent,
 * injects dependencies through the app component chain, wires views and listeners, and only then
 * attaches itself to the presenter, which is disposed in onDestroy. Google sign-in runs as a
 * separate activity started for a result, and the extras it returns go back to the presenter.
 * Touches on the password field's compound drawable switch it between masked and visible text,
 * with passwordVisible recording the current mode.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.user.navigation.AppShortcutPublisher;
import app.user.navigation.ViewUtils;

import ui.card.SnackbarBuilder;

import ticket.view.TicketActionsView;

import app.ui.binding.FormScrollBinding;

import ui.contract.FormView;

import app.base.BaseLoggedInActivity;

import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.ralrolor.googlesignin.GoogleSignInActivity;
import com.talnero.helpdesk.app.TalneRoApp;

import javax.inject.Inject;

public class LoginCredentialsActivity extends BaseLoggedInActivity implements TicketActionsView {
    /**
     * Written by newIntent and read by readLoginUserName, so both must use this same key for the
     * prefilled username to arrive.
     */
    private static final String EXTRA_KEY_LOGIN_USER_NAME = "EXTRA_KEY_LOGIN_USER_NAME";
    /**
     * Request code that onActivityResult matches to route the Google sign-in reply; any other code
     * is passed to the superclass.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST_ID = 1001;
    /**
     * Keys read from the Google sign-in reply; a missing success flag reads as false, and a
     * missing email or token reads as null.
     */
    private static final String EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS = "EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS";
    private static final String EXTRA_KEY_EMAIL = "EXTRA_KEY_EMAIL";
    private static final String EXTRA_KEY_ID_TOKEN = "EXTRA_KEY_ID_TOKEN";
    /**
     * Assigned in onCreate; getRootView and every view access assume onCreate has already run.
     */
    private FormScrollBinding binding;

    @Inject
    AppShortcutPublisher shortcutPublisher;

    @Inject
    FormView presenter;

    /**
     * Starts false, meaning masked; only onPasswordToggleTouch flips it, and its value decides
     * which way the next tap switches.
     */
    private boolean passwordVisible;
    /**
     * Stays null when the intent has no extras or no username, in which case the username field is
     * not prefilled.
     */
    private String loginUserName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_ID) {
            handleGoogleSignInResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleGoogleSignInResult(int resultCode, Intent data) {
        // A cancelled result or one without data is dropped without calling the presenter.
        if (resultCode == RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra(EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS, false);
            String email = data.getStringExtra(EXTRA_KEY_EMAIL);
            String idToken = data.getStringExtra(EXTRA_KEY_ID_TOKEN);
            presenter.showConfirmation(isSuccess, email, idToken);
        }
    }

    @Override
    protected int getLayoutId() {
        // The content view comes from the view binding in onCreate, not from a layout id.
        return 0;
    }

    @Override
    protected View getRootView() {
        return binding.scroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated first because readLoginUserName's follow-up setupViews and the listeners all
        // touch binding views.
        binding = FormScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.scroll);
        readLoginUserName(getIntent().getExtras());

        // Injection must come before attachView, which dereferences the injected presenter, and
        // before any click can reach it.
        TalneRoApp.getAppComponent(this)
                .getSessionComponent()
                .getLoginComponent()
                .getPresenterComponent()
                .inject(this);

        setupViews();
        setupListeners();
        // Footer, hint and the Google button start hidden; the presenter reveals them through
        // showPriority, selectTab and setMenuVisible.
        hideErrors();
        // Attached last so any callback the presenter makes right away finds the views and
        // listeners ready.
        presenter.attachView(this);
    }

    private void readLoginUserName(Bundle extras) {
        if (extras != null) {
            loginUserName = extras.getString(EXTRA_KEY_LOGIN_USER_NAME);
        }
    }

    private void setupViews() {
        // OR-ing the flag keeps the paint flags already set and only adds the underline.
        binding.name.setPaintFlags(binding.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (loginUserName != null) {
            ViewEventTracker.setTextValue(binding.notes, loginUserName);
        }
    }

    private void onBackButtonClicked(View v) {
        ViewEventTracker.onViewClick(v);
        goBack();
    }

    private void onLoginClicked(View v) {
        ViewEventTracker.onViewClick(v);
        login();
    }

    private void onForgotPasswordClicked(View v) {
        ViewEventTracker.onViewClick(v);
        forgotPassword();
    }

    private void onGoogleSignInClicked(View v) {
        ViewEventTracker.onViewClick(v);
        signInWithGoogle();
    }

    private void goBack() {
        onBackPressed();
    }

    private void forgotPassword() {
        presenter.dismissForm();
    }

    private void signInWithGoogle() {
        presenter.submitForm();
    }

    /**
     * Hides the keyboard, then passes the raw username and password text to the presenter with no
     * checks here.
     */
    private void login() {
        ViewUtils.hideKeyboard(this);
        presenter.showDialog(binding.notes.getText(), binding.input.getText());
    }

    // Toggles password visibility when the compound drawable of the password field is tapped
    private boolean onPasswordToggleTouch(View v, MotionEvent event) {
        // Only ACTION_UP is considered; for any other action this returns false so the field keeps
        // its normal touch handling.
        boolean isDrawableClicked = false;

        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Indices into the getCompoundDrawables array, whose order is left, top, right,
            // bottom.
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_RIGHT = 2;
            boolean isDrawableClickedOnRight = true;

            Drawable[] drawables = binding.input.getCompoundDrawables();
            // A right drawable wins over a left one. The tap counts when its raw X is at or beyond
            // the field's right edge minus right padding minus the drawable width, e.g. right
            // 1000, padding 120, width 72 gives a threshold of 808, so a tap at 850 hits.
            if (drawables[DRAWABLE_RIGHT] != null) {
                isDrawableClicked = event.getRawX() >=
                        binding.input.getRight() - binding.input.getTotalPaddingRight() - drawables[DRAWABLE_RIGHT].getBounds().width();

            } else if (drawables[DRAWABLE_LEFT] != null) {
                // Remembers the side so the replacement icon is placed on the same side as the one
                // tapped.
                isDrawableClickedOnRight = false;
                isDrawableClicked = event.getRawX() <=
                        binding.input.getLeft() + binding.input.getTotalPaddingLeft() + drawables[DRAWABLE_LEFT].getBounds().width();
            }

            if (isDrawableClicked) {
                if (!passwordVisible) {
                    // Reveal path: visible-password type without suggestions, no transformation,
                    // and the cursor is moved back to the end of the text.
                    binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    binding.input.setTransformationMethod(null);
                    binding.input.setSelection(binding.input.getText().length());

                    if (isDrawableClickedOnRight) {
                        binding.input.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                2131231222, 0);
                    } else {
                        binding.input.setCompoundDrawablesWithIntrinsicBounds(2131231222,
                                0, 0, 0);
                    }
                    passwordVisible = true;
                } else {
                    // Mask path restores the password type and transformation and likewise puts
                    // the cursor at the end.
                    binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.input.setTransformationMethod(new PasswordTransformationMethod());
                    binding.input.setSelection(binding.input.getText().length());

                    if (isDrawableClickedOnRight) {
                        binding.input.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                2131231332, 0);
                    } else {
                        binding.input.setCompoundDrawablesWithIntrinsicBounds(2131231332,
                                0, 0, 0);
                    }
                    passwordVisible = false;
                }
                // Returning true consumes the tap so the field does not also act on it.
                return true;
            }
        }

        return isDrawableClicked;
    }

    private void hideErrors() {
        binding.footer.setVisibility(View.GONE);
        binding.hint.setVisibility(View.GONE);
        binding.email.setVisibility(View.GONE);
    }

    /**
     * Emptying the username also clears the password, so a password never stays filled under a
     * blank username.
     */
    private void clearPasswordIfUsernameEmpty(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            ViewEventTracker.setTextValue(binding.input, "");
        }
    }

    /**
     * Maps avatar to back, save button to login, name to forgot password, email to Google sign-in,
     * password touches to the visibility toggle, and username edits to the password clearing.
     */
    private void setupListeners() {
        binding.avatar.setOnClickListener(v -> onBackButtonClicked(v));

        binding.saveButton.setOnClickListener(v -> onLoginClicked(v));

        binding.name.setOnClickListener(v -> onForgotPasswordClicked(v));

        binding.email.setOnClickListener(v -> onGoogleSignInClicked(v));

        binding.input.setOnTouchListener((v, event) -> onPasswordToggleTouch(v, event));

        ViewEventTracker.addTextChangedListener(binding.notes, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                clearPasswordIfUsernameEmpty(s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Presenter is disposed before the superclass tears the activity down.
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * A null userName is stored as a null extra, which readLoginUserName reads back as null,
     * leaving the field empty.
     */
    public static Intent newIntent(Context context, String userName) {
        Intent intent = new Intent(context, LoginCredentialsActivity.class);
        intent.putExtra(EXTRA_KEY_LOGIN_USER_NAME,userName);
        return intent;
    }

    @Override
    public void refreshMenu() {
        // Changes the save button label and disables it; dismissDialog is the counterpart that
        // restores a label and re-enables it.
        ViewEventTracker.setTextById(binding.saveButton, 2131886784);
        binding.saveButton.setEnabled(false);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the scroll view that getRootView also returns.
        new SnackbarBuilder(binding.scroll, message).build().show();
    }

    @Override
    public void selectTab(int textId) {
        // Shows the given message in the hint view and moves focus to the password field.
        binding.hint.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(binding.hint, getString(textId));
        binding.input.requestFocus();
    }

    @Override
    public void showPriority(int textId) {
        // Shows the given message in the footer and moves focus to the username field.
        binding.footer.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(binding.footer, getString(textId));
        binding.notes.requestFocus();
    }

    @Override
    public void finishScreen() {
        binding.footer.setVisibility(View.GONE);
        binding.hint.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // Presenter callback that publishes app shortcuts through the injected publisher.
        shortcutPublisher.publishShortcuts();
    }

    @Override
    public void hideLoading() {
        // Presenter callback that opens the forgot-info screen in forgot-password mode.
        startActivity(ForgotLoginInfoActivity.createIntent(this, ForgotLoginInfoActivity.ForgotInfoType.FORGOT_PASSWORD));
    }

    @Override
    public void showIdentifier(String clientId) {
        // Starts Google sign-in with the given client id; its reply arrives in onActivityResult
        // under GOOGLE_SIGN_IN_REQUEST_ID.
        startActivityForResult(GoogleSignInActivity.newIntent(this, clientId), GOOGLE_SIGN_IN_REQUEST_ID);
    }

    @Override
    public void dismissDialog() {
        ViewEventTracker.setTextById(binding.saveButton, 2131886628);
        binding.saveButton.setEnabled(true);
    }

    @Override
    public void setMenuVisible(boolean visible) {
        // Shows or hides the Google sign-in button that hideErrors hid at start.
        binding.email.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
