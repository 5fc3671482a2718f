package app.login.contract;

import app.presenter.Presenter;

/**
 * Contract of the change plan edit presenter: submitting the plan and saving its description.
 */
public interface SsoLoginStepView extends Presenter {
    void saveDescription(String description);

    void submitPlan();
}
