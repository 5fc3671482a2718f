/*
 * Collects a helpdesk domain from the user and carries out the next login step that the injected
 * SearchView2 presenter reports through the TicketDetailsView callbacks implemented here. onCreate
 * reads a parcelable DeeplinkHost and a back-button flag from the intent, hands the host to the
 * deeplink component before injection, then sets up views and listeners and attaches to the
 * presenter. Depending on the callback it opens the credentials, SSO, help or forgot-URL screen,
 * or starts FreshIdSdk login with a PendingIntent aimed at NewFreshIdRedirectionHandlerActivity.
 * While a request runs, hideLoading disables the submit button and parks the domain field's key
 * listener in the view tag, and hideProgressDialog puts both back.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.user.navigation.ViewUtils;

import app.ui.binding.EditorFormBinding;

import app.base.BaseLoggedInActivity;

import ticket.view.TicketDetailsView;

import ui.contract.SearchView2;

import app.notifications.iris.IrisSetupLauncher;

import deeplink.DeeplinkHost;

import login.domain.LoginDomainExtraData;

import ui.tracking.ViewEventTracker;

import app.text.StringUtils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.MotionEvent;
import android.view.View;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.login.model.DomainDetail;
import com.dorvalin.freshidsession.FreshIdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginDomainActivity extends BaseLoggedInActivity implements TicketDetailsView {
    /**
     * Key written by both intent factories and read in readArguments.
     */
    private static final String EXTRA_KEY_LOGIN_INFO = "EXTRA_KEY_LOGIN_INFO";
    /**
     * Only newIntentWithBackButton writes this key; newIntent leaves it absent, so it reads as
     * false.
     */
    private static final String EXTRA_KEY_IS_BACK_BUTTON_NEEDED = "EXTRA_KEY_IS_BACK_BUTTON_NEEDED";
    private EditorFormBinding binding;

    @Inject
    SearchView2 presenter;

    @Inject
    IrisSetupLauncher launcher;

    /**
     * Null when the intent has no extras, and still passed as is to getDeeplinkComponent.
     */
    private DeeplinkHost loginInfo;
    /**
     * False by default, which leaves the back icon invisible and keeps exitApp from doing
     * anything.
     */
    private boolean isBackButtonNeeded;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return binding.footer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = EditorFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readArguments(getIntent().getExtras());

        // Depends on readArguments having run, since loginInfo is passed into the component here.
        TalneRoApp.getAppComponent(this)
                .getSessionComponent()
                .getLoginDomainComponent()
                .getDeeplinkComponent(loginInfo)
                .inject(this);

        setupViews();
        setupListeners();
        // Attached after views and listeners are set so early presenter callbacks find them ready.
        presenter.attachView(this);
    }

    private void readArguments(Bundle extras) {
        if (extras != null) {
            loginInfo = extras.getParcelable(EXTRA_KEY_LOGIN_INFO);
            isBackButtonNeeded = extras.getBoolean(EXTRA_KEY_IS_BACK_BUTTON_NEEDED, false);
        }
    }

    private void setupViews() {
        // The label stays hidden until selectPage or showError puts text in it, and showSkeleton
        // hides it again.
        binding.label.setVisibility(View.GONE);
        binding.helper.setPaintFlags(binding.helper.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // INVISIBLE rather than GONE keeps the icon's layout space when it is not shown.
        if (isBackButtonNeeded) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.INVISIBLE);
        }
    }

    private void onDomainSubmitted(View v) {
        ViewEventTracker.onViewClick(v);
        submitOrDomain();
    }

    private void onHelpdeskInfoClicked(View v) {
        ViewEventTracker.onViewClick(v);
        requestHelpdeskInfo();
    }

    private void onBackButtonClicked(View v) {
        ViewEventTracker.onViewClick(v);
        exitApp();
    }

    private void onSubmitClicked(View v) {
        ViewEventTracker.onViewClick(v);
        showHelpdeskURLInfo();
    }

    // When this screen is the only activity in the task, another screen is launched before finishing
    private void exitApp() {
        // Does nothing unless the back icon is visible.
        if (binding.icon.getVisibility() == View.VISIBLE) {
            // Takes the first task returned as the current one; the common screen is launched
            // without animation only when that task holds one activity and its top is this class.
            List<ActivityManager.RunningTaskInfo> taskInfo = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningTasks(10);
            if (taskInfo.get(0).numActivities == 1
                    && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                launcher.launchCommonScreen(this, Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
            } else {
                finish();
            }
        }
    }

    // Handles taps on the compound drawable of the domain field
    private boolean onClearDomainTouch(View v, MotionEvent event) {
        // Only ACTION_UP is checked; other actions return false and pass through to the field.
        boolean isDrawableClicked = false;

        if (event.getAction() == MotionEvent.ACTION_UP) {

            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_RIGHT = 2;

            Drawable[] drawables = binding.input.getCompoundDrawables();
            // Same hit test as the password toggle: right drawable preferred, tap must fall within
            // the drawable width measured in from the padded edge.
            if (drawables[DRAWABLE_RIGHT] != null) {
                isDrawableClicked = event.getRawX() >=
                        binding.input.getRight() - binding.input.getTotalPaddingRight() - drawables[DRAWABLE_RIGHT].getBounds().width();

            } else if (drawables[DRAWABLE_LEFT] != null) {
                isDrawableClicked = event.getRawX() <=
                        binding.input.getLeft() + binding.input.getTotalPaddingLeft() + drawables[DRAWABLE_LEFT].getBounds().width();
            }

            if (isDrawableClicked) {
                // A hit is consumed and reported to the presenter instead of being handled by the
                // field.
                presenter.showKeyboard();
                return true;
            }
        }

        return isDrawableClicked;
    }

    /**
     * Hides the keyboard and passes the raw domain text to the presenter; nothing is trimmed or
     * checked here.
     */
    private void submitOrDomain() {
        ViewUtils.hideKeyboard(this);
        presenter.setQuery(binding.input.getText());
    }

    private void requestHelpdeskInfo() {
        presenter.clearResults();
    }

    private void showHelpdeskURLInfo() {
        presenter.showNoResults();
    }

    private void setupListeners() {
        binding.submit.setOnClickListener(v -> onDomainSubmitted(v));

        binding.helper.setOnClickListener(v -> onHelpdeskInfoClicked(v));

        binding.icon.setOnClickListener(v -> onBackButtonClicked(v));

        binding.input.setOnTouchListener((v, event) -> onClearDomainTouch(v, event));
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    public static Intent newIntent(Context context,DeeplinkHost loginInfo) {
        Intent intent = new Intent(context, LoginDomainActivity.class);
        intent.putExtra(EXTRA_KEY_LOGIN_INFO,loginInfo);
        return intent;
    }

    /**
     * Same as newIntent but also sets the back-button flag.
     */
    public static Intent newIntentWithBackButton(Context context,DeeplinkHost loginInfo,boolean isBackButtonNeeded) {
        Intent intent = new Intent(context, LoginDomainActivity.class);
        intent.putExtra(EXTRA_KEY_LOGIN_INFO,loginInfo);
        intent.putExtra(EXTRA_KEY_IS_BACK_BUTTON_NEEDED,isBackButtonNeeded);
        return intent;
    }

    @Override
    public void selectPage(int textId) {
        binding.label.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(binding.label, getString(textId));
    }

    @Override
    public void showError(int errorTextId, String email) {
        binding.label.setVisibility(View.VISIBLE);
        // The message resource is used as a format string with the email filling its placeholder.
        ViewEventTracker.setTextValue(binding.label, String.format(getString(errorTextId), email));
    }

    @Override
    public void showTitle(String email) {
        // Opens the credentials screen with the given email prefilled as the username.
        startActivity(LoginCredentialsActivity.newIntent(this, email));
    }

    /**
     * Request code of the PendingIntent; with FLAG_UPDATE_CURRENT, each login reuses the matching
     * PendingIntent and replaces its extras.
     */
    private static final int GOOGLE_AUTHENTICATION_SERVICE_ID = 994400;

    @Override
    public void showDomainDetails(DomainDetail domainDetail, LoginDomainExtraData loginDomainExtraData) {
        // Slug is added only when non-empty; prompt falls back to consent when empty, so
        // loginParams always carries a prompt.
        Map<String, String> loginParams = new HashMap<>();
        if(StringUtils.isNotEmpty(domainDetail.getOrgV2Slug()))
            loginParams.put("slug", domainDetail.getOrgV2Slug());

        if(StringUtils.isNotEmpty(domainDetail.getOrgV2Prompt()))
            loginParams.put("prompt", domainDetail.getOrgV2Prompt());
        else
            loginParams.put("prompt","consent");


        Intent newIntent = new Intent(this, NewFreshIdRedirectionHandlerActivity.class);
        newIntent.putExtra("authentication_browser_name", loginDomainExtraData.getAuthenticationBrowserName());
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // only there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    GOOGLE_AUTHENTICATION_SERVICE_ID,
                    newIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    GOOGLE_AUTHENTICATION_SERVICE_ID,
                    newIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // baseUrl stays null without a default SSO URL; otherwise it is rebuilt from host and path
        // only, forcing https and dropping any port, query or fragment.
        String baseUrl = null;
        if(StringUtils.isNotEmpty(domainDetail.getDefaultSsoUrl())) {
            Uri uri = Uri.parse(domainDetail.getDefaultSsoUrl());
            baseUrl = "https://" + uri.getHost() + uri.getPath();
        }

        // Passes the base URL, org domain, client id, a fixed custom-scheme redirect URI, the
        // params, the browser package list and the PendingIntent to the SDK.
        FreshIdSdk.login(
                this,
                baseUrl,
                domainDetail.getOrgDomain(),
                domainDetail.getOrgV2ClientId(),
                Uri.parse("com.ralrolor.talnero://login"),
                loginParams,
                loginDomainExtraData.getAuthenticationBrowserPackageList(),
                pendingIntent
        );
    }

    @Override
    public void showContent() {
        // Positive button leads to onSubmitClicked and then presenter.showNoResults; the negative
        // button has no listener.
        showAlertDialog(
                getString(2131887270),
                getString(2131887269),
                getString(2131886797).toUpperCase(),
                v -> onSubmitClicked(v), getString(2131886763).toUpperCase(),
                null,
                false
        );
    }

    @Override
    public void retryLoading() {
        // Opens the static helpdesk URL info screen.
        startActivity(LoginHelpdeskURLInfoScreen.newIntent(this));
    }

    @Override
    public void showUpdateDialog(String url, DeeplinkHost loginInfo, Boolean isSamlOnly) {
        // Opens the SSO screen with the URL, host info and SAML-only flag supplied by the
        // presenter.
        startActivity(LoginSsoActivity.getStartIntent(this, url, loginInfo, isSamlOnly));
    }

    @Override
    public void hideUpdateDialog() {
        // Opens the forgot-info screen in forgot-helpdesk-URL mode.
        startActivity(ForgotLoginInfoActivity.createIntent(this, ForgotLoginInfoActivity.ForgotInfoType.FORGOT_HELPDESK_URL));
    }

    @Override
    public void hideProgressDialog() {
        // Relies on hideLoading having saved the key listener in the tag; restores label, typing
        // and the clickable, enabled submit button.
        ViewEventTracker.setTextById(binding.submit, 2131886788);
        binding.input.setKeyListener((KeyListener) binding.input.getTag());
        binding.submit.setClickable(true);
        binding.submit.setEnabled(true);
    }

    @Override
    public void hideLoading() {
        // Disabling and unclicking the button stops repeat submits while the request runs.
        binding.submit.setEnabled(false);
        binding.submit.setClickable(false);

        // Save the listener in the tag before nulling it. Nulling blocks typing while the request
        // runs, and hideProgressDialog restores it from the tag.
        binding.input.setTag(binding.input.getKeyListener());
        binding.input.setKeyListener(null);

        ViewEventTracker.setTextById(binding.submit, 2131886784);
    }

    @Override
    public void showSubjectText(String subject) {
        ViewEventTracker.setTextValue(binding.input, subject);
        // Puts the cursor after the last character; subject must not be null.
        binding.input.setSelection(subject.length());
    }

    @Override
    public void showSkeleton() {
        binding.label.setVisibility(View.GONE);
    }
}
