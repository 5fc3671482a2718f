package ui.contract;

import app.presenter.Presenter;

/**
 * Navigation by route string or external URL, plus back, close and toast messages.
 */
public interface NavigationView extends Presenter {
    public void navigateBack();
    public void navigateTo(String route);
    public void openUrl(String url);
    public void closeScreen();
    public void showToast(String message);
}
