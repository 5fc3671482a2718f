/*
 * Turns a map of change field properties, keyed by field name, into an ordered map of form field
 * view models for the change form. convertProperties walks the entries, and toField picks a
 * FieldFactory builder, first by field name (requester, department_id, workspace_id,
 * change_window) and then by DOM type and field type. The change_type field gets extra option
 * filtering. Requester id, requester email and change window metadata live in instance fields that
 * setupAndConvert writes before converting. convert and toSingle read whatever those fields last
 * held, which is null until setupAndConvert has run. The user type is read once, in the
 * constructor.
 */
package app.change.di;

import app.form.ChangeWindowViewModel;
import app.form.DropDownFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormMaintenanceWindowFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.fields.FieldFactory;
import app.form.fields.FormPresentationUtil;
import app.args.UserItem;
import account.ToggleOption;
import app.factory.FieldOptionsParser;
import app.presenter.Converter;
import talnero.form.state.MultiAutoCompleteFieldValidator;
import talnero.form.state.RequiredFieldValidator;
import app.text.StringUtils;
import io.reactivex.Single;

import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeFieldMapper implements Converter {
    /**
     * Used as the requester item's label and value only when the requester property has no value
     * of its own.
     */
    private String requesterEmail;
    private String requesterId;
    /**
     * When non-null, this replaces the status property's own value as the status dropdown's
     * initial value.
     */
    private String statusOverride;
    /**
     * Prefills the change window field. When it, its id or its name is null, the field starts
     * empty.
     */
    private ChangeWindowMeta changeWindowMeta;
    private Gson gson;
    private FieldOptionsParser optionParser;
    /**
     * Compared with REQUESTER to choose the flag passed to createFieldFromProperty on the
     * multi-lookup and multi-select paths.
     */
    private User.UserType userType;

    public ChangeFieldMapper(UserInteractor interactor, Gson gson, FieldOptionsParser parser) {
        // getUser() is called here, so a user must already be available when the mapper is built.
        // A later change of user is not seen by this instance.
        this.userType = interactor.getUser().getUserType();
        this.gson = gson;
        this.optionParser = parser;
    }

    /**
     * The checks run in order and the first match wins. For example, a field named status with DOM
     * type dropdown_blank and field type custom_multi_lookup is built as a lookup, not as the
     * status dropdown.
     */
    private FormFieldViewModel toField(ChangeFieldProperty property) {
        FormFieldViewModel field;
        
        if ("requester".equals(property.getFieldName())) {
            field = createRequesterField(property);
        } else if ("department_id".equals(property.getFieldName()) && property.isSearchable()) {
            field = FieldFactory.createRadioField(
                property.getId(),
                property.getFieldName(),
                property.getLabel(),
                property.getFieldValue(),
                null,
                property.isRequired(),
                true,
                property.isDefaultField(),
                property.getChoices(),
                null,
                null
            );
        } else if ("workspace_id".equals(property.getFieldName())) {
            field = FieldFactory.createChoiceField(
                property.getId(),
                property.getFieldName(),
                property.getLabel(),
                property.getFieldValue(),
                property.isRequired(),
                true,
                property.isDefaultField(),
                true,
                property.getWorkspaceChoices()
            );
            // The workspace field is still built with its choices and kept in the result map; it
            // is only marked hidden.
            field.setHidden(true);
        } else if ("change_window".equals(property.getFieldName())) {
            field = createChangeWindowField(property);
        } else if (!"dropdown_blank".equals(property.getDomtype()) 
            || !"custom_multi_select_dropdown".equals(property.getFieldType())) {
            if ("dropdown_blank".equals(property.getDomtype())
                && "custom_multi_lookup".equals(property.getFieldType())) {
                // Gson's getAsJsonObject throws IllegalStateException when the options are not a
                // JSON object, so lookup fields must carry object-shaped options.
                com.google.gson.JsonObject fieldOptions = property.getFieldOptions().getAsJsonObject();
                // Nested means data_source exists and its string form equals "1".
                // {"data_source":"1"} builds a tree from the location choices, while a missing key
                // or any other value takes the flat list from optionParser.
                boolean isNestedField = fieldOptions.has("data_source")
                    && StringUtils.areEqual(fieldOptions.get("data_source").getAsString(), "1");
                
                if (isNestedField) {
                    field = FieldFactory.createNestedFieldFromProperty(
                        gson,
                        property,
                        null,
                        property.getLocationTreeChoices()
                    );
                } else {
                    ArrayList fieldValues = optionParser.getChangeFieldValues(fieldOptions);
                    field = FieldFactory.createFieldFromProperty(
                        property,
                        null,
                        userType == User.UserType.REQUESTER,
                        true,
                        fieldValues
                    );
                }
            } else if ("status".equals(property.getFieldName())) {
                Object fieldValueForStatus;
                if (statusOverride == null) {
                    fieldValueForStatus = property.getFieldValue();
                } else {
                    fieldValueForStatus = statusOverride;
                }
                field = FieldFactory.createDropdownField(
                    property.getId(),
                    property.getFieldName(),
                    property.getLabel(),
                    fieldValueForStatus,
                    null,
                    property.isRequired(),
                    true,
                    property.isDefaultField(),
                    property.getChoices(),
                    false,
                    null,
                    null
                );
            } else {
                boolean isLocationField = "dropdown_blank".equals(property.getDomtype())
                    && "custom_lookup".equals(property.getFieldType());
                
                // Uses the same data_source test as the multi-lookup branch, but here the result
                // is a nested choice field or a map field.
                if (isLocationField) {
                    com.google.gson.JsonObject fieldOptions = property.getFieldOptions().getAsJsonObject();
                    boolean isLocationField2 = fieldOptions.has("data_source")
                        && StringUtils.areEqual(fieldOptions.get("data_source").getAsString(), "1");
                    
                    if (isLocationField2) {
                        field = FieldFactory.createNestedChoiceField(
                            gson,
                            property.getId(),
                            property.getFieldName(),
                            property.getLabel(),
                            property.getFieldValue(),
                            null,
                            property.isRequired(),
                            true,
                            property.isDefaultField(),
                            property.getLocationTreeChoices(),
                            null,
                            null
                        );
                    } else {
                        ArrayList fieldValues = optionParser.getChangeFieldValues(fieldOptions);
                        field = FieldFactory.createMapField(
                            property.getId(),
                            property.getFieldName(),
                            property.getLabel(),
                            null,
                            property.getItemId(),
                            property.isRequired(),
                            true,
                            property.isDefaultField(),
                            null,
                            null,
                            property.getFieldValue(),
                            fieldValues
                        );
                    }
                } else {
                    String mappedType;
                    // Only non-default dropdowns are rewritten. Domtype dropdown with
                    // isDefaultField false becomes dropdown_blank, while a default dropdown, or
                    // any other DOM type, passes through unchanged.
                    if ("dropdown".equals(property.getDomtype()) && !property.isDefaultField()) {
                        mappedType = "dropdown_blank";
                    } else {
                        mappedType = property.getDomtype();
                    }
                    
                    field = FieldFactory.createFieldByType(
                        true,
                        property.getId(),
                        property.getFieldName(),
                        property.getLabel(),
                        property.getFieldValue(),
                        null,
                        mappedType,
                        property.isRequired(),
                        true,
                        property.isDefaultField(),
                        property.getChoices(),
                        property.getNestedLevels(),
                        property.getNestedChoices(),
                        null,
                        null
                    );
                    
                    // The change type clean-up runs only when the generic builder returned a
                    // single dropdown; any other view model type is left as built.
                    if ("change_type".equals(property.getFieldName())
                        && field instanceof SingleDropDownFieldViewModel) {
                        DropDownFieldViewModel dropdownField = (SingleDropDownFieldViewModel) field;
                        
                        // Parse change types
                        List optionObjs = FormPresentationUtil.parseChoices(property.getFieldOptions());
                        
                        // Field value as an ID string
                        String fieldValueId = FormPresentationUtil.toIdString(property.getFieldValue());
                        
                        // Check if the current field value exists in options
                        Object optionById = FormPresentationUtil.findOptionByValue(
                            dropdownField.getOptions(),
                            fieldValueId
                        );
                        
                        // Options are rebuilt only when a current value exists but is missing from
                        // the dropdown's options. A null value, or a value already listed, leaves
                        // the options untouched.
                        if (optionById == null && fieldValueId != null) {
                            ArrayList filteredOptions = new ArrayList();
                            
                            // Keeps the enabled options plus the one whose id is the current
                            // value, in parsed order. Example: A enabled, B disabled, and C
                            // disabled with an id equal to the current value gives [A, C]. If the
                            // parsed choices are null, the dropdown ends up with no options.
                            if (optionObjs != null) {
                                for (ToggleOption option : (List<ToggleOption>) optionObjs) {
                                    boolean isEnabled = option.isOptionEnabled();
                                    boolean isCurrentValue = option.getId().equals(fieldValueId);
                                    if (!isEnabled && !isCurrentValue) {
                                        continue;
                                    }
                                    
                                    filteredOptions.add(option);
                                }
                            }
                            dropdownField.setOptions(filteredOptions);
                        }
                    }
                }
            }
        } else {
            boolean isMultiSelectDropdown = userType == User.UserType.REQUESTER;
            // Only this multi-select path passes false as the fourth argument and no option
            // values, whereas the multi-lookup path passes true and the parsed values.
            field = FieldFactory.createFieldFromProperty(
                property,
                null,
                isMultiSelectDropdown,
                false,
                null
            );
        }
        
        return field;
    }

    /**
     * The same id goes into both the first and the fourth constructor positions, so both are null
     * together when no window is prefilled.
     */
    private FormMaintenanceWindowFieldViewModel createChangeWindowField(ChangeFieldProperty property) {
        String id = null;
        ChangeWindowViewModel fieldValue = null;
        
        if (changeWindowMeta != null && changeWindowMeta.getId() != null && changeWindowMeta.getName() != null) {
            fieldValue = new ChangeWindowViewModel(
                changeWindowMeta.getId(),
                changeWindowMeta.getName(),
                null,
                null,
                false
            );
            id = changeWindowMeta.getId();
        }

        return new FormMaintenanceWindowFieldViewModel(
            id,
            property.getFieldName(),
            property.getLabel(),
            id,
            null,
            property.isRequired(),
            true,
            property.isDefaultField(),
            new RequiredFieldValidator(),
            fieldValue,
            null,
            null
        );
    }

    /**
     * Builds exactly one initial requester item. With a property value, its string form fills the
     * first two item arguments and hasValue is true. Otherwise requesterEmail fills them and
     * hasValue is false. requesterId is the third argument in both cases.
     */
    private MultiAutoCompleteFieldViewModel createRequesterField(ChangeFieldProperty property) {
        MultiAutoCompleteFieldValidator validator = new MultiAutoCompleteFieldValidator();
        ArrayList initialItems = new ArrayList();
        boolean hasValue;
        
        if (property.getFieldValue() != null) {
            String requesterIdStr = FormPresentationUtil.toStringOrNull(property.getFieldValue());
            initialItems.add(new UserItem(requesterIdStr, requesterIdStr, requesterId, null));
            hasValue = true;
        } else {
            initialItems.add(new UserItem(requesterEmail, requesterEmail, requesterId, null));
            hasValue = false;
        }
        
        return new RequesterFieldViewModel(
            property.getId(),
            property.getFieldName(),
            property.getLabel(),
            "",
            null,
            property.isRequired(),
            hasValue,
            property.isDefaultField(),
            validator,
            initialItems,
            true,
            1,
            false,
            null,
            null
        );
    }

    /**
     * A null map yields null rather than an empty map.
     */
    private Map mapFields(Map properties) {
        return properties != null ? convertProperties(properties) : null;
    }

    private Map convertProperties(Map properties) {
        if (properties != null) {
            // LinkedHashMap keeps the source map's iteration order, so fields come out in the
            // order the properties were supplied.
            LinkedHashMap fields = new LinkedHashMap();
            Iterator iterator = properties.entrySet().iterator();
            
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Entries with a null key or value are dropped silently, as are properties for
                // which toField returns null, so the result can have fewer entries than the input.
                if (entry.getKey() != null && entry.getValue() != null) {
                    FormFieldViewModel field = toField((ChangeFieldProperty) entry.getValue());
                    if (field != null) {
                        fields.put((String) entry.getKey(), field);
                    }
                }
            }
            
            return fields;
        } else {
            return null;
        }
    }

    public Single toSingle(Map properties) {
        // fromCallable defers the mapping until subscription, so it reads the requester and change
        // window fields as they are at that moment. A null map makes the callable return null,
        // which RxJava 2 reports as a NullPointerException error. Builder exceptions also arrive
        // as errors.
        return Single.fromCallable(() -> mapFields(properties));
    }
    
    @Override
    public Single convert(Object source) {
        // A source that is not a Map fails with ClassCastException here, before any Single exists.
        return toSingle((Map) source);
    }
    
    /**
     * Stores the three context values, then converts synchronously on the caller's thread. The
     * values stay in the instance afterwards, so a later convert or toSingle call reuses them
     * unless this method runs again.
     */
    public Map setupAndConvert(String requesterId, String requesterEmail, ChangeWindowMeta changeWindowMeta,
                                Map properties) {
        this.requesterId = requesterId;
        this.requesterEmail = requesterEmail;
        this.changeWindowMeta = changeWindowMeta;
        return convertProperties(properties);
    }
}
