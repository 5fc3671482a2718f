/*
 * Turns a ServiceRequestedItem into a RequestedItemViewModel for display, lazily through an RxJava
 * Single. buildRequestedItem copies the item's header values and then takes one of two field
 * paths. Legacy fields go through convertFields, which dispatches on each field's column type to a
 * per-type formatter and drops fields that produce no text. V2 fields go to the injected
 * RequesterFormMapper instead. The cost text uses the currency symbol read once at construction,
 * and only the legacy path multiplies it by the quantity.
 */
package app.ticket.mapper;

import android.content.Context;
import android.text.TextUtils;

import app.form.fields.FormPresentationUtil;

import app.mapping4.ParameterMapper;

import app.presenter.Converter;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItem;
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItemField;
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItemFieldNestedLevel;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import datetime.DateFormats;
import datetime.DateTimeParser;

import app.logging.Logger2;

import io.reactivex.Single;

import app.text.StringUtils;

import ticket.viewmodel.TicketRequestedItemFieldViewModel;
import ticket.viewmodel.RequestedItemViewModel;

public class ServiceRequestedItemConverter implements Converter {
    private Context context;
    /**
     * Read from the user interactor once, in the constructor, so a later change to the user's
     * currency is not seen by this instance.
     */
    private String currencySymbol;
    private FormatDateUseCaseJava formatDateUseCase;
    private RequesterFormMapper fieldsV2Mapper;

    public ServiceRequestedItemConverter(Context context, UserInteractor userInteractor, FormatDateUseCaseJava formatDateUseCase, RequesterFormMapper fieldsV2Mapper) {
        this.context = context;
        this.currencySymbol = userInteractor.getCurrencySymbol();
        this.formatDateUseCase = formatDateUseCase;
        this.fieldsV2Mapper = fieldsV2Mapper;
    }

    /**
     * Returns one row per displayable field, in input order, except that a dropdown with nested
     * levels can add up to three rows. Null entries, static rich text and fields whose formatter
     * returns null or empty text add nothing, so an empty or all-blank input gives an empty list.
     */
    private List<TicketRequestedItemFieldViewModel> convertFields(List<ServiceRequestedItemField> rawFields) {
        List<TicketRequestedItemFieldViewModel> convertedFields = new ArrayList<>();
        for (ServiceRequestedItemField field : rawFields) {
            if (field == null) {
                continue;
            }

            TicketRequestedItemFieldViewModel finalField = null;
            if ("number".equals(field.getColType())) {
                finalField = convertNumberField(field);
                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            } else if ("decimal".equals(field.getColType())) {
                finalField = convertDecimalField(field);
                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            } else if ("url".equals(field.getColType())) {
                finalField = convertUrlField(field);
                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            } else if ("checkbox".equals(field.getColType())) {
                finalField = convertCheckboxField(field);
                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            } else if ("date".equals(field.getColType())) {
                finalField = convertDateField(field);
                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            } else if ("static_rich_text".equals(field.getColType())) {
                // Static rich text never becomes a row.
                continue;
            } else if ("dropdown".equals(field.getColType())
                    && field.getNestedLevels() != null) {
                // A dropdown reaches this branch only when its nested levels are non-null. A
                // dropdown with null nested levels falls through to the generic branch below and
                // is shown as a joined list or as plain text.
                List<TicketRequestedItemFieldViewModel> dropdownLevels = convertDropdownLevels(field);
                if (dropdownLevels != null) {
                    convertedFields.addAll(dropdownLevels);
                }
            } else {
                // Any column type not matched above is handled by the shape of its value: a List
                // is joined with commas, and anything else is shown as text.
                if (field.getFieldValue() instanceof List) {
                    finalField = convertListField(field);
                } else {
                    finalField = convertTextField(field);
                }

                if (finalField != null) {
                    convertedFields.add(finalField);
                }
            }
        }

        return convertedFields;
    }

