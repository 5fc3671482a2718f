/*
 * Callbacks for a plan item editor: name error display, retry and message dialogs, a description
 * request, reading attachments back, and finishing with the edited plan.
 */
package presentation.contract;

import app.presenter.AccountView;
import change.ChangePlanItemViewModel;

import java.util.List;

public interface ChangePlanItemFormView extends AccountView {

    void hideNameError();

    void showRetryMessage();

    void requestDescription();

    List getAttachments();

    void finishWithEditedPlan(ChangePlanItemViewModel plan);

    void showNameError(String errorMessage);

    void hideMessageDialog();
}
