/*
 * Callbacks for a change's planning section: show planning content with an editable flag, open the
 * plan editor, and update a plan item or confirm its deletion. Wait dialogs, messages and file
 * downloads are covered too.
 */
package presentation.contract;

import app.presenter.AccountView;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;

public interface ChangePlanningView extends AccountView {

    void openPlanEditor(String changeId, ChangePlanItemViewModel planningItem);

    void showPlanning(ChangePlanningViewModel planningContent, boolean isEditable);

    void showWaitDialog();

    /**
     * Both arguments are strings: the file name and the URL.
     */
    void downloadFile(String fileName, String url);

    void showMessage(String reasonLocalized);

    void updatePlanItem(ChangePlanItemViewModel changePlanItemViewModel);

    void confirmPlanDelete(ChangePlanItemViewModel changePlanItemViewModel);

    /**
     * Takes a numeric download id rather than the file name and URL that downloadFile uses.
     */
    void openDownload(long downloadId);

    void hideWaitDialog();
}
