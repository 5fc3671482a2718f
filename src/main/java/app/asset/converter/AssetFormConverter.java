/*
 * Turns a list of asset field sections into a map of form sections keyed by section name, kept in
 * payload order, for display and editing. convert defers the work to a Single. buildSections first
 * builds every section and its fields, then linkDependentFields copies the department value into
 * the used-by field of the same section. buildField picks a builder for each field by its field
 * name or DOM type, and a shared factory handles every other field. The Gson instance, user
 * interactor, cached user type and editable flag are set once in the constructor and used by every
 * build.
 */
package app.asset.converter;

import app.viewmodel.AncestryViewModel;

import asset.model.AssetFormSectionViewModel;

import assetdetail.AssetDetailFieldFactory;

import app.form.FormFieldViewModel;

import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.CITypeChoice;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import talnero.libraries.user.data.model.user.User;

import app.viewmodel.AssetFieldViewModel;
import app.viewmodel.FormUsedByFieldViewModel;

import app.form.SingleDropDownFieldViewModel;

import app.form.fields.FieldFactory;
import app.form.fields.FormPresentationUtil;

import account.Option;

import app.args.UserItem;

import talnero.form.state.MultiAutoCompleteFieldValidator;
import talnero.form.state.RequiredFieldValidator;

import datetime.DateFormats;
import datetime.DateTimeParser;

