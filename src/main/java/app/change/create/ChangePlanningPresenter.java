package app.change.create;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;

import app.core.util.UnitValue;

import app.formfield.FormFieldMapper;

import app.login.contract.GoogleLoginView;

import app.presenter.BaseAccountPresenter;

import app.presenter.ErrorView;

import app.presenter.Schedulers;

import android.content.Context;

import change.ChangePlanItemViewModel;

import change.ChangePlanningViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.AttachmentUrl;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;

import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import interactor.ChangeInteractor3;

import presentation.contract.ChangePlanningView;

import ticket.attachment.Attachment2;

import app.text.StringUtils;

/**
 * Presenter for a change's planning items. It keeps the model last given to setPlanning in
 * planningFields and mirrors item edits into it. Items are cleared on the server when a change ID
 * exists, and only locally otherwise.
 */
public class ChangePlanningPresenter extends BaseAccountPresenter implements GoogleLoginView {
    private Context context;
    private String changeId;
    private ChangePlanningViewModel planningFields;
    private ChangeInteractor changeInteractor;
    private FSCommonInteractor commonInteractor;
    private AnalyticsTracker analytics;
    private ChangeInteractor3 planningFieldsSource;

    public ChangePlanningPresenter(
            UserInteractor userInteractor,
            Context context,
            FSCommonInteractor commonInteractor,
            ChangeInteractor changeInteractor,
            AnalyticsTracker analytics,
            String changeId,
            ChangeInteractor3 planningFieldsSource
    ) {
        super(userInteractor);
        this.context = context;
        this.changeId = changeId;
        this.commonInteractor = commonInteractor;
        this.changeInteractor = changeInteractor;
        this.analytics = analytics;
        this.planningFieldsSource = planningFieldsSource;
    }

    /**
     * GoogleLoginView
     */

    @Override
    public void editPlan(final ChangePlanItemViewModel selectedItem) {
        if (view != null) {
            ((ChangePlanningView) view).openPlanEditor(changeId, selectedItem);
        }
    }

    @Override
    public void confirmDeletePlan(final ChangePlanItemViewModel selectedItem) {
        if (view != null) {
            ((ChangePlanningView) view).confirmPlanDelete(selectedItem);
        }
    }

