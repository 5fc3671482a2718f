package app.asset.converter;

import android.content.Context;

import asset.model.AssetDetailViewModel;

import com.talnero.helpdesk.domain.asset.model.AssetFieldChoice;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.v2.Agent;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dropdown.CiTypeDropDownModel;
import dropdown.ItemFieldDropDownModel;

import talnero.libraries.common.business.data.model.form.NestedLevel;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import parser.CiTypeValueParser;
import parser.FieldValueParser;

import datetime.DateFormats;
import datetime.DateTimeParser;

import todoitem.TodoItem;

import validity.ValidityValueParser;

import app.text.StringUtils;

import io.reactivex.Single;

import app.presenter.Converter;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * No field is written after construction, so one instance can convert any number of responses with
 * the same user settings.
 */
public class AssetPropertiesConverter implements Converter<AssetPropertiesResponse, AssetDetailViewModel> {
    /**
     * Passed to FieldValueParser.getCostValue for every default_cost field; it is read once in the
     * constructor, so a later change to the user's currency is not seen by this instance.
     */
    private String currencySymbol;
    private boolean use24HrFormat;
    private String accountDateFormat;
    private SimpleDateFormat dateTimeFormat;
    /**
     * Used to resolve string resources for checkbox rows and handed to ValidityValueParser for
     * warranty and licence validity text.
     */
    private Context context;
    /**
     * Used only by createDropdownItem, to look up an agent that is absent from a field's choice
     * list.
     */
    private FSCommonInteractor commonInteractor;

    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    /**
     * Formats the date-only and date-time values, in createDateItem and createDateTimeItem
     * respectively.
     */
    private FormatDateUseCaseJava formatDateUseCase;

    /**
     * Pulls the user settings from UserInteractor once, at construction time, rather than on each
     * convert call.
     */
    public AssetPropertiesConverter(Context context, UserInteractor userInteractor, FSCommonInteractor commonInteractor, FormatDateUseCaseJava formatDateUseCase) {
        this.context = context;
        currencySymbol = userInteractor.getCurrencySymbol();
        use24HrFormat = userInteractor.isUser24HrFormat();
        accountDateFormat = userInteractor.getAccountDateFormat();
        this.commonInteractor = commonInteractor;
        this.formatDateUseCase = formatDateUseCase;

        String dateTimeFormatString;
        if (use24HrFormat) {
            dateTimeFormatString = "EEE, dd-MM-yy HH:mm";
        } else {
            dateTimeFormatString = "EEE, dd-MM-yy hh:mm a";
        }
        dateTimeFormat = new SimpleDateFormat(dateTimeFormatString, Locale.getDefault());
    }

