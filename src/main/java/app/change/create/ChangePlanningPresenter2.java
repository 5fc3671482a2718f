/*
 * Collects a change plan field's description and attachments from a ChangePlanItemFormView and
 * turns them into an edited ChangePlanItemViewModel, which it hands back through
 * finishWithEditedPlan. saveDescription picks one of three paths. The local path only uploads
 * attachments. The legacy path calls changeInteractor.updatePlan. When the CHANGE_API_V2_Q4_2024
 * flag is on, the third path uploads attachments, posts or edits the planning field with their
 * numeric ids, then maps the attachments of the returned field. All three copy the hidden,
 * required, editable and edit-plan flags from formData, and each Rx subscription is added to the
 * inherited disposables.
 */
package app.change.create;

import com.talnero.helpdesk.R;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import change.ChangePlanItemViewModel;

import app.login.contract.SsoLoginStepView;

import presentation.contract.ChangePlanItemFormView;

import app.change.di.ChangeAttachmentMapper;

import app.attachment.AttachmentUtils;

import app.formfield.FormFieldMapper;

import app.mapping.SuspendMapperKt;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;

import attachment.mapping.AttachmentMapperKt;
import attachment.mapping.UserDeviceAttachmentMapper;

import interactor.ChangeInteractor3;


import app.text.StringUtils;

import pigeon.change.Attachment2;
import pigeon.change.NorveRioPlanningField;
import pigeon.change.PostPlanningFieldParam;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.ChangePlan;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.AttachmentResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;

import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Saves one change plan field. The text passed to saveDescription is used as the plan description.
 * A null changeId keeps the plan local; any other id sends it to the server.
 */