import app.text.StringUtils;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import app.presenter.Converter;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssetFormConverter implements Converter<List<AssetFieldSectionProperty>, Map<String, AssetFormSectionViewModel>> {

    private Gson gson;
    private boolean editable;
    private UserInteractor userInteractor;
    /**
     * Read once in the constructor, so a later change of the user's type does not reach this
     * converter.
     */
    private User.UserType userType;

    public AssetFormConverter(
        Gson gson,
        UserInteractor userInteractor,
        boolean editable
    ) {
        this.gson = gson;
        this.editable = editable;
        this.userInteractor = userInteractor;
        // getUser() is called here, so the interactor must already hold a user when the converter
        // is created.
        this.userType = userInteractor.getUser().getUserType();
    }

    /**
     * Maps each CI type choice to an ancestry view model in input order, with the id turned into
     * its string form, so an id of 7 becomes "7".
     */
    private List<AncestryViewModel> toChoiceList(List<CITypeChoice> citypeChoices) {

        List<AncestryViewModel> list = new ArrayList<>();

        for (CITypeChoice citypeChoice : citypeChoices) {
            list.add(
                new AncestryViewModel(
                    citypeChoice.getName(),
                    String.valueOf(citypeChoice.getId()),
                    citypeChoice.getAncestry()
                )
            );
        }

        return list;
    }

    /**
     * Linking must come after the section map is complete, because it reads the finished
     * department field and writes into the finished used-by field.
     */
    private Map<String, AssetFormSectionViewModel> buildSections(List<AssetFieldSectionProperty> assets) {

        Map<String, AssetFormSectionViewModel> sections = buildSectionMap(assets);
        linkDependentFields(sections);
        return sections;
    }

    private AssetFieldViewModel buildChoiceField(AssetFieldProperty field) {

        // Round-trips the raw choices through JSON to get typed CI type choices
        String jsonChoices = gson.toJson(field.getChoices());

        // The anonymous TypeToken subclass keeps the generic element type, so Gson yields
        // CITypeChoice objects rather than untyped maps.
        List<CITypeChoice> ciTypeChoices =
            gson.fromJson(jsonChoices, new TypeToken<List<CITypeChoice>>() {
            }.getType());

        List<AncestryViewModel> choices = toChoiceList(ciTypeChoices);

        // For the dropdown_blank DOM type a "--" entry with null id and ancestry is inserted at
        // index 0, so it is listed first and selects no type.
        if ("dropdown_blank".equals(field.getDomType())) {
            choices.add(
                0,
                new AncestryViewModel("--", null, null)
            );
        }

        String value = FormPresentationUtil.toIdString(field.getFieldValue());

        RequiredFieldValidator requiredFieldValidator = new RequiredFieldValidator();

        return new AssetFieldViewModel(
            field.getId(),
            field.getFieldName(),
            field.getLabel(),
            value,
            null,
            field.isRequired(),
            true,
            true,
            requiredFieldValidator,
            new ArrayList<Option>(choices),
            null,
            null
        );
    }

    /**
     * Cases are checked in a fixed order and the first match wins, so ci_type_id takes precedence
     * over any DOM type. A field matching none of the cases goes to
     * AssetDetailFieldFactory.createField with the cached user type.
     */
    private FormFieldViewModel buildField(AssetFieldProperty field) {

        FormFieldViewModel fieldViewModel;

        if ("ci_type_id".equals(field.getFieldName())) {

            fieldViewModel = buildChoiceField(field);

        } else if ("html_paragraph".equals(field.getDomType())) {

            fieldViewModel = FieldFactory.createLinkField(
                field.getId(),
                field.getFieldName(),
                field.getLabel(),
                field.getFieldValue(),
                null,
                field.isRequired(),
                true,
                false,
                field.getDomType(),
                null,
                null
            );

        } else if ("location_id".equals(field.getFieldName())) {

            fieldViewModel = FieldFactory.createNestedChoiceField(
                gson,
                field.getId(),
                field.getFieldName(),
                field.getLabel(),
                field.getFieldValue(),
                null,
                field.isRequired(),
                true,
                true,
                field.getChoices(),
                null,
                null
            );

        } else if ("department_id".equals(field.getFieldName()) && field.isSearchable()) {

            // Only a searchable department field becomes a radio field here; a non-searchable one
            // falls through to the generic factory.
            fieldViewModel = FieldFactory.createRadioField(
                field.getId(),
                field.getFieldName(),
                field.getLabel(),
                field.getFieldValue(),
                null,
                field.isRequired(),
                true,
                true,
                AssetDetailFieldFactory.mapChoices(field.getChoices()),
                null,
                null
            );

        } else if ("user_id".equals(field.getFieldName())) {

            fieldViewModel = buildUserField(field);

        } else if ("workspace_id".equals(field.getFieldName())) {

            fieldViewModel = buildWorkspaceField(field);

        } else if ("date_only".equals(field.getDomType()) && "end_of_life".equals(field.getFieldName())) {

            // The local date is taken as the start of day in the user's time zone
            String dateValue = null;
            // A null, blank or unparsable value leaves dateValue null. A parse or time-zone
            // failure is caught and printed, so the date field is built empty and the rest of the
            // conversion continues.
            if (field.getFieldValue() != null) {
                try {
                    String originalDate = FormPresentationUtil.toStringOrNull(field.getFieldValue());
                    if (StringUtils.isNotBlank(originalDate)) {

                        LocalDate date = DateTimeParser.parseLocalDate(
                            originalDate,
                            DateFormats.ISO_LOCAL_DATE_FORMAT
                        );

                        // A stored year-month-day value becomes midnight (LocalTime.MIN) of that
                        // day in the user's time zone, which is then formatted with the ISO
                        // date-time formatter from DateFormats.
                        ZonedDateTime zonedDateTime = ZonedDateTime.of(
                            date,
                            LocalTime.MIN,
                            userInteractor.getUserDetail().getUserTimeZone()
                        );

                        dateValue = zonedDateTime.format(
                            DateFormats.ISO_DATE_TIME_FORMAT.getDateFormatters()
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            fieldViewModel = FieldFactory.createDateField(
                field.getId(),
                field.getFieldName(),
                field.getLabel(),
                dateValue,
                null,
                field.isRequired(),
                true,
                true,
                null,
                null,
                false
            );

        } else {

            // Whatever this factory returns is used as is; buildSection drops a null result.
            fieldViewModel = AssetDetailFieldFactory.createField(userType, field);
        }

        return fieldViewModel;
    }

    /**
     * Fields keep payload order in a LinkedHashMap keyed by view model name. A null field list
     * yields an empty section, and a later field with the same name replaces the earlier one in
     * its first position.
     */
    private AssetFormSectionViewModel buildSection(AssetFieldSectionProperty sectionProperty) {

        Map<String, FormFieldViewModel> sectionFields = new LinkedHashMap<>();

        if (sectionProperty.getFields() != null) {

            for (AssetFieldProperty field : sectionProperty.getFields()) {

                FormFieldViewModel model = buildField(field);

                if (model != null) {
                    sectionFields.put(model.getName(), model);
                }
            }
        }

        return new AssetFormSectionViewModel(
            sectionProperty.getFieldsHeader(),
            sectionFields
        );
    }

    /**
     * Sections keep payload order, and two sections with the same name collapse into one entry
     * holding the later section.
     */
    private Map<String, AssetFormSectionViewModel> buildSectionMap(List<AssetFieldSectionProperty> sectionProperties) {

        Map<String, AssetFormSectionViewModel> map = new LinkedHashMap<>();

        for (AssetFieldSectionProperty section : sectionProperties) {

            AssetFormSectionViewModel model = buildSection(section);
            map.put(model.getName(), model);
        }

        return map;
    }

    /**
     * The field value is normalized to an id string and looked up among the mapped choices. Only
     * when a matching option exists does it become a single preselected user item carrying the
     * option's name and id; otherwise nothing is preselected.
     */
    private FormUsedByFieldViewModel buildUserField(AssetFieldProperty field) {

        String value = FormPresentationUtil.toIdString(field.getFieldValue());

        List<Option> choiceOptions =
            FormPresentationUtil.toOptionList(AssetDetailFieldFactory.mapChoices(field.getChoices()));

        List<UserItem> preselectedItem = null;

        if (value != null && choiceOptions != null) {

            Option option = FormPresentationUtil.findOptionByValue(choiceOptions, value);

            if (option != null) {

                preselectedItem = new ArrayList<>();

                preselectedItem.add(
                    new UserItem(
                        option.getName(),
                        null,
                        option.getId(),
                        null
                    )
                );
            }
        }

        MultiAutoCompleteFieldValidator validator =
            new MultiAutoCompleteFieldValidator();

        return new FormUsedByFieldViewModel(
            field.getId(),
            field.getFieldName(),
            field.getLabel(),
            value,
            null,
            field.isRequired(),
            true,
            true,
            validator,
            preselectedItem,
            true,
            1,
            null,
            null,
            null
        );
    }

    /**
     * Builds a single drop-down from the choice entries that are maps, reading "id" as the value
     * and "name" as the label. A missing "name" gives an empty label, and entries that are not
     * maps are skipped.
     */
    private FormFieldViewModel buildWorkspaceField(AssetFieldProperty field) {

        List<Option> options = new ArrayList<>();

        RequiredFieldValidator validator =
            new RequiredFieldValidator();

        // Stays empty when there are no choices, so nothing is preselected.
        String selectedValue = "";

        if (field != null && field.getChoices() != null) {

            selectedValue = FormPresentationUtil.toLongString(field.getFieldValue());

            for (Object choice : field.getChoices()) {

                if (choice instanceof Map) {

                    Map<?, ?> item = (Map<?, ?>) choice;

                    String value = FormPresentationUtil.toLongString(item.get("id"));

                    String label = "";
                    if (item.containsKey("name")) {
                        label = String.valueOf(item.get("name"));
                    }

                    options.add(new Option(label, value));
                }
            }
        }

        // The default option is inserted at index 0 after the loop, so it leads the list even when
        // no choices were read.
        options.add(0, FormPresentationUtil.defaultOption());

        // Unlike the other builders, the required flag is fixed to true here, and editability
        // follows the constructor's editable flag.
        return new SingleDropDownFieldViewModel(
            field.getId(),
            field.getFieldName(),
            field.getLabel(),
            selectedValue,
            null,
            true,
            editable,
            true,
            validator,
            options,
            null,
            null
        );
    }

    // Hands the department value to the used-by field of the same section
    private void linkDependentFields(
        Map<String, AssetFormSectionViewModel> fieldMap
    ) {

        for (AssetFormSectionViewModel section : fieldMap.values()) {

            Map<String, FormFieldViewModel> fields = section.getFields();

            // Sections lacking either field are left untouched. The user_id entry is cast to the
            // FormUsedByFieldViewModel type that buildUserField returns.
            if (fields.containsKey("department_id") && fields.containsKey("user_id")) {

                FormFieldViewModel depField = fields.get("department_id");
                FormUsedByFieldViewModel usedBy = (FormUsedByFieldViewModel) fields.get("user_id");

                usedBy.setDepartmentId(depField.getValue());
            }
        }
    }

    @Override
    public Single<Map<String, AssetFormSectionViewModel>> convert(List<AssetFieldSectionProperty> payload) {
        // fromCallable runs the build only when the Single is subscribed, on the subscribing
        // thread, and any exception thrown while building is delivered as the Single's error.
        return Single.fromCallable(() -> buildSections(payload));
    }
}
