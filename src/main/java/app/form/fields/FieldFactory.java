/*
 * Builds the form field view models for a dynamic form. Each method turns a field's raw value,
 * choice lists and flags into a view model with a matching validator. Text-like fields also get an
 * Android input type and, for numbers, input filters. createFieldByType is the dispatcher: it maps
 * a type string such as "number" or "dropdown_blank" to one of the specialised methods, and
 * returns null for any type it does not handle. Raw values are first converted by
 * FormPresentationUtil helpers. Location-style nested choices pass through a Gson round trip into
 * LocationChoice trees, which flattenChoices turns into a parent-first list.
 */
package app.form.fields;

import android.text.InputFilter;
import android.text.InputType;

import account.Option;

import app.form.CheckboxFieldViewModel;
import app.form.DateTimeFieldViewModel;
import app.form.FormContentFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.NestedFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.StringFieldViewModel;
import app.form.TextFieldViewModel2;
import app.form.location.LocationFieldViewModel;
import app.viewmodel.LocationViewModel;

import com.talnero.helpdesk.domain.asset.model.LocationChoice;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.reflect.TypeToken;

import talnero.form.state.CheckboxFieldValidator;
import talnero.form.state.DateTimeFieldValidator;
import talnero.form.state.DecimalFieldValidator;
import talnero.form.state.IntegerFieldValidator;
import talnero.form.state.MultiAutoCompleteFieldValidator;
import talnero.form.state.NestedFieldValidator;
import talnero.form.state.RequiredFieldValidator;
import talnero.form.state.RichTextFieldValidator;
import talnero.form.state.TextFieldValidator;
import validators.UrlFieldValidator;

