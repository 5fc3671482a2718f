/*
 * Drives a ticket form through its business rules. fetchBusinessRules loads the rules into
 * businessRulesHolder, and a subclass later builds the engine in businessRules from that holder.
 * Each field edit then runs through onFormFieldValueChanged, which asks the engine which fields
 * changed, pushes those view models back to the TicketDetailView and, on a new form, applies the
 * approval rule to the bottom bar and edit menu. On submit, buildFormFields flattens a map of
 * field view models into FormFieldDomainModel entries: date-times are split into date and time
 * parts, and email, nested and dynamic fields are expanded. Most methods cast view to
 * TicketDetailView, and businessRules must be set before either rule evaluation method runs.
 */
package app.requester;

import account.Option;
import android.content.Context;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.args.UserItem;
import asset.model.AssetListItemViewModel;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import app.ui.ESMView;
import datetime.DateFormats;
import datetime.DateTimeParser;
import detail.TicketDetailView;
import app.form.fields.FormPresentationUtil;
import app.form.AssociateAssetFieldViewModel;
import app.form.DateTimeFieldViewModel;
import app.form.DynamicFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.formfield.FormFieldMapper;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.presenter.Schedulers;
import app.presenter.BaseAccountPresenter;
import app.remoteconfig.RemoteConfigReader;
import app.action.model.FieldActionProvider;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;

