/*
 * Turns the agent ticket form's field view models into the domain models sent when a ticket is
 * created or edited. It also keeps the form's required flags and responder choices in step with
 * the status and group fields. setFormFieldsAndLoadAgents must run first: it stores the ticket
 * field definitions, indexes them by name and loads the agents-groups relation that the responder
 * option builders read. buildFormFieldModels produces the older FormFieldDomainModel list and
 * names custom fields with a trailing underscore and account id, while buildFormFieldModelsV2
 * produces FormFieldDomainModel2 values typed as longs, lists, choices, strings or nulls and cuts
 * that suffix off again. Value changes arrive through onFormFieldValueChanged, which recomputes
 * required flags on a status change and refreshes responder options on a group change before
 * passing the change to the base presenter.
 */
package app.requester;

import detail.TicketDetailView;

import app.args.UserItem;

import android.content.Context;
import android.text.TextUtils;

import app.form.DateTimeFieldViewModel;
import app.form.DropDownFieldViewModel;
import app.form.DynamicFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.AssociateAssetFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.formfield.FormFieldMapper;
import app.presenter.Schedulers;
import asset.model.AssetListItemViewModel;
import account.Option;
import app.logging.Logger2;
import datetime.DateFormats;
import datetime.DateTimeParser;
import io.reactivex.Completable;
import agentgroups.AgentGroupsRelationHelper;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Agent;
import talnero.libraries.common.business.data.model.Group;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.form.lib.data.model.FormField;
import talnero.libraries.form.lib.data.model.FormFieldChoice;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldType.Checkbox;
import talnero.libraries.form.lib.data.model.FormFieldType.DropDown;
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownDynamic;
import talnero.libraries.form.lib.data.model.FormFieldType.DropDownMultiple;
import talnero.libraries.form.lib.data.model.FormFieldValue;
import talnero.libraries.form.lib.data.model.FormFieldValue.BooleanValue;
import talnero.libraries.form.lib.data.model.FormFieldValue.ChoiceValues;
import talnero.libraries.form.lib.data.model.FormFieldValue.ListValue;
import talnero.libraries.form.lib.data.model.FormFieldValue.LongValue;
import talnero.libraries.form.lib.data.model.FormFieldValue.NullValue;
import talnero.libraries.form.lib.data.model.FormFieldValue.StringValue;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Abstract, so a concrete presenter extends it and uses the protected builders and option
 * refreshers; every field below holds per-instance state shared by those methods.
 */
public abstract class BaseTicketCreateEditAgentPresenter extends BaseTicketFormPresenter {

    /**
     * Field definitions exactly as passed to setFormFieldsAndLoadAgents, including a null list.
     */
    protected List<TicketAgentFormField> ticketFields;
    /**
     * Index of those definitions keyed by their field name and looked up by a view model's name.
     * It is rebuilt only when a non-null list arrives, so it stays null until then, and a later
     * null list leaves the earlier index in place.
     */
    private Map<String, TicketAgentFormField> ticketFieldsByName;
    /**
     * Agents and groups loaded by setFormFieldsAndLoadAgents; the responder option builders
     * dereference it, so they expect that load to have finished.
     */
    private AgentsGroupsRelationModel agentsGroupsRelation;
    private AgentsGroupsRelationUseCase agentsGroupsRelationUseCase;

    /**
     * The base presenter is always opened on the agent portal; the use case is kept only for the
     * later agents-groups load.
     */
    protected BaseTicketCreateEditAgentPresenter(
            UserInteractor userInteractor,
            Context context,
            TicketType ticketType,
            TicketInteractor ticketInteractor,
            boolean isEdit,
            UserItem contact,
            AgentsGroupsRelationUseCase agentsGroupsRelationUseCase
    ) {
        super(userInteractor, context, Portal.AGENT_PORTAL, ticketType, ticketInteractor, isEdit, contact);
        this.agentsGroupsRelationUseCase = agentsGroupsRelationUseCase;
    }

    /**
     * Builds the requester part of the V2 payload: an email model and, for a user picker, a
     * requester_id model as well. Both carry the view model's default flag.
     */
    private List<FormFieldDomainModel2> buildRequesterFormFields(FormFieldViewModel formFieldViewModel) {
        List<FormFieldDomainModel2> models;

        if (formFieldViewModel instanceof MultiSelectFieldViewModel) {
            MultiSelectFieldViewModel multiSelectFieldViewModel = (MultiSelectFieldViewModel) formFieldViewModel;
            // Only the first selected user counts. A null or empty selection returns null, which
            // buildFormFieldModelsV2 treats as nothing to add.
            UserItem selected = multiSelectFieldViewModel.getValues() != null && multiSelectFieldViewModel.getValues().size() >= 1
                    ? (UserItem) multiSelectFieldViewModel.getValues().get(0)
                    : null;

            if (selected == null) {
                return null;
            }

            models = new ArrayList<>();

            // A user without an email is sent as NullValue rather than being left out, so the
            // email model is always present once a user is selected.
            FormFieldValue emailValue = selected.getEmail() != null
                    ? new FormFieldValue.StringValue(selected.getEmail())
                    : FormFieldValue.NullValue.INSTANCE;

            models.add(new FormFieldDomainModel2("email", emailValue, multiSelectFieldViewModel.isDefault()));

            // The user id is a string parsed to a long, so a non-numeric id throws
            // NumberFormatException; buildFormFieldModelsV2 catches it, and the whole build then
            // returns null.
            FormFieldValue requesterIdValue = selected.getId() != null
                    ? new FormFieldValue.LongValue(Long.parseLong(selected.getId()))
                    : FormFieldValue.NullValue.INSTANCE;

            models.add(new FormFieldDomainModel2("requester_id", requesterIdValue, multiSelectFieldViewModel.isDefault()));

        } else {
            // Any other requester field sends only the email of the contact held by the base
            // presenter, with NullValue when that contact has none.
            models = new ArrayList<>();

            FormFieldValue emailValue = currentContact.getEmail() != null
                    ? new FormFieldValue.StringValue(currentContact.getEmail())
                    : FormFieldValue.NullValue.INSTANCE;

            models.add(new FormFieldDomainModel2("email", emailValue, formFieldViewModel.isDefault()));
        }
        return models;
    }