    /**
     * Clears the selected plan item. With a change ID, the view gets showWaitDialog and a delete request
     * is sent. Both delete paths end in onPlanningCleared, and both send failures to
     * onDeletePlanError.
     */
    @Override
    public void deletePlan(final ChangePlanItemViewModel selectedItem) {
        if (view == null) return;

        // This code requires change ID
        if (changeId != null) {
            ((ChangePlanningView) view).showWaitDialog();
            // The flagged path parses the change ID as a long, so a non-numeric ID throws
            // NumberFormatException here instead of reaching onDeletePlanError.
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
                Disposable disposable = ChangeFlutterInteractorExtensionKt.deletePlanningFieldRx(
                                planningFieldsSource,
                                Long.parseLong(changeId),
                                selectedItem.getPlanTypeStr()
                        )
                        .toObservable()
                        .compose(Schedulers.maybeSchedulers())
                        .subscribe(
                                result -> onDeleteSucceeded(selectedItem, result),
                                error -> onDeletePlanError(error)
                        );
                disposables.add(disposable);
            } else {
                Disposable disposable = changeInteractor.deletePlan(changeId, selectedItem.getPlanTypeStr())
                        .compose(Schedulers.observableSchedulers())
                        .subscribe(
                                () -> onDeleteFinished(selectedItem),
                                error -> onDeletePlanError(error)
                        );
                disposables.add(disposable);
            }
        } else {
            // With no change ID, no request is made. The item is reset locally the same way
            // onPlanningCleared does it, but without a hideWaitDialog call.
            selectedItem.setPlanTypeId(null);
            selectedItem.setAttachments(null);
            selectedItem.setEditPlan(false);
            updatePlanningItem(selectedItem);
            ((ChangePlanningView) view).showMessage(context.getString(R.string.change_details_plan_cancelled));
        }
    }

    /**
     * Only completion matters here; the result value is unused.
     */
    private void onDeleteSucceeded(ChangePlanItemViewModel selectedItem, UnitValue result) {
        onPlanningCleared(selectedItem);
    }

    private void onDeleteFinished(ChangePlanItemViewModel selectedItem) {
        onPlanningCleared(selectedItem);
    }

    /**
     * This is the only place planningFields is assigned. updatePlanningItem and getPlanning
     * both read it.
     */
    @Override
    public void setPlanning(ChangePlanningViewModel planning, boolean isEditable) {
        planningFields = planning;
        ((ChangePlanningView) view).showPlanning(planning, isEditable);
    }

    /**
     * Nothing happens while the button is disabled. A null item still shows the info message but
     * skips the model update.
     */
    @Override
    public void onPlanEdited(boolean isPlanEdited, ChangePlanItemViewModel selectedItem) {
        if (view != null) {
            if (isPlanEdited) {
                ((ChangePlanningView) view).showMessage(context.getString(R.string.change_plan_info_text));
                if (selectedItem != null) {
                    updatePlanningItem(selectedItem);
                }
            }
        }
    }

    @Override
    public ChangePlanningViewModel getPlanning() {
        return planningFields;
    }

    /**
     * Opens a plan attachment. The local lookup uses the name with the attachment ID appended, not
     * the bare name.
     */
    @Override
    public void downloadAttachment(Attachment2 attachment2) {
        if (view != null) {
            // Without a change ID the call is ignored.
            if (changeId == null) {
                return;
            }
            String fileName = FormFieldMapper.appendSuffixToFileName(attachment2.getName(), attachment2.getId());
            long id = FormFieldMapper.findCompletedDownloadId(context, fileName);
            // A lookup result of -1 leads to fetching a download URL. Any other value goes to the
            // view as an existing download ID, and no request is made.
            if (id == -1L) {
                ((ChangePlanningView) view).showWaitDialog();
                Disposable disposable = commonInteractor.getAttachmentUrl(attachment2.getId())
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                result -> onAttachmentLoaded(fileName, result),
                                error -> onAttachmentError(error)
                        );
                disposables.add(disposable);
            } else {
                ((ChangePlanningView) view).openDownload(id);
            }
        }
    }

    private void onAttachmentLoaded(String fileName, AttachmentUrl attachmentUrl) {
        openAttachment(fileName, attachmentUrl);
    }

    private void onAttachmentError(Throwable throwable) {
        if (view != null) {
            ((ChangePlanningView) view).hideWaitDialog();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * A null URL ends with hideWaitDialog only: no message is shown and nothing is handed to the view.
     */
    private void openAttachment(String fileName, AttachmentUrl attachmentUrl) {
        if (view != null) {
            ((ChangePlanningView) view).hideWaitDialog();
            if (attachmentUrl.getUrl() != null) {
                ((ChangePlanningView) view).showMessage(context.getString(R.string.attachment_download_status));
                ((ChangePlanningView) view).downloadFile(fileName, attachmentUrl.getUrl());
            }
        }
    }

    /**
     * Copies the plan type ID and attachments, but not the edit flag, into the first item in
     * planningFields whose plan type string matches. planningFields must already be set by
     * setPlanning, or this throws NullPointerException. If no item matches, the model stays
     * unchanged but the view still gets updatePlanItem.
     */
    private void updatePlanningItem(ChangePlanItemViewModel selectedItem) {
        if (view != null) {
            for (ChangePlanItemViewModel item : planningFields.getPlanningDetails()) {
                if (StringUtils.isEqual(item.getPlanTypeStr(), selectedItem.getPlanTypeStr())) {
                    item.setPlanTypeId(selectedItem.getPlanTypeId());
                    item.setAttachments(selectedItem.getAttachments());
                    break;
                }
            }
            ((ChangePlanningView) view).updatePlanItem(selectedItem);
        }
    }

    /**
     * Shared end of both server delete paths. hideWaitDialog closes the showWaitDialog started in
     * deletePlan; then the item is reset and written back into planningFields.
     */
    private void onPlanningCleared(ChangePlanItemViewModel selectedItem) {
        if (view != null) {
            ((ChangePlanningView) view).hideWaitDialog();
            selectedItem.setPlanTypeId(null);
            selectedItem.setAttachments(null);
            selectedItem.setEditPlan(false);
            updatePlanningItem(selectedItem);
            ((ChangePlanningView) view).showMessage(context.getString(R.string.change_details_plan_cancelled));
        }
    }

    private void onDeletePlanError(Throwable throwable) {
        if (view != null) {
            ((ChangePlanningView) view).hideWaitDialog();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Actions
     */

    public void attachPlanningView(ChangePlanningView view) {
        // This must call super.attachView. attachView in this class forwards here, so calling it
        // would recurse without end.
        super.attachView(view);

        analytics.setScreenName("Change details planning");
    }

    /**
     * Overrides
     */

    @Override
    public void attachView(ErrorView view) {
        // The view must be a ChangePlanningView, or the cast throws ClassCastException.
        attachPlanningView((ChangePlanningView) view);
    }
}
