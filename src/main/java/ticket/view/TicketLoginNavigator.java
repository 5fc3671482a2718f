package ticket.view;

import app.presenter.LoadingErrorView;

/**
 * Screen contract for publishing shortcuts, hiding progress or moving to login with a message.
 */
public interface TicketLoginNavigator extends LoadingErrorView {
    void publishShortcuts();

    void hideProgress();

    void gotoLoginScreen(String message);

    /**
     * Static helpers that apply the default argument of gotoLoginScreen for callers without one.
     */
    abstract class DefaultImpls {
        // Default-argument bridge: bit 0 of the mask marks message as omitted.
        public static void gotoLoginScreenDefault(TicketLoginNavigator ticketLoginNavigator, String message, int defaultsMask, Object handler) {
            // A non-null handler means a super call, which this helper cannot route.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gotoLoginScreen");
            }
            if ((defaultsMask & 1) != 0) {
                message = null;
            }
            ticketLoginNavigator.gotoLoginScreen(message);
        }
    }
}
