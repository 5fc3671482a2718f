package app.login.contract;

import app.presenter.Presenter;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;
import ticket.attachment.Attachment2;

/**
 * Contract of the change planning presenter: planning, attachment download, plan edit and delete.
 */
public interface GoogleLoginView extends Presenter {
    void setPlanning(ChangePlanningViewModel planning, boolean isEditable);

    void downloadAttachment(Attachment2 attachment);

    void deletePlan(ChangePlanItemViewModel planItem);

    ChangePlanningViewModel getPlanning();

    void editPlan(ChangePlanItemViewModel planItem);

    void confirmDeletePlan(ChangePlanItemViewModel planItem);

    /**
     * The boolean and the view model are passed together when the plan editor returns.
     */
    void onPlanEdited(boolean isPlanEdited, ChangePlanItemViewModel planItem);
}