public class ChangePlanningPresenter2 extends BaseAccountPresenter
        implements SsoLoginStepView {

    /**
     * Legacy plan API, used by updatePlanRx only when the CHANGE_API_V2_Q4_2024 flag is off.
     */
    private ChangeInteractor changeInteractor;
    /**
     * Used only to resolve the error text shown when saveDescription gets an empty description.
     */
    private Context context;
    private FSCommonInteractor commonInteractor;

    /**
     * Passed unchanged to both server paths; on the flag-on path savePlanningFieldsRx parses it as
     * a long.
     */
    private String changeId;
    /**
     * Template for every result model: plan type label, title and visibility flags are copied from
     * it, and its isEditPlan chooses edit or post in savePlanningFieldsRx.
     */
    private ChangePlanItemViewModel formData;
    /**
     * Uploads the picked device files on the local and flag-on paths; its results feed either
     * savePlan or saveAttachmentIds.
     */
    private UploadMultipleAttachmentUseCase uploadAttachmentUseCase;
    /**
     * Client for the planning-field post and edit calls made by savePlanningFieldsRx.
     */
    private ChangeInteractor3 planningFieldsInteractor;
    /**
     * Maps each attachment of a saved planning field, one call per attachment, in
     * buildUploadRequest.
     */
    private ChangeAttachmentMapper attachmentInteractor;

    public ChangePlanningPresenter2(
            UserInteractor userInteractor,
            Context context,
            ChangeInteractor changeInteractor,
            FSCommonInteractor commonInteractor,
            String changeId,
            ChangePlanItemViewModel formData,
            UploadMultipleAttachmentUseCase uploadAttachmentUseCase,
            ChangeInteractor3 changeInteractor3,
            ChangeAttachmentMapper changeAttachmentMapper
    ) {

        super(userInteractor);
        this.context = context;
        this.changeId = changeId;
        this.formData = formData;

        this.changeInteractor = changeInteractor;
        this.commonInteractor = commonInteractor;
        this.uploadAttachmentUseCase = uploadAttachmentUseCase;
        this.planningFieldsInteractor = changeInteractor3;
        this.attachmentInteractor = changeAttachmentMapper;
    }

    /**
     * Failure handler for both server paths; does nothing once the view is gone, otherwise hides
     * the dialog opened by showRetryMessage before reporting the error as a message.
     */
    private void showError(Throwable t) {
        if (view != null) {
            ((ChangePlanItemFormView) view).hideMessageDialog();
            handleError(t, ErrorDisplay.Message);
        }
    }

    /**
     * Builds the legacy-path result: freeze config id, both descriptions, attachments, BR name and
     * default flag come from the plan the server returned, while the plan type label, title and
     * visibility flags come from formData.
     */
    private void onPlanLoaded(ChangePlan changePlan) {
        if (view != null) {
            ((ChangePlanItemFormView) view).hideMessageDialog();
            ChangePlanItemViewModel formModel = new ChangePlanItemViewModel(
                    changePlan.getFreezeConfigId(),
                    formData.getPlanTypeStr(),
                    formData.getTitle(),
                    changePlan.getDescription(),
                    changePlan.getDescriptionHtml(),
                    app.change2.ChangeAttachmentMapper.mapAttachments(changePlan.getAttachments()));
            formModel.setHidden(formData.isHidden());
            formModel.setRequired(formData.isRequiredAndEditable());
            formModel.setEditable(formData.isEditable());
            formModel.setPlanTypeStrBR(changePlan.getNameForBr());
            // A plan whose isCustomField is true is marked as not default.
            formModel.setDefault(!changePlan.isCustomField());
            // Edit mode is derived, not copied: a planTypeId such as "12" gives true, while null
            // or "" gives false.
            formModel.setEditPlan(!StringUtils.isNullOrEmpty(formData.getPlanTypeId()));

            ((ChangePlanItemFormView) view).finishWithEditedPlan(formModel);

        }
    }

    /**
     * First step of the flag-on path: the plan is written only after this upload succeeds, so a
     * failed upload goes to showError and no planning-field request is sent.
     */
    private void uploadAttachmentsThenSave(String changeId, String description, List selectedItems) {
        if (view != null) {
            ((ChangePlanItemFormView) view).showRetryMessage();
            Disposable disposable = UseCaseExtensionKt.invokeRX(
                            uploadAttachmentUseCase,
                            UserDeviceAttachmentMapper.toAttachment2List((List<Object>) selectedItems))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            attachmentResponses -> {
                                saveAttachmentIds(changeId, description, attachmentResponses);
                            },
                            throwable -> {
                                showError(throwable);
                            }

                    );
            // Adding it to the inherited disposables ties the pending request to the presenter's
            // subscription container.
            disposables.add(disposable);

        }
    }

    /**
     * Last step of the flag-on path: concatMapSingle maps the returned field's attachments one
     * after another, so the collected list keeps their order; an empty list still completes with
     * an empty result and the view still finishes.
     */
    private void uploadAttachments(NorveRioPlanningField planningField2) {
        if (view != null) {
            // fromCallable defers reading getAttachments until the chain is subscribed.
            Disposable disposable = Single.fromCallable(planningField2::getAttachments)
                    .toObservable()

                    .concatMapIterable(attachment2List -> asIterable(attachment2List))

                    .concatMapSingle(attachment2 -> buildUploadRequest(attachment2))
                    .toList()


                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            attachmentResponses -> {
                                onUploadComplete(planningField2, (List) attachmentResponses);
                            },
                            throwable -> {
                                showError((Throwable) throwable);
                            }

                    );

            disposables.add(disposable);
        }

    }

    /**
     * Server ids arrive as strings; "57" becomes 57L, while a non-numeric or empty id throws
     * NumberFormatException.
     */
    private static Long toAttachmentId(AttachmentResponse attachmentResponse) {
        return Long.parseLong(attachmentResponse.getId());
    }

    /**
     * Keeps only the upload ids, as longs in upload order: responses with ids "3" and "8" send [3,
     * 8] with the description to savePlanningFieldsRx.
     */
    private void saveAttachmentIds(String changeId, String description, List attachmentResponses) {
        savePlanningFieldsRx(
                changeId, description,
                ((List<AttachmentResponse>) AttachmentMapperKt.toResponses(attachmentResponses))
                        .stream()
                        .map(res -> toAttachmentId(res))
                        .collect(Collectors.toList()));

    }

    /**
     * Returns the same list typed as Iterable so concatMapIterable can emit its elements one by
     * one.
     */
    private static <T> Iterable<T> asIterable(List<T> list) {
        return list;
    }

    /**
     * Runs the attachment mapper on one attachment through mapBlocking and returns the result as
     * the source that concatMapSingle waits on.
     */
    private SingleSource buildUploadRequest(Attachment2 attachment2) {
        return SuspendMapperKt.mapBlocking(
                attachmentInteractor,
                new ChangeAttachmentMapper.Input(attachment2)
        );
    }

    private void onUploadComplete(NorveRioPlanningField it, List attachmentResponses) {
        savePlanningFields(it, attachmentResponses);

    }

    /**
     * Local path after a successful upload: converts the results with toResponses before savePlan
     * builds the model.
     */
    private void onAttachmentsReceived(
            String description,
            List attachments
    ) {
        savePlan(AttachmentMapperKt.toResponses(attachments), description);
    }


    /**
     * Entry for a non-null changeId: shows the progress message, then lets the
     * CHANGE_API_V2_Q4_2024 flag choose the planning-field API or the legacy updatePlan call; the
     * flag is read on each save, not cached.
     */
    private void submitChangePlan(String description) {
        List attachments = AttachmentUtils.toAttachments(((ChangePlanItemFormView) view).getAttachments());
        ((ChangePlanItemFormView) view).showRetryMessage();

        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            uploadAttachmentsThenSave(changeId, description, attachments);
        } else {

            updatePlanRx(changeId, description, attachments);
        }
    }

    /**
     * Builds the flag-on result: plain text from getDescriptionText, rich text from
     * getDescription, and the mapped attachments; unlike onPlanLoaded, the BR label and default
     * flag come from formData.
     */
    private void savePlanningFields(
            NorveRioPlanningField it,
            List responses) {

        if (view != null) {
            ((ChangePlanItemFormView) view).hideMessageDialog();
            ChangePlanItemViewModel formModel = new ChangePlanItemViewModel(
                    formData.getPlanType(),
                    formData.getPlanTypeStr(),
                    formData.getTitle(),
                    it.getDescriptionText(),
                    it.getDescription(),
                    responses);
            formModel.setHidden(formData.isHidden());
            formModel.setRequired(formData.isRequiredAndEditable());
            formModel.setEditable(formData.isEditable());
            formModel.setPlanTypeStrBR(formData.getPlanTypeStrBR());
            formModel.setDefault(formData.isDefault());
            formModel.setEditPlan(!StringUtils.isNullOrEmpty(formData.getPlanTypeId()));

            ((ChangePlanItemFormView) view).finishWithEditedPlan(formModel);
        }

    }

    /**
     * Legacy save: one updatePlan call carries the plan type label, description and raw
     * attachments, so there is no separate upload step; the returned ChangePlan goes to
     * onPlanLoaded.
     */
    private void updatePlanRx(String changeId, String description, List attachments) {
        Disposable disposable = changeInteractor.updatePlan(changeId,
                        formData.getPlanTypeStr(),
                        description,
                        attachments)
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        data -> {
                            onPlanLoaded((ChangePlan) data);
                        },
                        throwable -> {
                            showError((Throwable) throwable);
                        }

                );

        disposables.add(disposable);
    }

    /**
     * changeId must parse as a long, so this path needs a numeric id. saveDescription only reaches
     * it when changeId is non-null.
     */
    private void savePlanningFieldsRx(
            String changeId,
            String description,
            List<Long> responses) {


        PostPlanningFieldParam planningFieldParam = new PostPlanningFieldParam(description, responses);

        // editPlanningFieldRx updates an existing field and postPlanningFieldsRx creates one; both
        // get the same parsed id and plan type label, but take the param and id in different
        // argument orders.
        Single<NorveRioPlanningField> planningFieldSingle = formData.isEditPlan() ?
                ChangeFlutterInteractorExtensionKt.editPlanningFieldRx(
                        planningFieldsInteractor,
                        Long.parseLong(changeId),
                        formData.getPlanTypeStr(),
                        planningFieldParam
                ) :
                ChangeFlutterInteractorExtensionKt.postPlanningFieldsRx(
                        planningFieldsInteractor,
                        planningFieldParam,
                        Long.parseLong(changeId),
                        formData.getPlanTypeStr()
                );


        // On success the field goes to uploadAttachments, so the view finishes only after its
        // attachments are mapped.
        Disposable disposable = planningFieldSingle.toObservable()
                .compose(Schedulers.maybeSchedulers())
                .subscribe(
                        data -> {
                            uploadAttachments(data);
                        },
                        throwable -> {
                            showError(throwable);
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Failure handler for the local upload path, with the same steps as showError.
     */
    private void onSaveError(Throwable throwable) {
        if (view != null) {
            ((ChangePlanItemFormView) view).hideMessageDialog();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Local path for a null changeId: with at least one attachment it shows progress and uploads
     * first; with none, or a null list, it builds the result at once with null attachments and
     * sends nothing to the server.
     */
    private void uploadOrSave(String description) {
        List attachments = AttachmentUtils.toAttachments(((ChangePlanItemFormView) view).getAttachments());
        if (attachments != null && attachments.size() > 0) {
            ((ChangePlanItemFormView) view).showRetryMessage();
            Disposable disposable = UseCaseExtensionKt.invokeRX(
                            uploadAttachmentUseCase,
                            UserDeviceAttachmentMapper.toAttachment2List((List<Object>) attachments)
                    )
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(attachmentResponses -> {
                                onAttachmentsReceived(description, attachmentResponses);
                            }, throwable -> {
                                onSaveError(throwable);
                            }
                    );
            disposables.add(disposable);
        } else {
            savePlan(null, description);
        }
    }

    /**
     * Builds the local result from formData and the typed description; the attachments list is
     * null when uploadOrSave found none.
     */
    private void savePlan(List attachments, String description) {

        if (view != null) {
            ((ChangePlanItemFormView) view).hideMessageDialog();
            ChangePlanItemViewModel formModel = new ChangePlanItemViewModel(
                    formData.getPlanType(),
                    formData.getPlanTypeStr(),
                    formData.getTitle(),
                    description,
                    formData.getPlanTypeId(),
                    FormFieldMapper.toCannedResponseAttachmentModels(attachments)
            );

            formModel.setHidden(formData.isHidden());
            formModel.setRequired(formData.isRequiredAndEditable());
            formModel.setEditable(formData.isEditable());
            formModel.setPlanTypeStrBR(formData.getPlanTypeStrBR());
            formModel.setDefault(formData.isDefault());
            formModel.setEditPlan(!StringUtils.isNullOrEmpty(formData.getPlanTypeId()));
            ((ChangePlanItemFormView) view).finishWithEditedPlan(formModel);
        }
    }


    /**
     * A null or empty description, as TextUtils.isEmpty judges it, shows the title-required error
     * and saves nothing; any other text goes to the path chosen by changeId.
     */
    @Override
    public void saveDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            if (changeId == null) {
                uploadOrSave(description);
            } else {

                submitChangePlan(description);
            }
        } else
            ((ChangePlanItemFormView) view).showNameError(context.getString(R.string.enter_title_change_plan));
    }

    /**
     * Starts a save by clearing any earlier name error and calling requestDescription on the view;
     * does nothing when no view is attached.
     */
    @Override
    public void submitPlan() {
        if (view != null) {
            ((ChangePlanItemFormView) view).hideNameError();
            ((ChangePlanItemFormView) view).requestDescription();
        }
    }
}
