package app.login.contract;

import app.presenter.Presenter;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;
import ticket.attachment.Attachment2;

/**
 * View contract for Google sign-in: result, error, account and button state.
 */
public interface GoogleLoginView extends Presenter {
    void showGoogleResult(ChangePlanningViewModel account, boolean searchState);

    void showGoogleError(Attachment2 errorMessage);

    void showGoogleAccount(ChangePlanItemViewModel account);

    ChangePlanningViewModel getGoogleAccount();

    void showGoogleSignIn(ChangePlanItemViewModel clientId);

    void hideGoogleSignIn(ChangePlanItemViewModel clientId);

    /**
     * The boolean and the view model are passed together to set the button state.
     */
    void setGoogleButtonState(boolean data, ChangePlanItemViewModel nonTrivialBooleanState);
}