    /**
     * Sets the field's required flag for the given status and, when the view model and the
     * definition are both dynamic dropdowns, does the same for every subfield in every section. It
     * returns the same instance it was given.
     */
    private FormFieldViewModel applyDynamicFieldValue(TicketAgentFormField field, FormFieldViewModel fieldViewModel, String status) {
        fieldViewModel.setRequired(isRequiredForStatus(field, status));
        if (fieldViewModel instanceof DynamicFieldViewModel && field.getFieldType() instanceof DropDownDynamic) {
            DynamicFieldViewModel dynamicFieldViewModel = (DynamicFieldViewModel) fieldViewModel;
            Map<String, List<FormFieldViewModel>> dynamicFieldViewModelMap = dynamicFieldViewModel.getSections();
            DropDownDynamic dynamicType = (DropDownDynamic) field.getFieldType();
            Map<String, List<FormField>> sections = dynamicType.getDynamicFieldsMap();
            // Each section key is a choice of the dynamic dropdown; the subfield view models under
            // a key are matched against the definitions listed under that same key.
            dynamicFieldViewModelMap.forEach((key, value) -> {
                applyDynamicFieldsToList(sections, status, key, value);
            });

        }
        return fieldViewModel;
    }

    /**
     * Recomputes the required flag of each view model whose name has a definition, for the given
     * status. It does nothing until ticketFieldsByName exists, and view models with no definition
     * keep their flag.
     */
    private Map<String, FormFieldViewModel> updateFieldsRequiredState(Map<String, FormFieldViewModel> fieldViewModelMap, String status) {
        if (ticketFieldsByName != null) {
            for (FormFieldViewModel fieldViewModel : fieldViewModelMap.values()) {
                TicketAgentFormField field = ticketFieldsByName.get(fieldViewModel.getName());
                if (field != null) {
                    if ("DYNAMIC_FIELD".equals(fieldViewModel.getDomType())) {
                        // applyDynamicFieldValue returns the instance it was given, so this put
                        // only re-stores the value under its existing name and adds no key while
                        // the values are being iterated.
                        fieldViewModelMap.put(fieldViewModel.getName(), applyDynamicFieldValue(field, fieldViewModel, status));
                    } else {
                        fieldViewModel.setRequired(isRequiredForStatus(field, status));
                    }
                }
            }
        }
        return fieldViewModelMap;
    }

    /**
     * Uses the option's name as both the choice id and the choice value, with no third part.
     */
    private static FormFieldChoice toFormFieldChoice(Option option) {
        return new FormFieldChoice(option.getName(), option.getName(), null);
    }

    /**
     * An unchecked checkbox (false) is sent as NullValue.INSTANCE, a checked one keeps its true
     * value, and non-boolean values pass through untouched.
     */
    private static void addCheckboxModel(List<FormFieldDomainModel2> models, FormFieldDomainModel2 model) {
        FormFieldValue value = model.getValue();
        if (value instanceof BooleanValue) {
            BooleanValue bv = (BooleanValue) value;
            if (!bv.getValue()) {
                value = FormFieldValue.NullValue.INSTANCE;
            }
            models.add(new FormFieldDomainModel2(model.getName(), value, model.isDefault()));
        } else {
            models.add(model);
        }
    }

    /**
     * Matches a definition to a view model by exact, case-sensitive name equality.
     */
    private static boolean isSameFieldName(FormFieldViewModel fieldViewModel, FormField field) {
        return field.getName().equals(fieldViewModel.getName());
    }

    /**
     * Renames custom fields to name_accountId, so cf_budget in account 42 becomes cf_budget_42,
     * while default fields keep their name. The flag read is the view model's, so a subfield's
     * models follow that subfield's own default flag.
     */
    private FormFieldDomainModel withAccountSuffix(FormFieldViewModel fieldViewModel, FormFieldDomainModel domainModel) {
        if (!fieldViewModel.isDefault()) {
            return new FormFieldDomainModel(domainModel.getName() + "_" + userInteractor.getAccountId(), domainModel.getValue(), domainModel.getValues(), domainModel.isDefault());
        } else {
            return domainModel;
        }
    }

    /**
     * Sets the required flag of the subfields in one section. A key with no definitions leaves
     * them untouched.
     */
    private void applyDynamicFieldsToList(Map<String, List<FormField>> dynamicFieldsMap, String status, String key, List<FormFieldViewModel> value) {
        List<FormField> fields = dynamicFieldsMap.get(key);
        if (fields == null) {
            return;
        }
        // Indexing by name first means each subfield costs one map lookup; if two definitions
        // share a name, the later one wins.
        Map<String, FormField> fieldMap = new HashMap<>();
        for (FormField f : fields) {
            fieldMap.put(f.getName(), f);
        }
        for (FormFieldViewModel formFieldViewModel : value) {
            FormField f = fieldMap.get(formFieldViewModel.getName());
            // Only TicketAgentFormField definitions carry the required-for-closure flag, so
            // subfields backed by a plain FormField, or with no definition, keep their current
            // flag.
            if (f instanceof TicketAgentFormField) {
                formFieldViewModel.setRequired(isRequiredForStatus((TicketAgentFormField) f, status));
            }
        }
    }

