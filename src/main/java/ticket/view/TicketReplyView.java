package ticket.view;

import app.presenter.LoadingErrorView;
import deeplink.DeeplinkHost;

/**
 * Splash screen contract; opening the login domain and onboarding screens both take a DeeplinkHost
 * value.
 */
public interface TicketReplyView extends LoadingErrorView {
    void openLogin();

    void showNoInternetDialog();

    void showToast(String message);

    void loadUserDetails();

    void openLoginDomain(DeeplinkHost deeplinkHost);

    void openHome();

    void openOnboarding(DeeplinkHost deeplinkHost);
}
