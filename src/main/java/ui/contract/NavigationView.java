package ui.contract;

import app.presenter.Presenter;

/**
 * The SSO web login presenter: page start, page error, cookies, HTTP auth username and help.
 */
public interface NavigationView extends Presenter {
    public void onHelpClicked();
    public void onPageLoadStarted(String url);
    public void onHttpAuthUsername(String username);
    public void onPageLoadError();
    public void onCookiesLoaded(String cookies);
}
