package app.login.contract;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.form.ChangeWindowViewModel;
import app.presenter.Presenter;

/**
 * View contract for the web-based SSO page and its fallback form.
 */
public interface SsoLoginView extends Presenter {
    void showWebError(ChangeWindowViewModel message);

    void loadUrl(String loginUrl);

    void setLoginEnabled(boolean isEnabled);

    void setPasswordVisible(boolean isEnabled);

    void setWebVisible(boolean isVisible);

    void setProgressVisible(boolean isVisible);

    void reloadPage();

    /**
     * Lets the view produce the response for a request made by the embedded page.
     */
    WebResourceResponse interceptRequest(WebResourceRequest request);

    void showWebLoginPage();

    void showSsoForm();

    void setSubmitEnabled(boolean isEnabled);
}