    /**
     * Fills the model's header values rather than the row list. It visits every field of every
     * item-property section, skipping null sections, sections without fields and null fields. When
     * the same field name appears in more than one section, the last non-null item wins because
     * each match overwrites the setter.
     */
    private void addContactFields(AssetDetailViewModel model, List<AssetFieldSectionProperty> assetFieldSectionPropertyList) {
        if (assetFieldSectionPropertyList != null) {
            for (AssetFieldSectionProperty assetFieldSectionProperty : assetFieldSectionPropertyList) {
                if (assetFieldSectionProperty == null || assetFieldSectionProperty.getFields() == null) {
                    continue;
                }

                for (AssetFieldProperty assetFieldProperty : assetFieldSectionProperty.getFields()) {
                    if (assetFieldProperty == null) {
                        continue;
                    }

                    // The description becomes the model title. buildCiSectionItems skips this
                    // field, so it does not also show up as a paragraph row in the first or second
                    // item-property section.
                    if ("description".equals(assetFieldProperty.getFieldName())) {
                        String assetNameStr = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                        TodoItem assetNameItem = createParagraphItem(assetFieldProperty.getLabel(),
                                assetNameStr);
                        if (assetNameItem != null) {
                            model.setTitle(assetNameItem.getDetail());
                        }
                        continue;
                    }

                    if ("user_id".equals(assetFieldProperty.getFieldName())) {
                        // The user id is resolved to a display name through the field's own
                        // choices; an id with no matching choice leaves usedBy unset.
                        String userIdValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                        TodoItem usedByItem = createChoiceItem(assetFieldProperty.getLabel(),
                                userIdValue, assetFieldProperty.getChoices());
                        if (usedByItem != null) {
                            model.setUsedBy(usedByItem.getDetail());
                        }
                        continue;
                    }

                    if ("agent_id".equals(assetFieldProperty.getFieldName())) {
                        // Unlike the agent_id row built in buildCiSectionItems, this uses
                        // createChoiceItem, so no deactivated-agent fallback is tried and an agent
                        // missing from the choices leaves managedBy unset.
                        String agentIdValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                        TodoItem managedByItem = createChoiceItem(assetFieldProperty.getLabel(),
                                agentIdValue, assetFieldProperty.getChoices());
                        if (managedByItem != null) {
                            model.setManagedBy(managedByItem.getDetail());
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null response, which convert passes straight out of its callable. Row
     * order is fixed: item-property section 0, then every CI type section in list order, then
     * item-property section 1. For example, item properties [General, Hardware, Extra] with one CI
     * type section give General rows, CI type rows, then Hardware rows. Extra is scanned only by
     * addContactFields and produces no rows.
     */
    private AssetDetailViewModel buildAssetDetails(AssetPropertiesResponse assetPropertiesResponse) {
        if (assetPropertiesResponse == null) {
            return null;
        }
        AssetDetailViewModel assetDetailViewModel = new AssetDetailViewModel();
        List<TodoItem> assetItemFieldViewModels = new ArrayList<>();

        // The contact values go onto the model before any rows are built; the list-building steps
        // below do not depend on them.
        addContactFields(assetDetailViewModel, assetPropertiesResponse.getItemProperties());

        List<TodoItem> summaryItemList = selectSection(assetPropertiesResponse.getItemProperties(),
                false);
        // Each section call can return null, so every addAll is guarded; a missing section simply
        // contributes nothing.
        if (summaryItemList != null && summaryItemList.size() > 0) {
            assetItemFieldViewModels.addAll(summaryItemList);
        }

        List<TodoItem> ciTypeItemList = buildSections(assetPropertiesResponse.getCiTypeFields());
        if (ciTypeItemList != null && ciTypeItemList.size() > 0) {
            assetItemFieldViewModels.addAll(ciTypeItemList);
        }

        // Passing true selects the second item-property section. selectSection returns null when
        // the list has fewer than two sections.
        List<TodoItem> itemsItemList = selectSection(assetPropertiesResponse.getItemProperties(),
                true);
        if (itemsItemList != null && itemsItemList.size() > 0) {
            // A non-null list from buildCiSectionItems holds a header entry plus at least one
            // field row, so it has two or more entries whenever it reaches this check.
            if (itemsItemList.size() > 1) {
                assetItemFieldViewModels.addAll(itemsItemList);
            }
        }

        assetDetailViewModel.setAssetItemFieldViewModels(assetItemFieldViewModels);

        return assetDetailViewModel;
    }

    /**
     * Returns null for a null or empty input list. Otherwise it returns a list, possibly empty,
     * that concatenates the header-plus-rows block of each CI type section in order, skipping
     * sections that produced nothing.
     */
    private List<TodoItem> buildSections(List<AssetFieldSectionProperty> assetFieldSectionPropertyList) {
        List<TodoItem> ticketSummaryItemList = null;
        if (assetFieldSectionPropertyList != null && assetFieldSectionPropertyList.size() > 0) {
            ticketSummaryItemList = new ArrayList<>();

            for (AssetFieldSectionProperty assetFieldSectionProperty : assetFieldSectionPropertyList) {
                List<TodoItem> localItems = buildSectionItems(assetFieldSectionProperty);
                if (localItems != null && localItems.size() > 0) {
                    ticketSummaryItemList.addAll(localItems);
                }
            }
        }
        return ticketSummaryItemList;
    }

    // Builds the first section when selectCiSection is false, the second one when it is true
    private List<TodoItem> selectSection(List<AssetFieldSectionProperty> assetFieldSectionPropertyList, boolean selectCiSection) {
        // Only indexes 0 and 1 are ever read. Both cases go through buildCiSectionItems, so the
        // first and second item-property sections share the same branch rules.
        AssetFieldSectionProperty assetFieldSectionProperty = null;
        if (assetFieldSectionPropertyList != null && assetFieldSectionPropertyList.size() > 0) {
            if (!selectCiSection) {
                assetFieldSectionProperty = assetFieldSectionPropertyList.get(0);
                return buildCiSectionItems(assetFieldSectionProperty);
            } else if (selectCiSection && assetFieldSectionPropertyList.size() > 1) {
                assetFieldSectionProperty = assetFieldSectionPropertyList.get(1);
                return buildCiSectionItems(assetFieldSectionProperty);
            }
        }
        return null;
    }

    /**
     * Returns null for a null section, null fields or an empty field list, and also when no field
     * produced a row. Otherwise it returns the header entry followed by the rows, in field order.
     */
    private List<TodoItem> buildCiSectionItems(AssetFieldSectionProperty assetFieldSectionProperty) {
        List<TodoItem> localItems = null;
        List<TodoItem> ticketSummaryItemList = null;
        if (assetFieldSectionProperty == null || assetFieldSectionProperty.getFields() == null) {
            return ticketSummaryItemList;
        }
        if (assetFieldSectionProperty.getFields().size() <= 0) {
            return null;
        }

        localItems = new ArrayList<>();
        // The branches are tried top to bottom and the first match wins; a field that matches none
        // of them produces no row. The name checks for ci_type_id and name come before the
        // DOM-type checks, so a name field whose DOM type is text is still handled by the name
        // branch.
        for (AssetFieldProperty assetFieldProperty : assetFieldSectionProperty.getFields()) {
            if (assetFieldProperty == null) {
                continue;
            }

            // CI type field
            if ("ci_type_id".equals(assetFieldProperty.getFieldName())) {
                // The CI type id is read with getIntegerValue and resolved to a name through
                // CiTypeValueParser, not through the generic dropdown parser.
                String idValue = FieldValueParser.getIntegerValue(assetFieldProperty.getFieldValue());
                TodoItem item = createCiTypeItem(assetFieldProperty.getLabel(), idValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("name".equals(assetFieldProperty.getFieldName())) {
                String textValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createTextItem(assetFieldProperty.getLabel(), textValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("text".equals(assetFieldProperty.getDomType())) {
                // Plain text passes through unchanged. createTextItem drops it when either the
                // label or the value is null or empty.
                String textValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createTextItem(assetFieldProperty.getLabel(), textValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("bigint".equals(assetFieldProperty.getDomType()) || "integer".equals(assetFieldProperty.getDomType())) {
                String intValue = FieldValueParser.getIntegerValue(assetFieldProperty.getFieldValue());
                TodoItem item = createIntegerItem(assetFieldProperty.getLabel(), intValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("default_cost".equals(assetFieldProperty.getFieldType())) {
                // This branch is reached only when the DOM type is not text, bigint or integer.
                // For example, a default_cost field with DOM type decimal lands here and gets the
                // currency symbol, while one with DOM type integer has already been shown as a
                // bare integer above.
                String costValue = FieldValueParser.getCostValue(assetFieldProperty.getFieldValue(), currencySymbol);
                TodoItem item = createCostItem(assetFieldProperty.getLabel(), costValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("decimal".equals(assetFieldProperty.getDomType()) || "number".equals(assetFieldProperty.getDomType())) {
                // decimal and number DOM types share this path; the string comes from
                // FieldValueParser.getDecimalValue.
                String decimalValue = FieldValueParser.getDecimalValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDecimalItem(assetFieldProperty.getLabel(), decimalValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("paragraph".equals(assetFieldProperty.getDomType())) {
                if ("description".equals(assetFieldProperty.getFieldName())) {
                    // The description paragraph is skipped here because addContactFields already
                    // puts it in the model title.
                    continue;
                }
                String textValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createParagraphItem(assetFieldProperty.getLabel(), textValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("checkbox".equals(assetFieldProperty.getDomType())) {
                // The raw value is read as a string; createBooleanItem then maps it to one of two
                // resource strings.
                String boolValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createBooleanItem(assetFieldProperty.getLabel(), boolValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("impact".equals(assetFieldProperty.getFieldName())) {
                // impact, agent_id, department_id and location_id are sent to the dropdown path by
                // field name, whatever their DOM type. Only agent_id gets the deactivated-agent
                // fallback, and only location_id uses the location parser, inside
                // createDropdownItem.
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("agent_id".equals(assetFieldProperty.getFieldName())) {
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("department_id".equals(assetFieldProperty.getFieldName())) {
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("location_id".equals(assetFieldProperty.getFieldName())) {
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if (assetFieldProperty.getDomType() != null && assetFieldProperty.getDomType().contains(
                    "dropdown")) {
                // This catches any remaining field whose DOM type contains the substring dropdown,
                // so variants of that DOM type all share this path.
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("date".equals(assetFieldProperty.getDomType())) {
                String dateValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                // A date DOM type is treated as a full timestamp and shown with the time of day.
                TodoItem item = createDateTimeItem(assetFieldProperty.getLabel(), dateValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("date_only".equals(assetFieldProperty.getDomType()) && "end_of_life".equals(assetFieldProperty.getFieldName())) {
                // Only end_of_life is shown as a date-only value. Any other date_only field
                // matches no branch and yields no row.
                String dateValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDateItem(assetFieldProperty.getLabel(), dateValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            }
        }

        // The header is added only when at least one field row exists, so a section whose fields
        // all come out empty contributes nothing rather than a bare header.
        if (localItems.size() > 0) {
            ticketSummaryItemList = new ArrayList<>();
            // The header text comes from the section's fields header; createHeaderItem builds that
            // entry.
            ticketSummaryItemList.add(createHeaderItem(assetFieldSectionProperty.getFieldsHeader()));
            ticketSummaryItemList.addAll(localItems);
        }

        return ticketSummaryItemList;
    }

    /**
     * This handles CI type sections. It follows the same shape and return rules as
     * buildCiSectionItems, with different branches: warranty and licence validity first, a
     * nested_field branch, and none of the name-specific branches. Here a description paragraph is
     * shown, and no date_only field produces a row.
     */
    private List<TodoItem> buildSectionItems(AssetFieldSectionProperty assetFieldSectionProperty) {
        List<TodoItem> localItems = null;
        List<TodoItem> ticketSummaryItemList = null;
        if (assetFieldSectionProperty == null || assetFieldSectionProperty.getFields() == null) {
            return ticketSummaryItemList;
        }
        if (assetFieldSectionProperty.getFields().size() <= 0) {
            return null;
        }

        localItems = new ArrayList<>();
        for (AssetFieldProperty assetFieldProperty : assetFieldSectionProperty.getFields()) {
            if (assetFieldProperty == null) {
                continue;
            }

            if ("default_warranty".equals(assetFieldProperty.getFieldType()) || "default_license_validity".equals(
                    assetFieldProperty.getFieldType())) {
                // Warranty and licence validity are matched by field type before any DOM-type
                // check. ValidityValueParser uses the context to produce the displayed text.
                String validityValue = ValidityValueParser.parseValidity(assetFieldProperty.getFieldValue(), context);
                TodoItem item = createValidityItem(assetFieldProperty.getLabel(), validityValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("text".equals(assetFieldProperty.getDomType())) {
                String textValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createTextItem(assetFieldProperty.getLabel(), textValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("bigint".equals(assetFieldProperty.getDomType()) || "integer".equals(assetFieldProperty.getDomType())) {
                String intValue = FieldValueParser.getIntegerValue(assetFieldProperty.getFieldValue());
                // Unlike the text and paragraph paths, integer values come from getIntegerValue,
                // so the shown text is whatever form that parser returns.
                TodoItem item = createIntegerItem(assetFieldProperty.getLabel(), intValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("default_cost".equals(assetFieldProperty.getFieldType())) {
                String costValue = FieldValueParser.getCostValue(assetFieldProperty.getFieldValue(), currencySymbol);
                TodoItem item = createCostItem(assetFieldProperty.getLabel(), costValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("decimal".equals(assetFieldProperty.getDomType()) || "number".equals(assetFieldProperty.getDomType())) {
                String decimalValue = FieldValueParser.getDecimalValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDecimalItem(assetFieldProperty.getLabel(), decimalValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("paragraph".equals(assetFieldProperty.getDomType())) {
                String textValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createParagraphItem(assetFieldProperty.getLabel(), textValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("checkbox".equals(assetFieldProperty.getDomType())) {
                String boolValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createBooleanItem(assetFieldProperty.getLabel(), boolValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("nested_field".equals(assetFieldProperty.getFieldType())) {
                // One nested field can add up to three rows: category, subcategory and item. That
                // is why addAll is used here instead of add.
                Map<String, String> nestedValueMap = FieldValueParser.toNestedValueMap(assetFieldProperty.getFieldValue());
                List<TodoItem> itemList = createNestedItems(
                        assetFieldProperty.getLabel(), nestedValueMap,
                        assetFieldProperty.getNestedLevels());
                if (itemList != null && itemList.size() > 0) {
                    localItems.addAll(itemList);
                }
                continue;
            } else if (assetFieldProperty.getDomType() != null && assetFieldProperty.getDomType().contains(
                    "dropdown")) {
                // Dropdowns here go through the same createDropdownItem as above. Location and
                // agent handling still applies when the field name matches, because
                // createDropdownItem checks fieldName itself.
                String intValue = FieldValueParser.getIdValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDropdownItem(assetFieldProperty.getLabel(), intValue,
                        assetFieldProperty.getFieldName(), assetFieldProperty.getChoices());
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            } else if ("date".equals(assetFieldProperty.getDomType())) {
                String dateValue = FieldValueParser.getStringValue(assetFieldProperty.getFieldValue());
                TodoItem item = createDateTimeItem(assetFieldProperty.getLabel(), dateValue);
                if (item != null) {
                    localItems.add(item);
                }
                continue;
            }
        }

        if (localItems.size() > 0) {
            ticketSummaryItemList = new ArrayList<>();
            ticketSummaryItemList.add(createHeaderItem(assetFieldSectionProperty.getFieldsHeader()));
            ticketSummaryItemList.addAll(localItems);
        }

        return ticketSummaryItemList;
    }

    /**
     * Returns null for a null or empty title. Otherwise it builds a single-line entry with an
     * empty detail, which sets it apart from the multi-line field rows.
     */
    private TodoItem createHeaderItem(String headerTitle) {
        TodoItem ticketSummaryItem = null;
        if (headerTitle == null || headerTitle.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(headerTitle);
        ticketSummaryItem.setDetail("");
        ticketSummaryItem.setSingleLine(true);
        return ticketSummaryItem;
    }

    /**
     * Like the integer, validity, cost, decimal and paragraph helpers below, this returns null
     * unless both label and value are non-empty. Callers use that null to leave the field out, so
     * an empty value never shows as a blank row.
     */
    private TodoItem createTextItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private TodoItem createIntegerItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private TodoItem createValidityItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private TodoItem createCostItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private TodoItem createDecimalItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private TodoItem createParagraphItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(value);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * Boolean.valueOf returns true only for the text true, ignoring case. So "TRUE" selects the
     * first resource string, while "1", "yes" or "false" all select the second.
     */
    private TodoItem createBooleanItem(String label, String boolValue) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || boolValue == null || boolValue.isEmpty()) {
            return ticketSummaryItem;
        }
        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        boolean boolValueBoolean = Boolean.valueOf(boolValue).booleanValue();
        if (boolValueBoolean) {
            // The detail text is looked up through the context at conversion time, so it follows
            // the device's current locale resources.
            ticketSummaryItem.setDetail(context.getString(2131886821));
        } else {
            ticketSummaryItem.setDetail(context.getString(2131886789));
        }
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * Resolves an id to a choice name. It returns null when the label or value is empty, when the
     * choice list is null or empty, or when no name can be found. Because the empty-choices check
     * comes first, the deactivated-agent lookup below never runs for an agent field that has no
     * choices at all.
     */
    private TodoItem createDropdownItem(String label, String value, String fieldName,
                                                          List<Object> assetFieldChoiceList) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        if (assetFieldChoiceList == null || assetFieldChoiceList.size() <= 0) {
            return null;
        }

        List<ItemFieldDropDownModel> itemFieldDropDownModelList;
        // Location choices are parsed by CiTypeValueParser.toLocationDropDownModels; every other
        // field uses the generic FieldValueParser conversion.
        if ("location_id".equals(fieldName)) {
            itemFieldDropDownModelList = CiTypeValueParser.toLocationDropDownModels(assetFieldChoiceList);
        } else {
            itemFieldDropDownModelList = FieldValueParser.toItemFieldDropDownModels(assetFieldChoiceList);
        }

        String dropdownValue = "";
        if (itemFieldDropDownModelList != null && itemFieldDropDownModelList.size() > 0) {
            // The index from indexOfValue is range-checked before get, so a negative result or an
            // index past the end leaves dropdownValue empty instead of throwing.
            int index = FieldValueParser.indexOfValue(itemFieldDropDownModelList, value);
            if (index >= 0 && index < itemFieldDropDownModelList.size()) {
                ItemFieldDropDownModel itemFieldDropDownModel = itemFieldDropDownModelList.get(index);
                if (itemFieldDropDownModel != null) {
                    dropdownValue = itemFieldDropDownModel.getName();
                }
            }
        }

        // Agents missing from the choices may be deactivated ones kept in the local DB
        if (StringUtils.isEmpty(dropdownValue) && fieldName != null){
            if ("agent_id".equals(fieldName)) {
                // The value passed to the lookup is the raw id string taken from the field value.
                Agent agent = commonInteractor.getDeactivatedAgentFromDB(value);
                if (agent != null) {
                    dropdownValue = agent.getName();
                }
            }
        }

        if (dropdownValue == null || dropdownValue.isEmpty()) {
            return ticketSummaryItem;
        }

        if ("location_id".equals(fieldName)) {
            // Location names are trimmed before display, and only after the emptiness check. A
            // name made only of spaces therefore passes that check and ends up as an empty detail.
            dropdownValue = dropdownValue.trim();
        }

        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(dropdownValue);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * Works like createDropdownItem but always uses the generic choice parser and has no agent
     * fallback. An id that is missing from the choices yields null.
     */
    private TodoItem createChoiceItem(String label, String value, List<Object> assetFieldChoiceList) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        if (assetFieldChoiceList == null || assetFieldChoiceList.size() <= 0) {
            return null;
        }

        List<ItemFieldDropDownModel> itemFieldDropDownModelList = FieldValueParser.toItemFieldDropDownModels(
                assetFieldChoiceList);
        String name = "";
        if (itemFieldDropDownModelList != null && itemFieldDropDownModelList.size() > 0) {
            int index = FieldValueParser.indexOfValue(itemFieldDropDownModelList, value);
            if (index >= 0 && index < itemFieldDropDownModelList.size()) {
                ItemFieldDropDownModel itemFieldDropDownModel = itemFieldDropDownModelList.get(index);
                if (itemFieldDropDownModel != null) {
                    name = itemFieldDropDownModel.getName();
                }
            }
        }

        if (name == null || name.isEmpty()) {
            return ticketSummaryItem;
        }

        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(name);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * Resolves the CI type id through CiTypeValueParser's own models and index search. The
     * fieldName parameter is accepted but does not affect the result.
     */
    private TodoItem createCiTypeItem(String label, String value, String fieldName, List<Object> assetFieldChoiceList) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }
        if (assetFieldChoiceList == null || assetFieldChoiceList.size() <= 0) {
            return null;
        }

        List<CiTypeDropDownModel> ciTypeDropDownModelList = CiTypeValueParser.toCiTypeDropDownModels(assetFieldChoiceList);
        String name = "";
        if (ciTypeDropDownModelList != null && ciTypeDropDownModelList.size() > 0) {
            int index = CiTypeValueParser.indexOfCiType(ciTypeDropDownModelList, value);
            if (index >= 0 && index < ciTypeDropDownModelList.size()) {
                CiTypeDropDownModel ciTypeDropDownModel = ciTypeDropDownModelList.get(index);
                if (ciTypeDropDownModel != null) {
                    name = ciTypeDropDownModel.getName();
                }
            }
        }

        if (name == null || name.isEmpty()) {
            return ticketSummaryItem;
        }

        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(name);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * Returns null when the label is empty or the value map is null or empty. Otherwise it returns
     * a list that can be empty. Category rows use the field label, while the subcategory and item
     * rows take their titles from nested levels 0 and 1.
     */
    private List<TodoItem> createNestedItems(String label, Map<String, String> nestedValueMap,
                                                               List<NestedLevel> nestedLevelList) {
        List<TodoItem> itemList = null;
        if (label == null || label.isEmpty()) {
            return itemList;
        }

        if (nestedValueMap == null || nestedValueMap.size() <= 0) {
            return null;
        }
        itemList = new ArrayList<>();

        String categoryVal = "";
        if (nestedValueMap.containsKey("category_val")) {
            categoryVal = nestedValueMap.get("category_val");
        }

        // For example, category_val Hardware with subcategory_val Laptop and one nested level
        // labelled Type gives two rows: label to Hardware and Type to Laptop. item_val is ignored
        // because there is no second level.
        if (categoryVal != null && !categoryVal.isEmpty()) {
            TodoItem ticketSummaryItem = new TodoItem();
            ticketSummaryItem.setTitle(label);
            ticketSummaryItem.setDetail(categoryVal);
            ticketSummaryItem.setSingleLine(false);
            itemList.add(ticketSummaryItem);
        }

        NestedLevel nestedLevel = null;
        if (nestedLevelList != null && nestedLevelList.size() >= 1) {
            nestedLevel = nestedLevelList.get(0);
            if (nestedLevel != null) {
                String subcategoryVal = "";
                if (nestedValueMap.containsKey("subcategory_val")) {
                    subcategoryVal = nestedValueMap.get("subcategory_val");
                }
                // A subcategory row needs both a non-empty level label and a non-empty value;
                // missing either one silently drops just this row.
                if (nestedLevel.getLabel() != null && !nestedLevel.getLabel().isEmpty() && subcategoryVal != null &&
                        !subcategoryVal.isEmpty()) {
                    TodoItem ticketSummaryItem = new TodoItem();
                    ticketSummaryItem.setTitle(nestedLevel.getLabel());
                    ticketSummaryItem.setDetail(subcategoryVal);
                    ticketSummaryItem.setSingleLine(false);
                    itemList.add(ticketSummaryItem);
                }
            }
        }

        if (nestedLevelList != null && nestedLevelList.size() >= 2) {
            nestedLevel = nestedLevelList.get(1);
            if (nestedLevel != null) {
                String itemVal = "";
                if (nestedValueMap.containsKey("item_val")) {
                    itemVal = nestedValueMap.get("item_val");
                }
                if (nestedLevel.getLabel() != null && !nestedLevel.getLabel().isEmpty() && itemVal != null &&
                        !itemVal.isEmpty()) {
                    TodoItem ticketSummaryItem = new TodoItem();
                    ticketSummaryItem.setTitle(nestedLevel.getLabel());
                    ticketSummaryItem.setDetail(itemVal);
                    ticketSummaryItem.setSingleLine(false);
                    itemList.add(ticketSummaryItem);
                }
            }
        }

        return itemList;
    }

    /**
     * The value is parsed with the ISO date-time format but only its LocalDate part is kept. The
     * result is formatted with the dd_MMM_yyyy pattern, so any time portion is discarded.
     */
    private TodoItem createDateItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }

        String dateTimeStr = null;
        try {
            LocalDate localDate = DateTimeParser.parseLocalDate(value, DateFormats.ISO_DATE_TIME_FORMAT);
            dateTimeStr = formatDateUseCase.formatDate(new FSDate.FSLocalDate(localDate), FSFormat.dd_MMM_yyyy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (dateTimeStr == null || dateTimeStr.isEmpty()) {
            return ticketSummaryItem;
        }

        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(dateTimeStr);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    /**
     * The value is parsed as a ZonedDateTime and formatted with the EEE_dd_MMM_yyyy_h_mm_a pattern
     * by the injected use case. A failure leaves the string empty, so no row is created.
     */
    private TodoItem createDateTimeItem(String label, String value) {
        TodoItem ticketSummaryItem = null;
        if (label == null || label.isEmpty() || value == null || value.isEmpty()) {
            return ticketSummaryItem;
        }

        String dateTimeStr = "";
        try {
            ZonedDateTime zonedDateTime = DateTimeParser.parseZonedDateTime(value, DateFormats.ISO_DATE_TIME_FORMAT);
            dateTimeStr = formatDateUseCase.formatDate(new FSDate.FSZonedDateTime(zonedDateTime), FSFormat.EEE_dd_MMM_yyyy_h_mm_a);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (dateTimeStr == null || dateTimeStr.isEmpty()) {
            return ticketSummaryItem;
        }

        ticketSummaryItem = new TodoItem();
        ticketSummaryItem.setTitle(label);
        ticketSummaryItem.setDetail(dateTimeStr);
        ticketSummaryItem.setSingleLine(false);
        return ticketSummaryItem;
    }

    private AssetDetailViewModel buildAssetDetailsOnCall(AssetPropertiesResponse assetPropertiesResponse) {
        // Kept as the single entry point that convert's callable invokes.
        return buildAssetDetails(assetPropertiesResponse);
    }

    /**
     * The whole build runs inside the lambda handed to Single.fromCallable. A null response makes that lambda
     * return null instead of throwing.
     */
    @Override
    public Single<AssetDetailViewModel> convert(AssetPropertiesResponse assetPropertiesResponse) {
        // Nothing runs until subscription. In RxJava 2, a null returned by the callable reaches
        // subscribers as a NullPointerException error rather than as a success value.
        return Single.fromCallable(() -> buildAssetDetailsOnCall(assetPropertiesResponse));
    }
}
