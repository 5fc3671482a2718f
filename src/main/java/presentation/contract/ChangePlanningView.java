package presentation.contract;

import app.presenter.AccountView;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;

public interface ChangePlanningView extends AccountView {

    void showChoice(String title, ChangePlanItemViewModel planningItem);

    /**
     * isEditable is supplied alongside the content on every call.
     */
    void showToggleState(ChangePlanningViewModel planningContent, boolean isEditable);

    void showDone();

    /**
     * Both arguments are strings, including the close flag.
     */
    void showPair(String planningItem, String canCloseForm);

    void showMessage(String reasonLocalized);

    void showSelected(ChangePlanItemViewModel changePlanItemViewModel);

    void showDeselected(ChangePlanItemViewModel changePlanItemViewModel);

    void showDuration(long totalDuration);

    void showCancel();
}