    /**
     * Drops models whose name is the empty string and keeps all others in order.
     */
    private static void addNonEmptyModel(List<FormFieldDomainModel> models, FormFieldDomainModel model) {
        if (!model.getName().isEmpty()) {
            models.add(model);
        }
    }

    /**
     * Applies the same name_accountId rule as withAccountSuffix to custom fields;
     * buildFormFieldModels uses it for every model a field produces.
     */
    private FormFieldDomainModel withAccountSuffixIfNeeded(FormFieldViewModel fieldViewModel, FormFieldDomainModel domainModel) {
        if (!fieldViewModel.isDefault()) {
            return new FormFieldDomainModel(domainModel.getName() + "_" + userInteractor.getAccountId(), domainModel.getValue(), domainModel.getValues(), domainModel.isDefault());
        } else {
            return domainModel;
        }
    }

    /**
     * Reverses the account suffix on custom V2 names by cutting at the last _accountId. With
     * account 42, cf_budget_42 becomes cf_budget, and anything after that suffix is cut as well.
     * Names left blank are dropped, and default models are kept as they are.
     */
    private static void addModelStrippingSuffix(String accountId, List<FormFieldDomainModel2> models, FormFieldDomainModel2 model) {
        if (!model.isDefault()) {
            String name = model.getName();
            if (name.contains("_" + accountId)) {
                name = name.substring(0, name.lastIndexOf("_" + accountId));
            }
            if (!name.isBlank()) {
                models.add(new FormFieldDomainModel2(name, model.getValue(), model.isDefault()));
            }
        } else {
            models.add(model);
        }
    }

    /**
     * Option shown as the agent's name, with the agent's numeric id as a string for its id.
     */
    private static Option toAgentChoice(Agent agent) {
        return new Option(agent.getName(), String.valueOf(agent.getId()));
    }

    /**
     * Looks the agent up in the loaded agents map. The id must be present there; otherwise agent
     * is null and reading its name throws.
     */
    private Option agentChoiceById(Long agentId) {
        Agent agent = agentsGroupsRelation.getAgentsMap().get(agentId);
        return new Option(agent.getName(), String.valueOf(agent.getId()));
    }

    /**
     * Stores the loaded relation and returns it unchanged, so it can serve as the mapping step in
     * setFormFieldsAndLoadAgents.
     */
    private AgentsGroupsRelationModel setAgentsGroupsRelation(AgentsGroupsRelationModel agentsGroupsRelation) {
        this.agentsGroupsRelation = agentsGroupsRelation;
        return agentsGroupsRelation;
    }

    /**
     * Same name and id option as toAgentChoice; refreshAgentOptions uses it for its fallback list.
     */
    private static Option toAgentChoiceItem(Agent agent) {
        return new Option(agent.getName(), String.valueOf(agent.getId()));
    }

    /**
     * Same lookup as agentChoiceById, used when refreshing from a group; the agent id must exist
     * in the agents map.
     */
    private Option agentChoiceItemById(Long agentId) {
        Agent agent = agentsGroupsRelation.getAgentsMap().get(agentId);
        return new Option(agent.getName(), String.valueOf(agent.getId()));
    }

    /**
     * Acts only while a view is attached, and that view must be a TicketDetailView. It reads the
     * view's current field models, recomputes their required flags for the new status and hands
     * the same map back so the form redraws.
     */
    private void onStatusChanged(String status) {
        if (view != null) {
            ticketId = status;
            Map<String, FormFieldViewModel> currentFields = ((TicketDetailView) view).getFormFieldModels();
            // A null map means the form's fields have not been loaded, so there is nothing to
            // update.
            if (currentFields == null) {
                return;
            }

            Map<String, FormFieldViewModel> updated = updateFieldsRequiredState(currentFields, status);
            ((TicketDetailView) view).onFormFieldsLoaded(updated);
        }
    }

