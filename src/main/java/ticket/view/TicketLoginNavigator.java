package ticket.view;

import app.presenter.LoadingErrorView;

/**
 * Screen contract for returning, showing progress or moving to login for a domain.
 */
public interface TicketLoginNavigator extends LoadingErrorView {
    void publishShortcuts();

    void hideProgress();

    void gotoLoginScreen(String domain);

    /**
     * Static helpers that apply the default argument of gotoLoginScreen for callers without one.
     */
    abstract class DefaultImpls {
        // Default-argument bridge: bit 0 of the mask marks domain as omitted.
        public static void gotoLoginScreenDefault(TicketLoginNavigator ticketLoginNavigator, String domain, int defaultsMask, Object handler) {
            // A non-null handler means a super call, which this helper cannot route.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gotoLoginScreen");
            }
            if ((defaultsMask & 1) != 0) {
                domain = null;
            }
            ticketLoginNavigator.gotoLoginScreen(domain);
        }
    }
}