import talnero.libraries.common.business.data.model.form.FormFieldProperty;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Raw List and ArrayList values are passed into constructors and loops with typed elements, so
 * unchecked conversion warnings are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public abstract class FieldFactory {

    /**
     * Builds a selectable-list field from a stored property, taking both the choices and the
     * current value from the property itself. By default the field is editable, visible and uses
     * the property's own required flag. Portal-specific settings replace these only in the portal
     * approval flow. The item id and the hidden state are applied after construction.
     */
    public static FormFieldViewModel createFieldFromProperty(FormFieldProperty formFieldProperty, String placeholder, boolean isApprovalForPortal, boolean isNoneOptionPresent, List includedDetails) {
        // Choices become the list the user picks from, and the stored field value becomes the
        // initially selected options.
        ArrayList availableOptions = FormPresentationUtil.toChoiceList(formFieldProperty.getChoices());
        ArrayList selectedOptions = FormPresentationUtil.toOptions(formFieldProperty.getFieldValue());

        // is editable flag
        boolean isEditable = true;
        boolean isVisible = true;
        boolean isMandatory = formFieldProperty.isRequired();
        // if is approval for portal
        if (isApprovalForPortal && formFieldProperty.getFieldOptions() instanceof JsonElement) {
            JsonObject fieldOptions = ((JsonElement) formFieldProperty.getFieldOptions()).getAsJsonObject();

            // Once this branch runs, all three portal keys are read without a presence check, so
            // each must exist in the options object as a boolean.
            isEditable = fieldOptions.get("editable_in_portal").getAsBoolean();
            isVisible = fieldOptions.get("visible_in_portal").getAsBoolean();
            isMandatory = fieldOptions.get("required_in_portal").getAsBoolean();
        }

        FormSelectableListFieldViewModel vm = new FormSelectableListFieldViewModel(
                formFieldProperty.getId(),
                formFieldProperty.getFieldName(),
                formFieldProperty.getLabel(),
                null,
                placeholder,
                isMandatory,
                isEditable,
                formFieldProperty.isDefaultField(),
                new MultiAutoCompleteFieldValidator(),
                selectedOptions,
                true,
                -1,
                availableOptions,
                isNoneOptionPresent,
                0,
                formFieldProperty.getFieldName(),
                null,
                includedDetails
        );
        // The item id is not a constructor argument, so it is set here. Hidden is the inverse of
        // the visibility flag, so it is false unless the portal settings turned visibility off.
        vm.setItemId(formFieldProperty.getItemId());
        vm.setHidden(!isVisible);
        return vm;
    }

    /**
     * Builds a selectable-list field whose options come from a tree of location-like children
     * rather than from the property's choices. It ignores portal settings: the field is always
     * editable and never hidden, offers no none option and passes no included details. The
     * selection still comes from the property's stored value.
     */
    public static FormFieldViewModel createNestedFieldFromProperty(Gson gson, FormFieldProperty formFieldProperty, String placeholder, List children) {
        // Serialising the raw children to JSON and parsing them back as LocationChoice objects
        // lets any list whose elements produce the same JSON shape, such as maps, be read as typed
        // choices.
        List<LocationChoice> locationChoices = gson.fromJson(gson.toJson(children), new TypeToken<List<LocationChoice>>() {}.getType());
        // A null parse result, as Gson returns for JSON null when the children list itself is
        // null, yields an empty option list instead of a failure.
        List<LocationViewModel> locations = locationChoices != null ? flattenChoices(locationChoices) : new ArrayList<LocationViewModel>();

        List<Option> availableOptions = new ArrayList<>();
        for (LocationViewModel locationViewModel : locations) {
            // indent each option by its depth in the location tree
            StringBuilder sb = new StringBuilder();
            // One tab per depth level: a choice at depth 2 named Room becomes "\t\tRoom", while
            // depth 0 adds nothing. The option id is the flattened location id.
            for (int i = 0; i < locationViewModel.getDepth(); i += 1) {
                sb.append("\t");
            }

            sb.append(locationViewModel.getName());

            availableOptions.add(new Option(sb.toString(), locationViewModel.getId()));
        }

        ArrayList selectedOptions = FormPresentationUtil.toOptions(formFieldProperty.getFieldValue());
        boolean isMandatory = formFieldProperty.isRequired();

        FormSelectableListFieldViewModel vm =
                new FormSelectableListFieldViewModel(
                        formFieldProperty.getId(),
                        formFieldProperty.getFieldName(),
                        formFieldProperty.getLabel(),
                        null,
                        placeholder,
                        isMandatory,
                        true,
                        formFieldProperty.isDefaultField(),
                        new MultiAutoCompleteFieldValidator(),
                        selectedOptions,
                        true,
                        -1,
                        availableOptions,
                        false,
                        0,
                        formFieldProperty.getFieldName(),
                        null,
                        null
                );

        vm.setItemId(formFieldProperty.getItemId());
        vm.setHidden(false);
        return vm;
    }

    /**
     * Builds a single-select dropdown from workspace choices, with a required-value validator and
     * no placeholder, object name or form type. A null conversion result becomes an empty list so
     * that the none option can still be inserted. When requested, that default option is placed
     * first, ahead of every converted choice. The current value is reduced to its id string before
     * it is handed over.
     */
    public static SingleDropDownFieldViewModel createChoiceField(String id, String name, String label, Object value, boolean isMandatory, boolean isEditable, boolean isVisibleOnPortal, boolean isNoneOptionPresent, List choices) {
        String selectedId = FormPresentationUtil.toIdString(value);
        RequiredFieldValidator validator = new RequiredFieldValidator();
        List<Option> options = FormPresentationUtil.toWorkspaceChoices(choices);
        if (options == null) {
            options = new ArrayList<>();
        }
        if (isNoneOptionPresent) {
            options.add(0, FormPresentationUtil.defaultOption());
        }
        return new SingleDropDownFieldViewModel(
                id,
                name,
                label,
                selectedId,
                null,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator,
                options,
                null,
                null
        );
    }

    /**
     * Follows the same steps as createChoiceField, but converts plain choices with toOptionList
     * and also carries the placeholder, object name and form type. A null option list is replaced
     * with an empty one only when the none option is requested. Otherwise null is passed through
     * as it is.
     */
    public static SingleDropDownFieldViewModel createDropdownField(String id, String name, String label,
                                                                   Object value, String placeholder, boolean isMandatory,
                                                                   boolean isEditable, boolean isVisibleOnPortal,
                                                                   List choices, boolean isNoneOptionPresent,
                                                                   String objName, String formType) {

        String selectedId = FormPresentationUtil.toIdString(value);
        RequiredFieldValidator validator = new RequiredFieldValidator();
        List<Option> options = FormPresentationUtil.toOptionList(choices);
        if (isNoneOptionPresent) {
            if (options == null) {
                options = new ArrayList<>();
            }
            options.add(0, FormPresentationUtil.defaultOption());
        }
        return new SingleDropDownFieldViewModel(
                id,
                name,
                label,
                selectedId,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator,
                options,
                objName,
                formType
        );

    }

    /**
     * Builds an inline option picker whose preselection is found by matching the current value's
     * id against the available options.
     */
    public static FormOptionInlineFieldViewModel createAutocompleteField(String id, String name, String label,
                                                                         Object value, String placeholder, boolean isMandatory,
                                                                         boolean isEditable, boolean isVisibleOnPortal,
                                                                         List choices, String objName, String formType ) {

        String selectedId = FormPresentationUtil.toIdString(value);
        RequiredFieldValidator fieldValidator = new RequiredFieldValidator();

        List<Option> options = FormPresentationUtil.toOptionList(choices);
        List<Option> selectedOptions = null;
        // The selection stays null when there is no selected id text or no option list. Otherwise
        // every option whose id equals the selected id is collected. The result may therefore be
        // empty or hold several entries: for options with ids 1, 2, 2 and value 2, both id-2
        // options are selected.
        if (StringUtils.hasText(selectedId) && options != null) {
            selectedOptions = new ArrayList<>();
            for (Option option : options) {
                if (StringUtils.isEqual(option.getId(), selectedId)) {
                    selectedOptions.add(option);
                }
            }
        }
        int minChars = 1;
        return new FormOptionInlineFieldViewModel(id, name,
                label, selectedId, placeholder, isMandatory, isEditable,
                isVisibleOnPortal, fieldValidator, selectedOptions, true,
                minChars, options, objName, formType);
    }

    /**
     * Builds a date field from the value's string form, or null when toStringOrNull yields none,
     * with a date-time validator. isDateTime is forwarded as given; createFieldByType always
     * passes true for the "date" type.
     */
    public static DateTimeFieldViewModel createDateField(String id, String name,
                                                         String label, Object value,
                                                         String placeholder, boolean isMandatory,
                                                         boolean isEditable,
                                                         boolean isVisibleOnPortal,
                                                         String objName, String formType,
                                                         boolean isDateTime) {

        String data = FormPresentationUtil.toStringOrNull(value);
        DateTimeFieldValidator validator = new DateTimeFieldValidator();
        return new DateTimeFieldViewModel(id, name,
                label, data, placeholder, isMandatory, isEditable,
                isVisibleOnPortal, validator, isDateTime, objName, formType);
    }

    /**
     * Builds a checkbox view model with a checkbox validator from the value's string form.
     * createFieldByType uses it for the "checkbox" type.
     */
    public static CheckboxFieldViewModel createTextField(String id, String name,
                                                    String label, Object value,
                                                    String placeholder, boolean isMandatory,
                                                    boolean isEditable, boolean isVisibleOnPortal,
                                                     String objName, String formType) {

        String data = FormPresentationUtil.toStringOrNull(value);
        CheckboxFieldValidator validator = new CheckboxFieldValidator();
        return new CheckboxFieldViewModel(id, name,
                label, data, placeholder, isMandatory, isEditable,
                isVisibleOnPortal, validator, objName, formType);
    }

    /**
     * Builds a multi-line text field: the input type combines the text class with the multi-line
     * flag, and no input filters are set. It passes 3 and Integer.MAX_VALUE where the single-line
     * fields pass 1 and 1. isHtml is forwarded to the constructor; createFieldByType sets it to
     * true only for "html_paragraph".
     */
    public static TextFieldViewModel2 createParagraphField(String id, String name,
                                                                       String label, Object value, String placeholder,
                                                                       boolean isMandatory, boolean isEditable,
                                                                       boolean isVisibleOnPortal, boolean isHtml,
                                                                       String objName, String formType) {
        String data = FormPresentationUtil.toStringOrNull(value);
        TextFieldValidator validator = new TextFieldValidator();
        return new TextFieldViewModel2(id,
                name,
                label,
                data,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator,
                3,
                Integer.MAX_VALUE,
                InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                null,
                isHtml,
                objName,
                formType);
    }

    /**
     * Builds a one-line plain text field with a text validator and no input filters, using the
     * constructor form without the HTML flag.
     */
    public static TextFieldViewModel2 createSingleLineField(String id, String name,
                                                    String label, Object value,
                                                    String placeholder, boolean isMandatory,
                                                    boolean isEditable, boolean isVisibleOnPortal,
                                                     String objName, String formType) {
        String data = FormPresentationUtil.toStringOrNull(value);
        TextFieldValidator validator = new TextFieldValidator();

        return new TextFieldViewModel2(id,
                name,
                label,
                data,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator, 1, 1,
                InputType.TYPE_CLASS_TEXT,
                null,
                objName,
                formType
        );
    }

    /**
     * Identical to createSingleLineField, except that the text is checked by the URL validator.
     */
    public static TextFieldViewModel2 createUrlField(String id, String name,
                                                     String label, Object value,
                                                     String placeholder, boolean isMandatory,
                                                     boolean isEditable, boolean isVisibleOnPortal,
                                                     String objName, String formType) {
        String data = FormPresentationUtil.toStringOrNull(value);
        UrlFieldValidator validator = new UrlFieldValidator();
        return new TextFieldViewModel2(id,
                name,
                label,
                data,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator, 1, 1,
                InputType.TYPE_CLASS_TEXT,
                null,
                objName,
                formType
        );
    }

    /**
     * @param gson The GSON object that must me used for parsing nested choices.
     */
    public static FormFieldViewModel createNestedChoiceField(Gson gson, String id, String name,
                                                             String label, Object value, String placeholder,
                                                             boolean isMandatory, boolean isEditable,
                                                             boolean isVisibleOnPortal, List choices,
                                                             String objName, String formType) {
        // Uses the same JSON round trip as createNestedFieldFromProperty to read the raw choices
        // as LocationChoice trees, then flattens them parent-first for the location picker.
        List<LocationChoice> locationChoices = gson.fromJson(gson.toJson(choices), new TypeToken<List<LocationChoice>>() {}.getType());
        List<LocationViewModel> locations = locationChoices != null ? flattenChoices(locationChoices) : new ArrayList<LocationViewModel>();

        // A "--" entry with a null id at depth 0 goes first, ahead of every real location. Both
        // branches above produce a fresh ArrayList, so the insert is made on a list this method
        // owns.
        locations.add(0, new LocationViewModel("--", null, 0));

        // The current value is reduced to its id string, and the location view model receives it
        // together with the whole flattened list.
        String selectedId = FormPresentationUtil.toIdString(value);
        RequiredFieldValidator validator = new RequiredFieldValidator();
        return new LocationFieldViewModel(id, name, label, selectedId, placeholder, isMandatory, isEditable, isVisibleOnPortal, validator, locations, objName, formType);
    }

    /**
     * Builds a multi-autocomplete text field with at most one selected option. The option list is
     * used only to look up that selection and is not itself passed to the view model.
     */
    public static MultiAutoCompleteTextFieldViewModel createRadioField(String id, String name,
                                                                String label, Object value,
                                                                String placeholder, boolean isMandatory, boolean isEditable,
                                                                boolean isVisibleOnPortal, List choices,
                                                           String objName, String formType) {
        String selectedId = FormPresentationUtil.toIdString(value);
        List<Option> options = FormPresentationUtil.toOptionList(choices);
        List<Option> selectedOptions = null;
        // A lookup happens only when both the id and the option list are non-null, and an index
        // below zero also leaves the selection null. With options a, b, c and a value carrying b's
        // id, indexOfOption gives 1 and the selection is [b].
        if (null != selectedId && null != options) {
            int position = FormPresentationUtil.indexOfOption(options, selectedId);
            if (position >= 0)
            {
                selectedOptions = new ArrayList<>();
                selectedOptions.add(options.get(position));
            }
        }
        // The text part starts empty; only the selected option carries the current value.
        String text = "";
        MultiAutoCompleteFieldValidator validator = new MultiAutoCompleteFieldValidator();

        int minLetters = 1;
        return new MultiAutoCompleteTextFieldViewModel(id,
                name,
                label,
                text,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator,
                selectedOptions,
                true,
                minLetters,
                objName,
                formType
        );

    }

    /**
     * Builds a signed whole-number field. The value is shown through toLongString, and the input
     * type is numeric with the sign flag. INTEGER_FILTER rejects any edit that would leave more
     * than an optional leading minus and digits, and the integer validator checks the final text.
     */
    public static TextFieldViewModel2 createNumberField(String id, String name, String label, Object value,
                                                      String placeholder, boolean isMandatory,
                                                      boolean isEditable, boolean isVisibleOnPortal,
                                                      String objName, String formType) {
        String data = FormPresentationUtil.toLongString(value);
        IntegerFieldValidator validator = new IntegerFieldValidator();
        return new TextFieldViewModel2(id,
                name,
                label,
                data,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator, 1, 1,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
                new InputFilter[]{FieldFilters.INTEGER_FILTER},
                objName,
                formType
        );
    }

    /**
     * Works like createNumberField but for decimals: toPlainDecimalString formats the value, the
     * input type adds the decimal flag, and DECIMAL_FILTER also allows a single decimal point.
     */
    public static TextFieldViewModel2 createDecimalField(String id, String name, String label, Object value,
                                                         String placeholder, boolean isMandatory,
                                                         boolean isEditable, boolean isVisibleOnPortal,
                                                         String objName, String formType) {
        String data = FormPresentationUtil.toPlainDecimalString(value);
        DecimalFieldValidator validator = new DecimalFieldValidator();
        return new TextFieldViewModel2(id,
                name,
                label,
                data,
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator, 1, 1,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
                new InputFilter[]{FieldFilters.DECIMAL_FILTER },
                objName,
                formType
        );
    }

    /**
     * Builds a multi-autocomplete set field with an empty text part, whose only possible
     * preselection comes from a map-shaped value.
     */
    public static FormFieldViewModel createMapField(String id, String name, String label, String placeholder, long itemId, boolean isMandatory, boolean isEditable,
                                                    boolean isVisibleOnPortal, String formName,
                                                    String formType, Object fieldData, List includeDetails) {

        MultiAutoCompleteFieldValidator validator = new MultiAutoCompleteFieldValidator();
        List<Option> selectedChoices = null;
        // A selection is made only for a non-empty Map, which becomes a single Option. Null data,
        // non-map data and an empty map all leave the selection null; the instanceof test alone
        // already rules out null.
        if (fieldData != null && fieldData instanceof Map && !((Map) fieldData).isEmpty()) {
            selectedChoices = new ArrayList<Option>();
            selectedChoices.add(FormPresentationUtil.toOption(fieldData));
        }

        FormFieldViewModel viewModel = new MultiAutoCompleteSetFieldViewModel(
                id,
                name,
                label,
                "",
                placeholder,
                isMandatory,
                isEditable,
                isVisibleOnPortal,
                validator,
                selectedChoices,
                true,
                1,
                formName,
                formType,
                includeDetails);
        // The item id is not a constructor argument, so it is applied after construction.
        viewModel.setItemId(itemId);
        return viewModel;

    }

    /**
     * Chooses the factory method from the type string and returns null when no branch matches, so
     * callers must handle a missing field. Exact equality tests run first. The dropdown and hidden
     * branches then match any type that contains those words, which is how variants such as
     * "dropdown_blank" reach the dropdown branch.
     */
    public static FormFieldViewModel createFieldByType(boolean showNestedFormFieldTitle, String id, String name,
                                                       String label, Object value,
                                                       String placeholder, String type, boolean isMandatory,
                                                       boolean isEditable, boolean isVisibleOnPortal,
                                                       List options, List choices, List lstAllChoices,
                                                       String objName, String formType) {

        FormFieldViewModel viewModel = null;

        if("text".equals(type)) {
            viewModel = createSingleLineField(id, name, label, value, placeholder,
                    isMandatory, isEditable, isVisibleOnPortal, objName, formType);
        } else if ("number".equals(type)) {
            viewModel = createNumberField(id, name, label, value, placeholder, isMandatory,
                    isEditable, isVisibleOnPortal, objName, formType);
        } else if ("decimal".equals(type)) {
            viewModel = createDecimalField(id, name, label, value, placeholder, isMandatory,
                    isEditable, isVisibleOnPortal, objName, formType);
        } else if ("url".equals(type)) {
            viewModel = createUrlField(id, name, label, value, placeholder, isMandatory,
                    isEditable, isVisibleOnPortal, objName, formType);
        } else if ("paragraph".equals(type)) {
            viewModel = createParagraphField(id, name, label, value, placeholder,
                    isMandatory, isEditable, isVisibleOnPortal, false, objName, formType);
        } else if ("html_paragraph".equals(type)) {
            viewModel = createParagraphField(id, name, label, value, placeholder,
                    isMandatory, isEditable, isVisibleOnPortal, true, objName, formType);
        } else if ("checkbox".equals(type)) {
            viewModel = createTextField(id, name, label, value, placeholder, isMandatory,
                    isEditable, isVisibleOnPortal, objName, formType);
        } else if ("content".equals(type) || "static_rich_text".equals(type)) {
            // "content" and "static_rich_text" share one content field, which takes no placeholder
            // and has no validator.
            viewModel = createSimpleField(id, name, label, value, isMandatory,
                    isEditable, isVisibleOnPortal, objName, formType);
        } else if ("date".equals(type)) {
            viewModel = createDateField(id, name, label, value, placeholder, isMandatory, isEditable, isVisibleOnPortal, objName, formType, true);

        } else if (type.contains("dropdown")) {
            // Non-empty nested choices always take precedence and produce a nested dropdown, with
            // lstAllChoices passed on as that field's choice list. The options list is then
            // ignored.
            if (choices != null && choices.size() > 0) {
                viewModel = createNestedDropdownField(showNestedFormFieldTitle, id, name, label, value, placeholder, isMandatory, isEditable, isVisibleOnPortal, choices, lstAllChoices, objName, formType);
            } else {
                // Only the exact type "dropdown_blank" gets the none option. A "dropdown_blank"
                // field is therefore always a regular dropdown, even when it has few options.
                boolean showNoneOption = "dropdown_blank".equals(type);
                // A non-blank dropdown with a non-null list of at most four options becomes an
                // inline autocomplete picker. A null list or five or more options produce a
                // regular dropdown. For example, "dropdown" with 3 options gives an autocomplete
                // field, and with 5 options a dropdown without a none option.
                if (!showNoneOption && null != options && options.size() <= 4) {
                    viewModel = createAutocompleteField(id, name, label, value, placeholder, isMandatory, isEditable, isVisibleOnPortal, options, objName, formType);
                } else {
                    viewModel = createDropdownField(id, name, label, value, placeholder,
                            isMandatory, isEditable, isVisibleOnPortal, options, showNoneOption, objName, formType);
                }
            }
        } else if (type.contains("hidden") && name.matches("ticket_type")) {
            // A hidden type becomes a dropdown without a none option only when the name is exactly
            // "ticket_type", because matches tests the whole name. Other hidden fields fall
            // through and return null.
            viewModel = createDropdownField(id, name, label, value, placeholder,
                    isMandatory, isEditable, isVisibleOnPortal, options, false, objName, formType);
        }

        return viewModel;
    }

    /**
     * Builds a parent field with an empty text part and a nested validator. Its child fields are
     * built by buildNestedFormFields from the child choices and the current value read as a map.
     * Its own choices come from selectedChoices, converted by toNestedChoices. The children
     * receive the same object name and form type as the parent.
     */
    public static NestedFieldViewModel createNestedDropdownField(boolean showNestedFormFieldTitle, String id, String name, String label, Object value,
                                                                         String placeholder, boolean isMandatory, boolean isEditable, boolean isVisibleOnPortal,
                                                                         List childChoices, List selectedChoices, String objName, String formType) {
        Map map = FormPresentationUtil.asMap(value);
        NestedFieldValidator validator = new NestedFieldValidator();
        List childFields = FormPresentationUtil.buildNestedFormFields(showNestedFormFieldTitle, name, label,
                childChoices, map,
                objName, formType);
        List choices = FormPresentationUtil.toNestedChoices(selectedChoices);
        return new NestedFieldViewModel(id, name, label, "", placeholder, isMandatory, isEditable, isVisibleOnPortal,
                validator,
                choices,
                childFields, objName, formType);
    }

    /**
     * Flattens a LocationChoice tree in pre-order: each choice is added before its descendants,
     * and siblings keep their order. Depth is copied from each choice rather than counted by the
     * recursion, and ids are turned into strings. For A with children B and C, where C has child
     * D, the result is A, B, C, D.
     */
    private static List flattenChoices(List<LocationChoice> locationChoices) {
        List<LocationViewModel> locationViewModels = new ArrayList<>();
        for (LocationChoice locationChoice : locationChoices) {
            LocationViewModel viewModel = new LocationViewModel(locationChoice.getName(), String.valueOf(locationChoice.getId()), locationChoice.getDepth());

            locationViewModels.add(viewModel);

            // A null or empty child list ends the recursion for that choice, so leaves add only
            // themselves.
            if (locationChoice.getChild() != null && locationChoice.getChild().size() > 0) {
                List<LocationViewModel> children = flattenChoices(locationChoice.getChild());
                locationViewModels.addAll(children);
            }
        }

        return locationViewModels;
    }

    /**
     * Builds a content field from the value's string form. It has no placeholder parameter and
     * passes null as its validator.
     */
    public static FormContentFieldViewModel createSimpleField(String id, String name,
                                                              String label, Object value,
                                                              boolean isMandatory,
                                                              boolean isEditable, boolean isVisibleOnPortal,
                                                              String objName, String formType) {

        String data = FormPresentationUtil.toStringOrNull(value);

        return new FormContentFieldViewModel(id, name,
                label, data, isMandatory, isEditable,
                isVisibleOnPortal, null, objName, formType);
    }

    /**
     * Builds a string field checked by the rich text validator from the value's string form. The
     * code argument is forwarded to the view model as given.
     */
    public static StringFieldViewModel createLinkField(String id, String name,
                                                                   String label, Object value, String placeholder,
                                                                   boolean isMandatory, boolean isEditable,
                                                                   boolean isVisibleOnPortal,
                                                                   String code, String objName, String formType) {

        String data = FormPresentationUtil.toStringOrNull(value);

        RichTextFieldValidator validator = new RichTextFieldValidator();
        return new StringFieldViewModel(id, name, label, data, placeholder,
                isMandatory, isEditable, isVisibleOnPortal,
                code, validator, objName, formType);
    }
}