public abstract class BaseTicketFormPresenter extends BaseAccountPresenter implements
        ESMView {
    /**
     * Picks the rule audience in fetchBusinessRules: REQUESTER_PORTAL gives the requester
     * audience, and every other value, null included, gives the agent audience.
     */
    private Portal portal;
    protected Context context;
    /**
     * Chooses NEW_FORM or EDIT_FORM rules, and gates both the workspace reload check and the
     * approval state handling after each rule evaluation.
     */
    protected boolean newForm;
    /**
     * Set by the first handled field change; until then hideLoading shows the main loader instead
     * of hiding the secondary one.
     */
    protected boolean loaded;
    @Nullable
    protected String ticketId;
    protected TicketType ticketType;
    protected UserItem currentContact;
    protected TicketInteractor ticketInteractor;
    protected FieldActionProvider businessRules;
    /**
     * Starts as an empty rule list with null parts, so an engine built before any fetch succeeds
     * still gets a non-null holder. It is replaced only by a fetched response whose rule is
     * non-null.
     */
    protected BusinessRulesResponseHolder businessRulesHolder = new BusinessRulesResponseHolder(new ArrayList<>(), null, null, null);
    /**
     * These three hold the result of the latest rule evaluation. The child ticket rule goes to
     * openChildTickets, and approvalState is read by showApprovalError.
     */
    protected FieldActionProvider.ActionFieldProperty addChildTicketRule;
    protected FieldActionProvider.ActionFieldProperty resolutionNotesRule;
    protected FieldActionProvider.ActionFieldProperty approvalState;

    protected BaseTicketFormPresenter(
            UserInteractor userInteractor,
            Context context,
            Portal portal,
            TicketType ticketType,
            TicketInteractor ticketInteractor,
            boolean newForm,
            UserItem currentContact
    ) {
        super(userInteractor);

        this.context = context;
        this.portal = portal;
        this.ticketType = ticketType;
        this.ticketInteractor = ticketInteractor;
        this.newForm = newForm;
        this.currentContact = currentContact;
    }

    @Override
    public void setResolutionNotes(String resolutionNotes) {

    }

    @Override
    @Nullable
    public String getTitle() {
        // Treats the workspace_id field's value as the title, but only when that field is a single
        // drop-down. A missing field or any other field type gives null, which callers pass on as
        // the workspace id.
        FormFieldViewModel workspaceField = ((TicketDetailView) view).getFormField("workspace_id");
        if (workspaceField == null || !(workspaceField instanceof SingleDropDownFieldViewModel))
            return null;
        return workspaceField.getValue();
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel formField) {
        // Without a view, the change is dropped: no rules are evaluated and loaded stays false.
        if (view == null) {
            return;
        }
        loaded = true;
        // Evaluates the rules for the changed field's name. The result supplies the names of the
        // affected fields, the child ticket and resolution notes rules, and the approval property
        // returned by getAttachment.
        FieldActionProvider.ActionResult success = businessRules.resolveActions(formField.getName(), null);

        addChildTicketRule = success.getAddChildTicketAction();
        resolutionNotesRule = success.getResolutionNotesAction();

        List<String> formFields = success.getUpdatedformFieldVMs();
        if (formFields != null && !formFields.isEmpty()) {
            // dont auto update workspace if its a new ticket
            if (newForm && formFields.contains("workspace_id") && reloadIfWorkspaceChanged()) {
                return;
            }
            for (String formFieldViewModel : formFields) {
                // Names the view has no field for are skipped rather than pushed as null.
                FormFieldViewModel viewModel = ((TicketDetailView) view).getFormField(formFieldViewModel);
                if (viewModel != null) {
                    ((TicketDetailView) view).onFormFieldUpdated(formFieldViewModel, viewModel);
                }
            }
        }
        if (newForm) {
            // Approval state is applied only on new forms, so edit forms keep whatever bottom bar
            // and edit menu state they had.
            applyApprovalState(success.getAttachment());
        }
    }

    /**
     * This does the same as onFormFieldValueChanged but evaluates every rule with no changed field. There is
     * no view null check here, so the view must be attached.
     */
    protected void refreshBusinessRules() {
        // Passing null evaluates every rule without a triggering field. Unlike
        // onFormFieldValueChanged, this leaves loaded unchanged.
        FieldActionProvider.ActionResult success = businessRules.computeActions(null);

        addChildTicketRule = success.getAddChildTicketAction();
        resolutionNotesRule = success.getResolutionNotesAction();

        List<String> formFields = success.getUpdatedformFieldVMs();
        if (formFields != null && !formFields.isEmpty()) {
            // dont auto update workspace if its a new ticket
            if (newForm && formFields.contains("workspace_id") && reloadIfWorkspaceChanged()) {
                return;
            }
            for (String formFieldViewModel : formFields) {
                FormFieldViewModel viewModel = ((TicketDetailView) view).getFormField(formFieldViewModel);
                if (viewModel != null) {
                    ((TicketDetailView) view).onFormFieldUpdated(formFieldViewModel, viewModel);
                }
            }
        }
        if (newForm) {
            applyApprovalState(success.getAttachment());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean reloadIfWorkspaceChanged() {
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public Completable fetchBusinessRules(String ticketId) {
        // With the remote flag off, this completes at once and businessRulesHolder keeps its empty
        // default.
        if (!RemoteConfigReader.canEnableBusinessRules()) {
            return Completable.complete();
        }

        FieldActionProvider.FormAudience audience;
        if (portal == Portal.REQUESTER_PORTAL) {
            audience = FieldActionProvider.FormAudience.REQUESTER;
        } else {
            audience = FieldActionProvider.FormAudience.AGENT;
        }
        FieldActionProvider.FormMode formMode;
        if (newForm) {
            formMode = FieldActionProvider.FormMode.NEW_FORM;
        } else {
            formMode = FieldActionProvider.FormMode.EDIT_FORM;
        }
        // The emitted response is cast to the holder type and stored before the Completable
        // completes, so a subscriber that continues after completion sees the new rules. An error
        // from the interactor ends the Completable with that error.
        return ticketInteractor.getTicketBusinessRules(audience, formMode, ticketId)
                .compose(Schedulers.completableSchedulers())
                .flatMapCompletable(businessRules -> loadBusinessRules((BusinessRulesResponseHolder) businessRules));
    }

    private CompletableSource loadBusinessRules(BusinessRulesResponseHolder businessRules) {
        return Completable.create(emitter -> this.storeBusinessRules(businessRules, emitter));
    }

    private void storeBusinessRules(BusinessRulesResponseHolder businessRules, CompletableEmitter emitter) {
        // A null response, or one without a rule, leaves the previous holder in place, but
        // completion is still signalled.
        if (businessRules != null) {
            if (businessRules.getBusinessRule() != null) {
                this.businessRulesHolder = businessRules;
            }
        }

        emitter.onComplete();
    }

    @Override
    public void showLoading() {
        if (view != null)
            ((TicketDetailView) view).showMainLoader();
    }

    /**
     * For a multi-select field, the first selected UserItem yields two entries. For example, a
     * contact with email a@x and id 5 gives email=a@x and requester_id=5. No selection returns
     * null, and the caller then adds nothing. Any other field type sends its raw value as email.
     */
    protected List buildEmailFields(FormFieldViewModel formField) {
        List formFields;
        FormFieldDomainModel field;
        if (formField instanceof MultiSelectFieldViewModel) {
            MultiSelectFieldViewModel options = (MultiSelectFieldViewModel) formField;
            UserItem contact = options.getValues() != null && options.getValues().size() >= 1 ? (UserItem) options.getValues().get(0) : null;
            if (contact != null) {
                formFields = new ArrayList();
                field = new FormFieldDomainModel("email", contact.getEmail(), formField.isDefault());
                formFields.add(field);
                field = new FormFieldDomainModel("requester_id", contact.getId(), formField.isDefault());
                formFields.add(field);
            } else {
                formFields = null;
            }
        } else {
            formFields = new ArrayList();
            field = new FormFieldDomainModel("email", formField.getValue(), formField.isDefault());
            formFields.add(field);
        }
        return formFields;
    }

    /**
     * Returns null for anything but a DynamicFieldViewModel. Otherwise it returns the field's own
     * entry, followed by the fields of the section keyed by its current value. For example, a
     * value of "Hardware" appends the fields from sections.get("Hardware"), while an empty value
     * or a missing section adds only the own entry.
     */
    private List buildDynamicFields(@NonNull FormFieldViewModel formField) {
        List formFields;
        FormFieldDomainModel field;
        if (formField instanceof DynamicFieldViewModel) {
            DynamicFieldViewModel viewModel = (DynamicFieldViewModel) formField;
            formFields = new ArrayList();
            field = new FormFieldDomainModel(viewModel.getName(), viewModel.getValue(), viewModel.isDefault());
            formFields.add(field);

            if (viewModel.getSections() != null) {
                String displayedSectionName = viewModel.getValue();
                if (!TextUtils.isEmpty(displayedSectionName)) {
                    List<FormFieldViewModel> fields = (List<FormFieldViewModel>) viewModel.getSections().get(displayedSectionName);
                    if (fields != null) {
                        for (FormFieldViewModel dynamicFormField : fields) {
                            // Display-only content fields carry no value and are never sent.
                            if ("CONTENT".equals(dynamicFormField.getDomType()))
                                continue;

                            if ("NESTED_FIELD".equals(dynamicFormField.getDomType())) {
                                List contactFormFields = FormFieldMapper.toContactFormFields(dynamicFormField);
                                if (contactFormFields != null) {
                                    formFields.addAll(contactFormFields);
                                }
                            } else if ("DATE_TIME".equals(dynamicFormField.getDomType())) {
                                if (dynamicFormField.getValue() != null) {
                                    // A date-time is parsed as ISO and sent as two entries,
                                    // name_date and name_time. For example, field "due" with
                                    // showTime false gives due_date with the parsed date and
                                    // due_time "12:00am". A null value sends neither entry.
                                    ZonedDateTime time = DateTimeParser.parse(dynamicFormField.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);
                                    String date = ((time.format(DateFormats.ISO_LOCAL_DATE_FORMAT.getDateFormatters())));
                                    DateTimeFieldViewModel dateTimeField = (DateTimeFieldViewModel) dynamicFormField;
                                    String fieldTime;
                                    if (!dateTimeField.isShowTime()) {
                                        fieldTime = "12:00am";
                                    } else {
                                        fieldTime = ((time.format(DateFormats.ISO_LOCAL_TIME_FORMAT.getDateFormatters())));
                                    }

                                    field = new FormFieldDomainModel(dynamicFormField.getName() + "_date",
                                            date,
                                            dynamicFormField.isDefault());
                                    formFields.add(field);

                                    field = new FormFieldDomainModel(dynamicFormField.getName() + "_time",
                                            fieldTime,
                                            dynamicFormField.isDefault());
                                    formFields.add(field);
                                }
                            } else if (dynamicFormField instanceof MultiAutoCompleteSetFieldViewModel) {
                                field = FormFieldMapper.toChoiceFormField((MultiAutoCompleteSetFieldViewModel) dynamicFormField);
                                formFields.add(field);
                            } else if (dynamicFormField instanceof FormSelectableListFieldViewModel) {
                                field = FormFieldMapper.toListFormField(dynamicFormField);
                                formFields.add(field);
                            } else if (dynamicFormField instanceof FormOptionInlineFieldViewModel) {
                                // Only the first selected option's id is sent, or null when
                                // nothing is selected.
                                List<Option> selectedOptions = ((FormOptionInlineFieldViewModel) dynamicFormField).getMultiAutoCompleteValues();
                                String selectedId = null;
                                if (selectedOptions != null && selectedOptions.size() > 0) {
                                    selectedId = selectedOptions.get(0).getId();
                                }
                                field = new FormFieldDomainModel(dynamicFormField.getName(), selectedId, dynamicFormField.isDefault());
                                formFields.add(field);
                            } else {
                                field = new FormFieldDomainModel(dynamicFormField.getName(), dynamicFormField.getValue(), dynamicFormField.isDefault());
                                formFields.add(field);
                            }
                        }
                    }
                }
            }
        } else {
            formFields = null;
        }

        return formFields;
    }

    /**
     * Visits values in the map's iteration order and skips null entries; with ignoreHidden true,
     * hidden fields are skipped too. Name-based cases are tested before dom-type cases, so a field
     * named email or cc_emails is always handled by its name.
     */
    protected List buildFormFields(Map fieldMap, boolean ignoreHidden) {
        List formFields = new ArrayList();
        for (Object o : fieldMap.values()) {
            FormFieldDomainModel field;
            FormFieldViewModel formField = (FormFieldViewModel) o;
            if (formField != null && (!ignoreHidden || !formField.isHidden())) {
                if ("CONTENT".equals(formField.getDomType()))
                    continue;

                if ("email".equals(formField.getName())) {
                    List emailFields = buildEmailFields(formField);
                    if (emailFields != null) {
                        formFields.addAll(emailFields);
                    }
                } else if ("cc_emails".equals(formField.getName())) {
                    // CC emails is a field in request
                    field = FormFieldMapper.toMultiSelectFormField(formField);
                    if (field != null) {
                        formFields.add(field);
                    }
                } else if ("department_id".equals(formField.getName()) && formField instanceof MultiAutoCompleteTextFieldViewModel) {
                    field = FormFieldMapper.toSingleSelectFormField((MultiAutoCompleteTextFieldViewModel) formField);
                    formFields.add(field);
                } else if ("workspace_id".equals(formField.getName()) && !ignoreHidden) {
                    // the workspace field is only sent when hidden fields are ignored
                } else if ("workspace_id".equals(formField.getName()) &&
                        userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                    field = new FormFieldDomainModel("workspace_id", userInteractor.getPrimaryWorkspace().getId(), formField.isDefault());
                    formFields.add(field);
                } else if ("NESTED_FIELD".equals(formField.getDomType())) {
                    List contactFormFields = FormFieldMapper.toContactFormFields(formField);
                    if (contactFormFields != null) {
                        formFields.addAll(contactFormFields);
                    }
                } else if ("DYNAMIC_FIELD".equals(formField.getDomType())) {
                    List dynamicFields = buildDynamicFields(formField);
                    if (dynamicFields != null) {
                        formFields.addAll(dynamicFields);
                    }
                } else if ("DATE_TIME".equals(formField.getDomType())) {
                    if (formField.getValue() != null) {
                        ZonedDateTime time = DateTimeParser.parse(formField.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);
                        String date = ((time.format(DateFormats.ISO_LOCAL_DATE_FORMAT.getDateFormatters())));
                        DateTimeFieldViewModel dateTimeField = (DateTimeFieldViewModel) formField;
                        String fieldTime;
                        if (!dateTimeField.isShowTime()) {
                            fieldTime = "12:00am";
                        } else {
                            fieldTime = ((time.format(DateFormats.ISO_LOCAL_TIME_FORMAT.getDateFormatters())));
                        }

                        field = new FormFieldDomainModel(formField.getName() + "_date",
                                date,
                                formField.isDefault());
                        formFields.add(field);

                        field = new FormFieldDomainModel(formField.getName() + "_time",
                                fieldTime,
                                formField.isDefault());
                        formFields.add(field);
                    }
                } else if ("config_item_ids".equals(formField.getName())) {
                    // Associated assets are sent as a list of the ids of the items in the view
                    // model, using the list-valued constructor.
                    AssociateAssetFieldViewModel viewModel = (AssociateAssetFieldViewModel) formField;
                    List<String> assetList = new ArrayList<>();
                    for (AssetListItemViewModel assetListItemViewModel : (List<AssetListItemViewModel>) viewModel.getItems()) {
                        assetList.add(assetListItemViewModel.getId());
                    }
                    field = new FormFieldDomainModel(formField.getName(), formField.isDefault(), assetList);
                    formFields.add(field);
                } else if (formField instanceof MultiAutoCompleteSetFieldViewModel) {
                    field = FormFieldMapper.toChoiceFormField((MultiAutoCompleteSetFieldViewModel) formField);
                    formFields.add(field);
                } else if (formField instanceof FormSelectableListFieldViewModel) {
                    field = FormFieldMapper.toListFormField(formField);
                    formFields.add(field);
                } else if (formField instanceof FormOptionInlineFieldViewModel) {
                    List<Option> selectedOptions = ((FormOptionInlineFieldViewModel) formField).getMultiAutoCompleteValues();
                    String selectedId = null;
                    if (selectedOptions != null && selectedOptions.size() > 0) {
                        selectedId = selectedOptions.get(0).getId();
                    }
                    // An empty "source" selection is left out of the request, while other inline
                    // option fields are still sent with a null id.
                    if("source".equals(formField.getName()) && selectedId == null) {
                        continue;
                    }
                    field = new FormFieldDomainModel(formField.getName(), selectedId, formField.isDefault());
                    formFields.add(field);
                } else {
                    field = new FormFieldDomainModel(formField.getName(), formField.getValue(), formField.isDefault());
                    formFields.add(field);
                }
            }
        }
        return formFields;
    }

    @Nullable
    public String extractWorkspaceId(Map fieldMap) {
        if (fieldMap != null) {
            FormFieldViewModel field = (FormFieldViewModel) fieldMap.get("workspace_id");
            if (field != null) {
                return FormPresentationUtil.toLongString(field.getValue());
            }
        }
        return null;
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            // Until onFormFieldValueChanged has run, a hide request shows the loading state instead.
            if (loaded) {
                ((TicketDetailView) view).hideSecondaryLoader();
            } else {
                ((TicketDetailView) view).showMainLoader();
            }
        }
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public boolean isESMEnabled() {
        return userInteractor.isESMEnabled();
    }

    /**
     * True only when the last applied approval property reports mandatory as TRUE; a null property
     * or null flag counts as false. The error is shown on the view, which must be attached.
     */
    protected boolean showApprovalError() {
        boolean error = this.approvalState != null && this.approvalState.isMandatory() != null && this.approvalState.isMandatory();
        if (error) {
            ((TicketDetailView) view).showError(context.getString(2131886928));
        }
        return error;
    }

    /**
     * The property is stored even when null, which clears any earlier one for showApprovalError. A
     * null hidden or disabled flag leaves the bottom bar or edit menu unchanged. A true hidden
     * flag hides the bar, and a true disabled flag hides the edit menu.
     */
    protected void applyApprovalState(FieldActionProvider.ActionFieldProperty approvalState) {
        this.approvalState = approvalState;
        if (approvalState != null) {
            if (approvalState.getHidden() != null) {
                if (this.approvalState.getHidden()) {
                    ((TicketDetailView) view).hideBottomBar();
                } else {
                    ((TicketDetailView) view).showBottomBar();
                }
            }
            if (this.approvalState.getDisabled() != null) {
                if (this.approvalState.getDisabled()) {
                    ((TicketDetailView) view).onEditMenuHidden();
                } else {
                    ((TicketDetailView) view).onEditMenuShown();
                }
            }
        }
    }
}
