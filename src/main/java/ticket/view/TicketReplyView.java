package ticket.view;

import app.presenter.LoadingErrorView;
import deeplink.DeeplinkHost;

/**
 * Reply screen contract; attaching and previewing files both take a DeeplinkHost value.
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
