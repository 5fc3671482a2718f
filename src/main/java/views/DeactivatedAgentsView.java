package views;

import app.presenter.ErrorView;

/**
 * Host of the deactivated-agents load: told when the whole list has been saved.
 */
public interface DeactivatedAgentsView extends ErrorView {

    void closeService();
}