    private TicketRequestedItemFieldViewModel convertListField(ServiceRequestedItemField field) {

        // The cast is unchecked, so the list is treated as strings. Elements "Red" and "Blue" give
        // the value "Red, Blue"; an empty list gives empty text and the field is dropped.
        @SuppressWarnings("unchecked")
        List<String> elements = (List<String>) field.getFieldValue();

        String value = StringUtils.join(elements, ", ");

        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), value);
        }

        return null;
    }

    private TicketRequestedItemFieldViewModel convertCheckboxField(ServiceRequestedItemField field) {

        // Boolean.valueOf is true only for "true" in any letter case, so a stored "1" or "yes"
        // shows the localized false label. Only a null or empty value drops the field.
        String value = FormPresentationUtil.toStringOrNull(field.getFieldValue());
        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), Boolean.valueOf(value) ? context.getString(R.string.form_field_type_booleanCheckbox_true) : context.getString(R.string.form_field_type_booleanCheckbox_false));
        }

        return null;
    }

    /**
     * Returns null, which drops the field, when the value is null or when parsing or formatting
     * throws. The exception is logged, not passed on.
     */
    private TicketRequestedItemFieldViewModel convertDateField(ServiceRequestedItemField field) {

        TicketRequestedItemFieldViewModel item = null;
        Object value = field.getFieldValue();
        if (value != null) {
            try {
                String formattedString = "";
                // For date-only fields the instant is moved to UTC before the calendar date is
                // taken, so the day shown is the UTC day. For example, 23:30 at offset -05:00 is
                // 04:30 UTC on the next day, so the next day is shown. Date-time fields keep the
                // parsed zone and also show the time.
                if (field.isDateOnly()) {
                    ZonedDateTime zonedDateTime = DateTimeParser.parse(String.valueOf(value), DateFormats.ISO_DATE_TIME_FORMAT).withZoneSameInstant(ZoneOffset.UTC);
                    formattedString = formatDateUseCase.formatDate(new FSDate.FSLocalDate(zonedDateTime.toLocalDate()), FSFormat.EEE_dd_MMM_yyyy);
                } else {
                    ZonedDateTime zonedDateTime = DateTimeParser.parse(String.valueOf(value), DateFormats.ISO_DATE_TIME_FORMAT);
                    formattedString = formatDateUseCase.formatDate(new FSDate.FSZonedDateTime(zonedDateTime), FSFormat.EEE_dd_MMM_yyyy_h_mm_a);
                }
                item = new TicketRequestedItemFieldViewModel(field.getLabel(), formattedString);
            } catch (Exception e) {
                Logger2.error("FsTicketRequestedItemsConverter", e);
            }
        }

        return item;
    }

    /**
     * Text comes from FormPresentationUtil.toPlainDecimalString; a null or empty result drops the
     * field.
     */
    private TicketRequestedItemFieldViewModel convertDecimalField(ServiceRequestedItemField field) {

        String value = FormPresentationUtil.toPlainDecimalString(field.getFieldValue());
        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), value);
        }

        return null;
    }

    /**
     * Number fields are rendered through toLongString. As with the other formatters, null or empty
     * text means no row.
     */
    private TicketRequestedItemFieldViewModel convertNumberField(ServiceRequestedItemField field) {

        String value = FormPresentationUtil.toLongString(field.getFieldValue());
        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), value);
        }

        return null;
    }

    private TicketRequestedItemFieldViewModel convertTextField(ServiceRequestedItemField field) {

        String value = FormPresentationUtil.toStringOrNull(field.getFieldValue());
        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), value);
        }

        return null;
    }

    /**
     * Same as convertTextField, except that the view model gets true as its third argument, which
     * no other branch passes.
     */
    private TicketRequestedItemFieldViewModel convertUrlField(ServiceRequestedItemField field) {

        String value = FormPresentationUtil.toStringOrNull(field.getFieldValue());
        if (!TextUtils.isEmpty(value)) {
            return new TicketRequestedItemFieldViewModel(field.getLabel(), value, true);
        }

        return null;
    }

    /**
     * Reads the value as a map and returns null when that gives null, so the caller adds nothing.
     * The category row uses the field's own label, the subcategory row the first nested level's
     * label, and the item row the second level's label. For
     * {"category_val":"A","subcategory_val":"B","item_val":"C"} with levels labelled "Sub" and
     * "Item", the rows are (field label, A), (Sub, B) and (Item, C). With only one level the item
     * value is skipped. Map values are cast to String.
     */
    private List<TicketRequestedItemFieldViewModel> convertDropdownLevels(ServiceRequestedItemField field) {

        List<TicketRequestedItemFieldViewModel> rawItems = null;
        Map<String, Object> treeMap = FormPresentationUtil.asMap(field.getFieldValue());
        if (treeMap != null) {
            rawItems = new ArrayList<>();

            if (treeMap.containsKey("category_val")) {
                String label = (String) treeMap.get("category_val");
                if (!TextUtils.isEmpty(label)) {
                    rawItems.add(new TicketRequestedItemFieldViewModel(field.getLabel(), label));
                }
            }

            List<ServiceRequestedItemFieldNestedLevel> levels = field.getNestedLevels();
            if (levels != null && levels.size() > 0) {
                if (treeMap.containsKey("subcategory_val") && levels.get(0) != null) {
                    String label = (String) treeMap.get("subcategory_val");
                    if (!TextUtils.isEmpty(label)) {
                        rawItems.add(new TicketRequestedItemFieldViewModel(levels.get(0).getLabel(), label));
                    }
                }
                if (treeMap.containsKey("item_val") && levels.size() >= 2 && levels.get(1) != null) {
                    String label = (String) treeMap.get("item_val");
                    if (!TextUtils.isEmpty(label)) {
                        rawItems.add(new TicketRequestedItemFieldViewModel(levels.get(1).getLabel(), label));
                    }
                }
            }
        }

        return rawItems;
    }

    /**
     * Unless both flags are set, the result is the symbol followed by the raw cost string; the
     * same holds if parsing fails. With both flags set, symbol "$", quantity "3" and cost "2.5"
     * give 3 × 2.5 = 7.5, shown as "$7.5". Cost "10" gives "$30.0", because the double is appended
     * as is. The quantity must be an integer string: "3.0" throws, is logged, and leaves the
     * per-unit text.
     */
    private String formatTotalCost(boolean isQuantityVisible, String quantityStr, boolean isCostVisible, String costStr) {

        String formattedCost = currencySymbol + costStr;

        if (isQuantityVisible && isCostVisible) {
            try {
                int quantity = Integer.parseInt(quantityStr);
                double cost = Double.parseDouble(costStr);
                double totalCost = quantity * cost;
                formattedCost = currencySymbol + totalCost;
            } catch (Exception e) {
                Logger2.error("FsTicketRequestedItemsConverter", e);
            }
        }

        return formattedCost;
    }

    /**
     * Nothing is converted until the Single is subscribed; the work then runs on the subscribing
     * thread or scheduler.
     */
    public Single<RequestedItemViewModel> convertAsync(ServiceRequestedItem requestedItem) {
        return Single.fromCallable(() -> convertItemSync(requestedItem));
    }

    private RequestedItemViewModel convertItemSync(ServiceRequestedItem input) {
        return buildRequestedItem(input);
    }

    @Override
    public Single convert(Object input) {
        // The cast runs at call time, before any subscription, so an input that is not a
        // ServiceRequestedItem fails here rather than inside the Single.
        return convertAsync((ServiceRequestedItem) input);
    }

    public RequestedItemViewModel buildRequestedItem(ServiceRequestedItem requestedItem) {
        RequestedItemViewModel item = new RequestedItemViewModel();

        item.setIconUrl(requestedItem.getIconUrl());
        item.setRequestedItemId(requestedItem.getRequestedItemId());
        item.setName(requestedItem.getName());
        item.setDescription(requestedItem.getDescription());
        item.setQuantityVisible(requestedItem.isQuantityVisibility());
        item.setQuantity(requestedItem.getQuantity());
        item.setCostVisible(requestedItem.isCostVisibility());
        item.setStage(requestedItem.getStageName());
        // Legacy fields take priority: fieldsV2 is read only when the legacy list is null. When
        // both are null, cost and fields are left untouched on the new view model.
        if (requestedItem.getFields() != null) {
            String formattedCost = formatTotalCost(requestedItem.isQuantityVisibility(), requestedItem.getQuantity(), requestedItem.isCostVisibility(), requestedItem.getCost());
            item.setCost(formattedCost);
            item.setFields(convertFields(requestedItem.getFields()));
        } else {
            if (requestedItem.getFieldsV2() != null) {
                // The V2 path shows the per-unit cost string, with no multiplication by quantity.
                item.setCost(currencySymbol + requestedItem.getCost());
                item.setFields(ParameterMapper.map(fieldsV2Mapper, new RequesterFormMapper.RequesterFormInput(requestedItem.getFieldsV2())));
            }
        }

        return item;
    }
}
