/*
 * Hosts a single sign-on page in a WebView and relays its page events to a NavigationView
 * presenter, which drives the screen back through the TicketCannedResponsesView callbacks: show or
 * hide the WebView, clear web data, open another login screen or finish. onCreate must inflate the
 * binding, run injection, read the launch extras, configure the WebView and attach the presenter
 * before loading the URL, because the WebView client calls the presenter on every page event. HTTP
 * auth challenges open a dialog fragment whose result feeds the platform's auth handler, and SSL
 * errors open an alert whose two buttons either proceed with the load or cancel it. onDestroy
 * disposes the presenter.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.base.BaseLoggedInActivity;
import app.login2.LoginIntents;
import app.ui.binding.WebViewBinding2;
import app.user.navigation.AppShortcutPublisher;
import deeplink.DeeplinkHost;
import ticket.view.TicketCannedResponsesView;
import ui.contract.NavigationView;
import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.login.fragment.HTTPAuthenticationDialogFragment;

public class LoginSsoActivity extends BaseLoggedInActivity implements TicketCannedResponsesView {

    /**
     * Page to open; when null, loadSsoUrl does nothing and the WebView stays blank.
     */
    private String ssoLoginUrl;
    /**
     * Optional prefill data for the auth dialog and the credentials screen; when null, both get no
     * placeholders and no username.
     */
    private DeeplinkHost thirdPartyInfo;
    /**
     * When true, onPrepareOptionsMenu hides the help item; a missing or null extra reads as false.
     */
    private boolean blockedNormalLogin;

    /**
     * Non-private so LoginSsoActivityInjector can assign it; onCreate dereferences it right after
     * injection, and every WebView callback uses it.
     */
    NavigationView presenter;

    AppShortcutPublisher shortcutPublisher;
    private WebViewBinding2 binding;

    @Override public void finishScreen() {
        finish();
    }

    @Override public void publishShortcuts() {
        shortcutPublisher.publishShortcuts();
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts login in a fresh task with the existing activities
     * removed, so this screen is not left on the back stack and no finish call is needed;
     * NO_ANIMATION skips the transition.
     */
    @Override public void openLogin() {
        Intent intent = LoginIntents.INSTANCE.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override public void showWebView() {
        binding.webView.setVisibility(View.VISIBLE);
    }

    @Override public void hideWebView() {
        binding.webView.setVisibility(View.GONE);
    }

    /**
     * Stores the three values under the same keys restoreState reads; the boxed Boolean goes in as
     * a Serializable, so a null blockedNormalLogin is stored as null and later reads back as
     * false.
     */
    public static Intent getStartIntent(Context context, String ssoLoginUrl, DeeplinkHost thirdPartyInfo, Boolean blockedNormalLogin) {
        Intent intent = new Intent(context, LoginSsoActivity.class);
        intent.putExtra("EXTRA_KEY_SSO_LOGIN_URL", ssoLoginUrl);
        intent.putExtra("EXTRA_THIRD_PARTY_MODEL", thirdPartyInfo);
        intent.putExtra("EXTRA_KEY_BLOCKED_NORMAL_LOGIN", blockedNormalLogin);
        return intent;
    }

    /**
     * onCreate passes the launch Intent's extras here; a null bundle leaves all three fields at
     * their defaults (null, null, false).
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            ssoLoginUrl = bundle.getString("EXTRA_KEY_SSO_LOGIN_URL");
            thirdPartyInfo = bundle.getParcelable("EXTRA_THIRD_PARTY_MODEL");
            blockedNormalLogin = bundle.getBoolean("EXTRA_KEY_BLOCKED_NORMAL_LOGIN");
        }
    }

    private void setupWebView() {
        setSupportActionBar(binding.toolbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.unable_connect_to_domain));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        // Keeps the platform's default user agent and appends a fixed app marker to its end.
        settings.setUserAgentString(settings.getUserAgentString() + "Talnero_Native_Android");

        // The client has to be set here, before onCreate calls loadSsoUrl, or the first page's
        // start, finish and error events would never reach the presenter.
        binding.webView.setWebViewClient(webViewClient);
    }

    /**
     * Reached through clearSsoWebData; it wipes cookies, saved form data, stored usernames and
     * passwords, HTTP-auth credentials, the WebView cache and two named database files, so a later
     * SSO attempt starts without the previous session's data.
     */
    private void clearWebData() {
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeAllCookie();

        WebViewDatabase db = WebViewDatabase.getInstance(this);
        // Each clear is guarded by its matching has-check, so stores that are already empty are
        // left alone.
        if (db != null) {
            if (db.hasFormData()) db.clearFormData();
            if (db.hasUsernamePassword()) db.clearUsernamePassword();
            if (db.hasHttpAuthUsernamePassword()) db.clearHttpAuthUsernamePassword();
        }

        // Passing true also removes the disk-cached files, not only the in-memory cache.
        binding.webView.clearCache(true);

        // deleteDatabase targets this app's private database files by name and simply returns
        // false when a file does not exist.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }

    private void loadSsoUrl() {
        if (ssoLoginUrl != null) {
            binding.webView.loadUrl(ssoLoginUrl);
        }
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Created on the thread that constructs the activity, the main thread, so the delayed runnable
     * shows its dialog on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Shows the progress dialog once the 500 ms delay from showDelayedLoading expires, unless
     * showLoadingDialog removed it first.
     */
    private Runnable loaderRunnable = new Runnable() {
        @Override public void run() {
            showProgressDialog();
        }
    };

    /**
     * Example: an HTTP auth challenge at t=0 schedules the dialog for t=500 ms; if
     * showLoadingDialog runs at t=200 ms, the pending runnable is removed and only that method's
     * dialog appears.
     */
    private void showDelayedLoading() {
        handler.postDelayed(loaderRunnable, 500);
    }

    @Override public void showLoadingDialog() {
        // Removing the pending runnable first keeps the delayed loader from opening a second
        // progress dialog on top of this one.
        handler.removeCallbacks(loaderRunnable);
        showProgressDialog(null, getString(R.string.loading), false);
    }

    //	Webview Client Callbacks
    private WebViewClient webViewClient = new WebViewClient() {
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reads the cookies that apply to the finished page's URL; CookieManager returns null
            // when there are none, and that null is passed on unchanged.
            String cookies = CookieManager.getInstance().getCookie(url);
            presenter.onCookiesLoaded(cookies);
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            presenter.onPageLoadStarted(url);
        }

        // This overload reports only that a load failed; the error code, description and failing
        // URL are not forwarded to the presenter.
        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            presenter.onPageLoadError();
        }

        // The platform handler stays pending until the dialog calls back: cancel aborts the
        // request, while login first reports the username to the presenter and then sends both
        // credentials.
        @Override public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            showDelayedLoading();

            showHttpAuthFragment(new HTTPAuthenticationDialogFragment.AuthListener() {
                @Override public void onCancel() {
                    handler.cancel();
                }

                @Override public void onLogin(String username, String password) {
                    presenter.onHttpAuthUsername(username);
                    handler.proceed(username, password);
                }
            });
        }

        // Starts from the handshake message and replaces it for each listed primary error type;
        // any other type keeps the handshake message as the alert title.
        @Override public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            String error_msg = getString(R.string.error_ssl_handshake);
            switch (error.getPrimaryError()) {
                case SslError.SSL_EXPIRED:
                    error_msg = getString(R.string.error_ssl_invalid);
                    break;
                case SslError.SSL_INVALID:
                    error_msg = getString(R.string.error_ssl_handshake);
                    break;
                case SslError.SSL_UNTRUSTED:
                    error_msg = getString(R.string.error_ssl_untrusted);
                    break;
                case SslError.SSL_IDMISMATCH:
                    error_msg = getString(R.string.error_ssl_mismatch);
                    break;
                case SslError.SSL_NOTYETVALID:
                    error_msg = getString(R.string.error_ssl_not_yet_valid);
                    break;
                case SslError.SSL_DATE_INVALID:
                    error_msg = getString(R.string.error_ssl_date_invalid);
                    break;
            }

            // Button labels are upper-cased with the default locale; OK lets the page keep loading
            // through handler.proceed, while cancel stops it through handler.cancel.
            showAlertDialog(
            /* title = */error_msg,
            /* message = */getString(R.string.continue_ssl),
            /* positive = */getString(R.string.dialog_ok).toUpperCase(),
            /* positiveclick = */v -> {
                ViewEventTracker.onViewClick(v);
                handler.proceed();
            },
            /* negative = */getString(R.string.cancel_button).toUpperCase(),
            /* negativeClick = */v -> {
                ViewEventTracker.onViewClick(v);
                handler.cancel();
            }, true);
        }
    };

    /**
     * Any dialog already added under the same tag is removed in the same transaction before the
     * new one is added, so repeated challenges leave at most one auth dialog attached. Without
     * thirdPartyInfo the dialog gets no placeholders and no username. commitAllowingStateLoss lets
     * the commit go through even after state has been saved.
     */
    private void showHttpAuthFragment(HTTPAuthenticationDialogFragment.AuthListener authListener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment httpAuthFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_HTTP_AUTHENTICATION");
        if (httpAuthFragment != null) {
            fragmentTransaction.remove(httpAuthFragment);
        }
        fragmentTransaction.add(thirdPartyInfo != null ? HTTPAuthenticationDialogFragment.newInstance(thirdPartyInfo.getUsernamePlaceholder(),
                thirdPartyInfo.getPasswordPlaceholder(),
                thirdPartyInfo.getSsoUsername(),
                authListener) : HTTPAuthenticationDialogFragment.newInstance(null, null, null, authListener), "FRAGMENT_TAG_HTTP_AUTHENTICATION");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Order matters: the binding must exist before setupWebView uses it, injection must precede
     * any presenter call, the extras must be read before loadSsoUrl needs the URL, and attachView
     * must run before the first page event.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding2.inflate(getLayoutInflater());
        setContentView(binding.content);

        TalneRoApp.get(this)
                .getAppComponent()
                .loginSsoComponentFactory()
                .create()
                .inject(this);

        restoreState(getIntent().getExtras());

        setupWebView();

        presenter.attachView(this);

        loadSsoUrl();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_sso, menu);
        return true;
    }

    @Override protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Help is forwarded to the presenter, home-as-up closes the screen, and any other item returns
     * false so the default handling applies.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_help: {
                result = true;
                onHelpClicked();
            }
            break;
            case android.R.id.home: {
                result = true;
                closeScreen();
            }
            break;
            default:
                result = false;
        }
        return result;
    }

    private void onHelpClicked() {
        presenter.onHelpClicked();
    }

    /**
     * Runs each time the menu is prepared and hides the help item whenever normal login is
     * blocked.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_help).setVisible(!blockedNormalLogin);
        return true;
    }

    @Override public void clearSsoWebData() {
        clearWebData();
    }

    /**
     * Passes the SSO username from the launch data, or null, to the credentials screen and
     * finishes this one so that back does not return to the web login.
     */
    @Override public void openCredentialsLogin() {
        startActivity(LoginCredentialsActivity.newIntent(this, thirdPartyInfo != null ? thirdPartyInfo.getSsoUsername() : null));
        finish();
    }

    /**
     * Content is set from the binding in onCreate rather than from a layout id.
     */
    @Override protected int getLayoutId() {
        return 0;
    }

    @Override protected View getRootView() {
        return binding.content;
    }
}
