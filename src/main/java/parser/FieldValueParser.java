/*
 * Static readers that turn raw field values into display strings and build dropdown models.
 * FormPresentationUtil does the basic conversions. This class adds the currency prefix, the
 * flattening of nested maps and the lookup by value. CiTypeValueParser reuses these readers.
 */
package parser;

import app.form.fields.FormPresentationUtil;

import dropdown.ItemFieldDropDownModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads asset field values and choices as Gson hands them over: numbers arrive as Double, choices
 * and nested values as maps.
 */
public final class FieldValueParser {

    private FieldValueParser() {
    }

    public static String getStringValue(Object fieldValue) {
        return FormPresentationUtil.toStringOrNull(fieldValue);
    }

    public static String getIdValue(Object fieldValue) {
        return FormPresentationUtil.toIdString(fieldValue);
    }

    public static String getIntegerValue(Object fieldValue) {
        return FormPresentationUtil.toLongString(fieldValue);
    }

    public static String getDecimalValue(Object fieldValue) {
        return FormPresentationUtil.toPlainDecimalString(fieldValue);
    }

    /**
     * A null cost or a null symbol returns the cost as it is, so a missing symbol gives the bare
     * number. Otherwise the symbol is prefixed with no space.
     */
    public static String getCostValue(Object fieldValue, String currencySymbol) {
        String cost = getDecimalValue(fieldValue);
        if (cost == null || currencySymbol == null) {
            return cost;
        }
        return currencySymbol + cost;
    }

    /**
     * A value that is not a map gives null, not an empty map. Keys are stringified with
     * String.valueOf, so a null key becomes "null". LinkedHashMap keeps the source order.
     */
    public static Map<String, String> toNestedValueMap(Object fieldValue) {
        Map<?, ?> map = FormPresentationUtil.asMap(fieldValue);
        if (map == null) {
            return null;
        }
        Map<String, String> nestedValueMap = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            nestedValueMap.put(String.valueOf(entry.getKey()), getStringValue(entry.getValue()));
        }
        return nestedValueMap;
    }

    /**
     * Each choice is an {id, name} map; the id becomes the model's value.
     */
    public static List<ItemFieldDropDownModel> toItemFieldDropDownModels(List<?> choices) {
        // A null list gives an empty list, and entries for which asMap yields null are skipped.
        List<ItemFieldDropDownModel> models = new ArrayList<>();
        if (choices == null) {
            return models;
        }
        for (Object choice : choices) {
            Map<?, ?> map = FormPresentationUtil.asMap(choice);
            if (map != null) {
                ItemFieldDropDownModel model = new ItemFieldDropDownModel();
                model.setName(getStringValue(map.get("name")));
                model.setValue(getIdValue(map.get("id")));
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Finds the first match by equals, so duplicates resolve to the earliest one: values ["3",
     * "5", "5"] with "5" give 1. A null list or value gives -1, and null entries are stepped over.
     */
    public static int indexOfValue(List<? extends ItemFieldDropDownModel> models, String value) {
        if (models != null && value != null) {
            for (int i = 0; i < models.size(); i++) {
                ItemFieldDropDownModel model = models.get(i);
                if (model != null && value.equals(model.getValue())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