    private void addFieldValues(FormFieldViewModel fieldViewModel, FormField field, List<FormFieldDomainModel2> domainModels, boolean isEdit) {
        if (!fieldViewModel.isDefault() && field != null) {
            if (field.getFieldType() instanceof DropDownMultiple) {
                FormFieldDomainModel2 fieldDomainModel2;
                FormSelectableListFieldViewModel listFieldViewModel = (FormSelectableListFieldViewModel) fieldViewModel;
                // The list view model's excluded ids are what get sent as this field's chosen
                // values, each id serving as both choice id and value. A null collection sends
                // NullValue instead of an empty list.
                Collection<String> excludedIds = listFieldViewModel.getExcludedIds();
                if (excludedIds != null) {
                    List<FormFieldChoice> formFieldChoices = excludedIds.stream()
                            .map(id -> toFormFieldChoice(new Option(id, id)))
                            .collect(Collectors.toList());

                    ChoiceValues choiceValues = new ChoiceValues(formFieldChoices);
                    fieldDomainModel2 = new FormFieldDomainModel2(fieldViewModel.getName(), choiceValues, fieldViewModel.isDefault());
                } else {
                    fieldDomainModel2 = new FormFieldDomainModel2(fieldViewModel.getName(), FormFieldValue.NullValue.INSTANCE, fieldViewModel.isDefault());
                }

                domainModels.add(fieldDomainModel2);
            } else if (!isEdit && field.getFieldType() instanceof Checkbox) {
                List<FormFieldDomainModel2> fdms2 = fieldViewModel.toDomainModels();

                fdms2.forEach(fdm2 -> addCheckboxModel(domainModels, fdm2));
            } else if (field.getFieldType() instanceof DropDownDynamic) {
                DynamicFieldViewModel dynamicFieldViewModel = (DynamicFieldViewModel) fieldViewModel;
                // The first domain model of a dynamic view model is the dropdown's own selection,
                // added before its section's subfields.
                if (!dynamicFieldViewModel.toDomainModels().isEmpty()) {
                    domainModels.add(dynamicFieldViewModel.toDomainModels().get(0));
                }
                if (dynamicFieldViewModel.getSections() != null) {
                    // Only the section for the chosen value is sent, and subfields in other
                    // sections are skipped. Each subfield is matched to its definition by name and
                    // passed back into this method, so nested dynamic fields recurse.
                    String key = dynamicFieldViewModel.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        List<FormFieldViewModel> fieldViewModels = dynamicFieldViewModel.getSections().get(key);
                        List<FormField> formFields = ((DropDownDynamic) field.getFieldType()).getDynamicFieldsMap().get(key);
                        if (fieldViewModels != null && formFields != null) {
                            for (FormFieldViewModel fvm : fieldViewModels) {
                                FormField f = formFields.stream().filter(formField -> isSameFieldName(fvm, formField)).findFirst().orElse(null);
                                if (f != null) {
                                    addFieldValues(fvm, f, domainModels, isEdit);
                                }
                            }
                        }
                    }
                }
            } else {
                List<FormFieldDomainModel2> fdms2 = fieldViewModel.toDomainModels();
                domainModels.addAll(fdms2);
            }
        } else {
            // Default fields, and custom fields without a definition, send the view model's own
            // domain models unchanged.
            List<FormFieldDomainModel2> fdms2 = fieldViewModel.toDomainModels();
            domainModels.addAll(fdms2);
        }
    }

    /**
     * Builds the older-format models for a dynamic dropdown: first its own selection, then the
     * subfields of the section that matches the selected value. A view model that is not a
     * DynamicFieldViewModel yields an empty list.
     */
    private List<FormFieldDomainModel> buildDynamicFieldModels(FormFieldViewModel fieldViewModel) {
        List<FormFieldDomainModel> models = new ArrayList<>();
        if (fieldViewModel instanceof DynamicFieldViewModel) {
            DynamicFieldViewModel dynamicVm = (DynamicFieldViewModel) fieldViewModel;

            // The selector is named with the account suffix only when it is a custom field,
            // mirroring withAccountSuffix.
            if (fieldViewModel.isDefault()) {
                models.add(new FormFieldDomainModel(dynamicVm.getName(), dynamicVm.getValue(), dynamicVm.isDefault()));
            } else {
                models.add(new FormFieldDomainModel(dynamicVm.getName() + "_" + userInteractor.getAccountId(), dynamicVm.getValue(), dynamicVm.isDefault()));
            }
            if (dynamicVm.getSections() != null) {
                String key = dynamicVm.getValue();
                if (!TextUtils.isEmpty(key)) {
                    List<FormFieldViewModel> subfields = dynamicVm.getSections().get(key);
                    if (subfields != null) {
                        for (FormFieldViewModel formFieldViewModel : subfields) {
                            // Suffixed child models and pre-named extra models are kept apart so
                            // that the suffix is never applied twice.
                            List<FormFieldDomainModel> childModels = new ArrayList<>();
                            List<FormFieldDomainModel> extraModels = new ArrayList<>();

                            // Content subfields are display-only and send nothing.
                            if ("CONTENT".equals(formFieldViewModel.getDomType())) {
                                continue;
                            } else if ("NESTED_FIELD".equals(formFieldViewModel.getDomType())) {
                                List<FormFieldDomainModel> contactModels = FormFieldMapper.toContactFormFields(formFieldViewModel);
                                if (contactModels != null) {
                                    childModels.addAll(contactModels);
                                }
                            } else if ("DATE_TIME".equals(formFieldViewModel.getDomType())) {
                                // A set date-time subfield becomes two models, name_accountId_date
                                // and name_accountId_time, and both carry the account id whatever
                                // the subfield's default flag. For cf_due in account 42 that gives
                                // cf_due_42_date and cf_due_42_time. An unset value sends neither.
                                if (formFieldViewModel.getValue() != null) {
                                    ZonedDateTime date = DateTimeParser.parse(formFieldViewModel.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);

                                    String dateString = date.format(DateFormats.ISO_LOCAL_DATE_FORMAT.getDateFormatters());
                                    // When the field does not show a time, 12:00am is sent as the
                                    // time part.
                                    String timeString = "12:00am";
                                    if (((DateTimeFieldViewModel) formFieldViewModel).isShowTime()) {
                                        timeString = date.format(DateFormats.ISO_LOCAL_TIME_FORMAT.getDateFormatters());
                                    }
                                    extraModels.add(new FormFieldDomainModel(
                                            formFieldViewModel.getName() + "_" + userInteractor.getAccountId() + "_date",
                                            dateString,
                                            formFieldViewModel.isDefault()
                                    ));
                                    extraModels.add(new FormFieldDomainModel(
                                            formFieldViewModel.getName() + "_" + userInteractor.getAccountId() + "_time",
                                            timeString,
                                            formFieldViewModel.isDefault()
                                    ));
                                }
                            } else if (formFieldViewModel instanceof MultiAutoCompleteSetFieldViewModel) {
                                childModels.add(FormFieldMapper.toChoiceFormField((MultiAutoCompleteSetFieldViewModel) formFieldViewModel));
                            } else if (formFieldViewModel instanceof FormSelectableListFieldViewModel) {
                                childModels.add(FormFieldMapper.toListFormField(formFieldViewModel));
                            } else if (formFieldViewModel instanceof FormOptionInlineFieldViewModel) {
                                FormOptionInlineFieldViewModel formOptionInlineFieldViewModel = (FormOptionInlineFieldViewModel) formFieldViewModel;

                                // An inline option field sends the id of its first option, or null
                                // when it has none.
                                List<Option> options = formOptionInlineFieldViewModel.getMultiAutoCompleteOptions();
                                String value = null;
                                if (options != null && options.size() > 0) {
                                    value = options.get(0).getId();
                                }
                                childModels.add(new FormFieldDomainModel(
                                        formFieldViewModel.getName(),
                                        value,
                                        formFieldViewModel.isDefault()
                                ));
                            } else {
                                childModels.add(new FormFieldDomainModel(
                                        formFieldViewModel.getName(),
                                        formFieldViewModel.getValue(),
                                        formFieldViewModel.isDefault()
                                ));
                            }
                            // Child models are suffixed according to the subfield's own default
                            // flag; the date and time models already carry their full names and
                            // are appended after them unchanged.
                            List<FormFieldDomainModel> modelsWithSuffix =
                                    childModels.stream()
                                            .map(m -> withAccountSuffix(formFieldViewModel, m))
                                            .collect(Collectors.toList());

                            models.addAll(modelsWithSuffix);
                            models.addAll(extraModels);
                        }
                    }
                }
            }
        }
        return models;
    }


    /**
     * With no status, the field's plain required flag applies. For status values 4 and 5, the
     * field is required when either its required-for-closure flag or its required flag is set:
     * closure false with required true gives true, and both false gives false. Any other status
     * uses the plain flag.
     */
    protected boolean isRequiredForStatus(TicketAgentFormField field, String status) {
        if (status == null) {
            return field.getRequired();
        }
        boolean requiredForClosure = "5".equals(status) || "4".equals(status);
        if (requiredForClosure) {
            return field.getRequiredForClosure() ?
                    field.getRequiredForClosure() : field.getRequired();
        }
        return field.getRequired();
    }

    /**
     * Builds the older-format payload by walking the map's values in their iteration order and
     * mapping each field by its name, then its DOM type, then its view model class; the first
     * matching branch wins. Null entries are skipped.
     */
    protected List<FormFieldDomainModel> buildFormFieldModels(Map<String, FormFieldViewModel> fv, boolean isEdit) {
        List<FormFieldDomainModel> models = new ArrayList<>();;
        for (FormFieldViewModel formFieldViewModel : fv.values()) {
            if (formFieldViewModel == null) {
                continue;
            }
            List<FormFieldDomainModel> formFieldViewModels = new ArrayList<>();
            List<FormFieldDomainModel> dynamicFieldViewModels = new ArrayList<>();

//            We won't add hidden fields in case of edit request
            if ((isEdit && formFieldViewModel.isHidden()) || "CONTENT".equals(formFieldViewModel.getDomType())) {
                continue;
            }

            // The email field is mapped by buildEmailFields; a null result adds nothing.
            if ("email".equals(formFieldViewModel.getName())) {
                List<FormFieldDomainModel> emailModels = buildEmailFields(formFieldViewModel);
                if (emailModels != null) {
                    formFieldViewModels.addAll(emailModels);
                }
            } else if ("cc_emails".equals(formFieldViewModel.getName())) {
                // The mapper may return null, in which case cc_emails is left out.
                FormFieldDomainModel formFieldDomainModel = FormFieldMapper.toMultiSelectFormField(formFieldViewModel);
                if (formFieldDomainModel != null) {
                    formFieldViewModels.add(formFieldDomainModel);
                }
            } else if ("department_id".equals(formFieldViewModel.getName()) && formFieldViewModel instanceof MultiAutoCompleteTextFieldViewModel) {
                formFieldViewModels.add(FormFieldMapper.toSingleSelectFormField((MultiAutoCompleteTextFieldViewModel) formFieldViewModel));
            } else if ("workspace_id".equals(formFieldViewModel.getName()) && isEdit == false) {
                continue;
            } else if ("workspace_id".equals(formFieldViewModel.getName()) && userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                formFieldViewModels.add(new FormFieldDomainModel("workspace_id", userInteractor.getPrimaryWorkspace().getId(),formFieldViewModel.isDefault()));
            } else if ("NESTED_FIELD".equals(formFieldViewModel.getDomType())) {
                List<FormFieldDomainModel> contact = FormFieldMapper.toContactFormFields(formFieldViewModel);
                if (contact != null) {
                    // Contact subfields whose name is empty are dropped.
                    contact.forEach(m -> addNonEmptyModel(formFieldViewModels, m));
                }
            } else if ("DYNAMIC_FIELD".equals(formFieldViewModel.getDomType())) {
                // Dynamic models go into the pre-named list because buildDynamicFieldModels has
                // already applied the account suffix where needed.
                List<FormFieldDomainModel> dynamicModels = buildDynamicFieldModels(formFieldViewModel);
                if (dynamicModels != null) {
                    dynamicFieldViewModels.addAll(dynamicModels);
                }
            } else if ("DATE_TIME".equals(formFieldViewModel.getDomType())) {
                // Default date-time fields become name_date and name_time, and custom ones become
                // name_accountId_date and name_accountId_time. An unset value sends nothing.
                if (formFieldViewModel.getValue() != null) {
                    ZonedDateTime date = DateTimeParser.parse(formFieldViewModel.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);

                    String dateString = date.format(DateFormats.ISO_LOCAL_DATE_FORMAT.getDateFormatters());
                    String timeString = "12:00am";
                    if (((DateTimeFieldViewModel) formFieldViewModel).isShowTime()) {
                        timeString = date.format(DateFormats.ISO_LOCAL_TIME_FORMAT.getDateFormatters());
                    }
                    if (!formFieldViewModel.isDefault()) {
                        dynamicFieldViewModels.add(new FormFieldDomainModel(
                                formFieldViewModel.getName() + "_" + userInteractor.getAccountId() + "_date",
                                dateString,
                                formFieldViewModel.isDefault()
                        ));
                        dynamicFieldViewModels.add(new FormFieldDomainModel(
                                formFieldViewModel.getName() + "_" + userInteractor.getAccountId() + "_time",
                                timeString,
                                formFieldViewModel.isDefault()
                        ));
                    } else {
                        dynamicFieldViewModels.add(new FormFieldDomainModel(
                                formFieldViewModel.getName() + "_date",
                                dateString,
                                formFieldViewModel.isDefault()
                        ));
                        dynamicFieldViewModels.add(new FormFieldDomainModel(
                                formFieldViewModel.getName() + "_time",
                                timeString,
                                formFieldViewModel.isDefault()
                        ));
                    }
                }
            } else if ("config_item_ids".equals(formFieldViewModel.getName())){
                // Asset associations send their items' ids as a list of strings. The cast requires
                // this field's view model to be an AssociateAssetFieldViewModel.
                AssociateAssetFieldViewModel associateAssetFieldViewModel = (AssociateAssetFieldViewModel) formFieldViewModel;
                List<String> dbValues = new ArrayList<>();
                for (AssetListItemViewModel assetListItemViewModel : (List<AssetListItemViewModel>) associateAssetFieldViewModel.getItems()) {
                    String id = assetListItemViewModel.getId();
                    dbValues.add(id);
                }
                formFieldViewModels.add(new FormFieldDomainModel(formFieldViewModel.getName(), associateAssetFieldViewModel.isDefault(), dbValues));
            } else if (formFieldViewModel instanceof MultiAutoCompleteSetFieldViewModel) {
                formFieldViewModels.add(FormFieldMapper.toChoiceFormField((MultiAutoCompleteSetFieldViewModel) formFieldViewModel));
            } else if (formFieldViewModel instanceof FormSelectableListFieldViewModel) {
                formFieldViewModels.add(FormFieldMapper.toListFormField(formFieldViewModel));
            } else if (formFieldViewModel instanceof FormOptionInlineFieldViewModel) {
                FormOptionInlineFieldViewModel formOptionInlineFieldViewModel = (FormOptionInlineFieldViewModel) formFieldViewModel;

                List<Option> options = formOptionInlineFieldViewModel.getMultiAutoCompleteOptions();
                String value = null;
                if (options != null && options.size() > 0) {
                    value = options.get(0).getId();
                }

                // A source field with no selected option is left out entirely rather than sent
                // with a null value.
                if ("source".equals(formFieldViewModel.getName()) && value == null) {
                    continue;
                }

                formFieldViewModels.add(new FormFieldDomainModel(
                        formFieldViewModel.getName(),
                        value,
                        formFieldViewModel.isDefault()
                        ));
            } else {
                formFieldViewModels.add(new FormFieldDomainModel(
                        formFieldViewModel.getName(),
                        formFieldViewModel.getValue(),
                        formFieldViewModel.isDefault()
                ));
            }
            // Each of this field's models gets the account suffix when the field is custom.
            List<FormFieldDomainModel> modelsWithSuffix =
                    formFieldViewModels.stream().map(m -> withAccountSuffixIfNeeded(formFieldViewModel, m)).collect(Collectors.toList());

            // For each field, its pre-named dynamic and date-time models come before its other
            // models.
            models.addAll(dynamicFieldViewModels);
            models.addAll(modelsWithSuffix);
        }

        return models;
    }

    /**
     * Builds the typed V2 payload. Id-valued system fields become LongValue, cc_emails becomes a
     * ListValue, type becomes its choice value, and the rest go through addFieldValues. Custom
     * names then lose their account suffix.
     */
    protected List<FormFieldDomainModel2> buildFormFieldModelsV2(Map<String, FormFieldViewModel> fv, boolean isEdit) {
        try {
            List<FormFieldDomainModel2> models = new ArrayList<>();
            for (FormFieldViewModel formFieldViewModel : fv.values()) {
                if (formFieldViewModel == null) {
                    continue;
                }

                // The lookup needs ticketFieldsByName, built by setFormFieldsAndLoadAgents;
                // without it this line throws, and the catch below makes the method return null.
                TicketAgentFormField ticketAgentFormField = ticketFieldsByName.get(formFieldViewModel.getName());

                //We won't add hidden fields in case of edit request
                if ((isEdit && formFieldViewModel.isHidden()) || "CONTENT".equals(formFieldViewModel.getDomType())) {
                    continue;
                }

                if ("email".equals(formFieldViewModel.getName())) {
                    List<FormFieldDomainModel2> emailModels = buildRequesterFormFields(formFieldViewModel);
                    if (emailModels != null) {
                        models.addAll(emailModels);
                    }
                }  else if ("cc_emails".equals(formFieldViewModel.getName())) {
                    FormFieldDomainModel formFieldDomainModel = FormFieldMapper.toMultiSelectFormField(formFieldViewModel);
                    if (formFieldDomainModel != null) {
                        ListValue listValue;
                        if (formFieldDomainModel.getValue() != null) {
                            // The comma-joined string is split into a list, so two comma-separated
                            // addresses become a two-element ListValue. A null value becomes an
                            // empty list rather than NullValue.
                            List<String> emails = Arrays.asList(formFieldDomainModel.getValue().split(","));
                            listValue = new ListValue(emails);
                        } else {
                            listValue = new ListValue(new ArrayList<>());
                        }
                        models.add(new FormFieldDomainModel2(formFieldDomainModel.getName(), listValue, formFieldDomainModel.isDefault()));
                    }
                } else if ("workspace_id".equals(formFieldViewModel.getName()) && isEdit == false) {
                    continue;
                } else if ("workspace_id".equals(formFieldViewModel.getName()) && userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                    // With a single workspace, the primary workspace's id, parsed to a long, is
                    // sent regardless of the field's own value.
                    models.add(new FormFieldDomainModel2("workspace_id", new LongValue(Long.parseLong(userInteractor.getPrimaryWorkspace().getId())), formFieldViewModel.isDefault()));
                } else if ("workspace_id".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    // An empty or missing value becomes NullValue; otherwise the string must be a
                    // decimal long, so "7" gives LongValue(7), and a non-numeric value throws and
                    // ends the build with null.
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("config_item_ids".equals(formFieldViewModel.getName())) {
                    AssociateAssetFieldViewModel associateAssetFieldViewModel = (AssociateAssetFieldViewModel) formFieldViewModel;
                    List<Long> values = new ArrayList<>();
                    // V2 sends the items' display ids parsed as longs, whereas the older builder
                    // sends their ids as strings. A non-numeric display id throws and makes the
                    // method return null.
                    for (AssetListItemViewModel assetListItemViewModel : (List<AssetListItemViewModel>) associateAssetFieldViewModel.getItems()) {
                        String displayId = assetListItemViewModel.getDisplayId();
                        values.add(Long.parseLong(displayId));
                    }
                    FormFieldValue value = new FormFieldValue.ListOfLongValue(values);
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, associateAssetFieldViewModel.isDefault()));
                } else if ("status".equals(formFieldViewModel.getName())) {
                    // Same conversion as workspace_id, with empty to NullValue and decimal text to
                    // LongValue; the branches down to department_id repeat it for each id-valued
                    // system field.
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("source".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("impact".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("priority".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("urgency".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("group_id".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("responder_id".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("department_id".equals(formFieldViewModel.getName())) {
                    FormFieldValue value = FormFieldValue.NullValue.INSTANCE;
                    if (formFieldViewModel.getValue() != null && !formFieldViewModel.getValue().isEmpty()) {
                        value = new LongValue(Long.parseLong(formFieldViewModel.getValue()));
                    }
                    models.add(new FormFieldDomainModel2(formFieldViewModel.getName(), value, formFieldViewModel.isDefault()));
                } else if ("type".equals(formFieldViewModel.getName())) {
                    FormFieldDomainModel2 formFieldDomainModel2;
                    // type is sent by choice value, not id. The selected id is matched against the
                    // DropDown or DropDownDynamic choices of its definition, and when several
                    // choices share the id, the last match wins.
                    if (formFieldViewModel.getValue() != null) {
                        String dropDownName = null;
                        if (ticketAgentFormField.getFieldType() instanceof DropDown) {
                            List<FormFieldChoice> formFieldChoices = ((DropDown) ticketAgentFormField.getFieldType()).getChoices();
                            for (FormFieldChoice ffc : formFieldChoices) {
                                if (Objects.equals(ffc.getId(), formFieldViewModel.getValue())) {
                                    dropDownName = ffc.getValue();
                                }
                            }
                        } else if (ticketAgentFormField.getFieldType() instanceof DropDownDynamic) {
                            List<FormFieldChoice> formFieldChoices = ((DropDownDynamic) ticketAgentFormField.getFieldType()).getChoices();
                            for (FormFieldChoice ffc : formFieldChoices) {
                                if (Objects.equals(ffc.getId(), formFieldViewModel.getValue())) {
                                    dropDownName = ffc.getValue();
                                }
                            }
                        }
                        // An id with no matching choice, or a definition of another type, sends
                        // NullValue, as an unset value does.
                        if (dropDownName != null) {
                            formFieldDomainModel2 = new FormFieldDomainModel2(formFieldViewModel.getName(),
                                    new StringValue(dropDownName), formFieldViewModel.isDefault());
                        } else {
                            formFieldDomainModel2 = new FormFieldDomainModel2(formFieldViewModel.getName(),
                                    NullValue.INSTANCE, formFieldViewModel.isDefault());
                        }
                    } else {
                        formFieldDomainModel2 = new FormFieldDomainModel2(formFieldViewModel.getName(),
                                NullValue.INSTANCE, formFieldViewModel.isDefault());
                    }
                    models.add(formFieldDomainModel2);
                } else {
                    // Custom and any remaining default fields are mapped by their definition's
                    // field type in addFieldValues.
                    addFieldValues(formFieldViewModel, ticketAgentFormField, models, isEdit);
                }
            }

            String accountId = userInteractor.getAccountId();
            List<FormFieldDomainModel2> modelsWithSuffix =
                    new ArrayList<>();

            // Every model passes through addModelStrippingSuffix, so custom names lose any
            // _accountId part before the list is returned.
            models.forEach(m -> addModelStrippingSuffix(accountId, modelsWithSuffix, m));

            return modelsWithSuffix;
        } catch (Exception e) {
            Logger2.error("BaseTicketCreateEditAgentPresenter", e.getMessage());
            FirebaseCrashlytics.getInstance()
                    .recordException(new Exception("Error while creating ticket field domain model for V2", e));
        }
        return null;
    }

    /**
     * Refills the responder dropdown's options from the loaded agents-groups relation and returns
     * the same map it was given. It acts only when both group_id and responder_id are present, and
     * responder_id must be a SingleDropDownFieldViewModel.
     */
    protected Map<String, FormFieldViewModel> setResponderOptions(
            String groupId,
            Map<String, FormFieldViewModel> viewModelMap
    ) {
        if (viewModelMap.containsKey("group_id") && viewModelMap.containsKey("responder_id")) {
            FormFieldViewModel groupIdViewModel = viewModelMap.get("group_id");
            DropDownFieldViewModel agentIdViewModel = (SingleDropDownFieldViewModel) viewModelMap.get("responder_id");
            // groupId is used only for the fallback below; a null groupId passes null to
            // getAgents.
            Long group = groupId != null ? Long.valueOf(Long.parseLong(groupId)) : null;
            List<Option> options;
            // A value already chosen in the group field takes precedence over the groupId
            // argument. That group's agent ids are turned into options through the agents map, so
            // the group must exist in the groups map and each of its agents in the agents map.
            if (groupIdViewModel != null && groupIdViewModel.getValue() != null && !groupIdViewModel.getValue().isEmpty()) {
                Group groupItem = this.agentsGroupsRelation.getGroupsMap().get(Long.parseLong(groupIdViewModel.getValue()));
                options = groupItem.getAgentIds().stream().map(this::agentChoiceById).collect(Collectors.toList());
            } else {
                options = AgentGroupsRelationHelper.getAgents(this.agentsGroupsRelation, group).stream().map(BaseTicketCreateEditAgentPresenter::toAgentChoice).collect(Collectors.toList());
            }
            // The default option is always placed first, ahead of the agent options.
            options.add(0, FormPresentationUtil.defaultOption());
            agentIdViewModel.setOptions(options);
        }
        return viewModelMap;
    }

    /**
     * Reads the current status from the status field, or uses null when the form has none, so
     * isRequiredForStatus falls back to each field's plain required flag.
     */
    protected Map<String, FormFieldViewModel> applyStatusFields(Map<String, FormFieldViewModel> fieldViewModelMap) {
        String status = null;
        if (fieldViewModelMap.containsKey("status")) {
            status = fieldViewModelMap.get("status").getValue();
        }
        return updateFieldsRequiredState(fieldViewModelMap, status);
    }

    /**
     * Stores the definitions, rebuilds the name index when the list is non-null, and starts
     * loading agents and groups. The returned Completable does nothing until it is subscribed.
     */
    protected Completable setFormFieldsAndLoadAgents(List<TicketAgentFormField> ticketAgentFormFields) {
        ticketFields = ticketAgentFormFields;
        if (ticketAgentFormFields != null) {
            ticketFieldsByName = new HashMap<>();
            for (TicketAgentFormField field : ticketAgentFormFields) {
                ticketFieldsByName.put(field.getFieldName(), field);
            }
        }
        // The Completable completes only after the use case result has been stored in
        // agentsGroupsRelation, so work chained after it can build responder options; a use case
        // error is passed on as the Completable's error.
        return UseCaseExtensionKt.invokeRX(agentsGroupsRelationUseCase, new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                .compose(Schedulers.completableSchedulers())
                .map(this::setAgentsGroupsRelation)
                .ignoreElement();
    }

    /**
     * Rebuilds the responder options shown in the attached TicketDetailView for a newly chosen
     * group. Nothing happens while no view is attached.
     */
    protected void refreshAgentOptions(String groupId) {
        if (view != null) {
            List<Option> agentOptions;
            if (groupId != null && !groupId.isEmpty()) {
                // A chosen group offers only its own agents, each resolved through the agents map;
                // the group id must be numeric and present in the groups map.
                Group groupItem = agentsGroupsRelation.getGroupsMap().get(Long.parseLong(groupId));
                agentOptions = groupItem.getAgentIds().stream()
                        .map(this::agentChoiceItemById)
                        .collect(Collectors.toList());
            } else {
                String ticketGroupId = getTitle();
                Long group = ticketGroupId != null ? Long.valueOf(Long.parseLong(ticketGroupId)) : null;
                agentOptions = AgentGroupsRelationHelper.getAgents(agentsGroupsRelation, group).stream()
                        .map(BaseTicketCreateEditAgentPresenter::toAgentChoiceItem)
                        .collect(Collectors.toList());
            }
            // The default option goes first, then the list is pushed to the view with null as the
            // second argument.
            agentOptions.add(0, FormPresentationUtil.defaultOption());
            ((TicketDetailView) view).updateResponderField(agentOptions, null);
        }
    }

    /**
     * Dispatches changes by field name: status recomputes required flags, and group_id refreshes
     * the responder options.
     */
    @Override
    public void onFormFieldValueChanged(FormFieldViewModel fieldViewModel) {
        String fieldName = fieldViewModel.getName();
        if ("status".equals(fieldName)) {
            onStatusChanged(fieldViewModel.getValue());
        } else if ("group_id".equals(fieldName)) {
            refreshAgentOptions(fieldViewModel.getValue());
        }
        // The base presenter receives every change afterwards, whatever the field's name.
        super.onFormFieldValueChanged(fieldViewModel);
    }
}
