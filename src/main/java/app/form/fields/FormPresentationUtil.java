/*
 * Converts raw form data, such as Gson trees, nested [label, value] rows and workspace choices,
 * into the option and nested-level models that form fields use, and copies field state from one
 * map of field view models to another. Labels are HTML-unescaped on the way in, and indexOfOption
 * and indexOfNestedKey unescape both sides of a comparison. toNestedChoices puts a "--" entry with
 * a null value first at every level, and defaultOption offers the flat equivalent.
 * isNestedValueNull and isOptionIdNull tell such placeholders from real choices. All methods are
 * static and share no state.
 */
package app.form.fields;

import app.remoteconfig.DateParser;

import android.text.TextUtils;

import app.form.DateTimeFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.NestedFieldLevel;
import app.form.NestedFieldOption;
import app.form.NestedFieldViewModel;
import app.form.RequesterFieldViewModel;

import account.Option;
import account.ToggleOption;

import app.user.navigation.HtmlUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import talnero.libraries.common.business.data.model.form.NestedLevel;
import talnero.libraries.common.business.data.model.form.WorkspaceFieldChoice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.logging.Logger2;

import app.text.StringUtils;

public abstract class FormPresentationUtil {

    /**
     * False for null and for HTML that renders to whitespace only. &nbsp; becomes a space first,
     * so it counts as blank.
     */
    public static boolean hasVisibleText(String str) {
        return str != null && !TextUtils.isEmpty(HtmlUtils.fromHtml(str.replaceAll("&nbsp;", " ")).toString().trim());
    }

    /**
     * Returns at most three levels. The top one comes from str and str2, with its value from
     * "category_val". Then come the first two entries of list, with values from "subcategory_val"
     * and "item_val"; further entries are ignored. A null map leaves every value null. A null or
     * empty list gives only the top level, whose label str2 is not unescaped.
     */
    public static List buildNestedFormFields(boolean z, String str, String str2, List list, Map map, String str3, String str4) {
        String str5;
        ArrayList arrayList = new ArrayList();
        String str6 = null;
        if (map != null) {
            str5 = (String) map.get("category_val");
        } else {
            str5 = null;
        }
        arrayList.add(new NestedFieldLevel(str, str2, str5, true, str3, str4, str));
        if (list != null) {
            if (list.size() >= 1) {
                NestedLevel nestedLevel = (NestedLevel) list.get(0);
                arrayList.add(new NestedFieldLevel(nestedLevel.getName(), getLevelLabel(z, nestedLevel), map != null ? (String) map.get("subcategory_val") : null, true, nestedLevel.getFfName(), nestedLevel.getOperator(), nestedLevel.getCondition()));
            }
            if (list.size() >= 2) {
                NestedLevel nestedLevel2 = (NestedLevel) list.get(1);
                String name = nestedLevel2.getName();
                String levelLabel = getLevelLabel(z, nestedLevel2);
                if (map != null) {
                    str6 = (String) map.get("item_val");
                }
                arrayList.add(new NestedFieldLevel(name, levelLabel, str6, true, nestedLevel2.getFfName(), nestedLevel2.getOperator(), nestedLevel2.getCondition()));
            }
        }
        return arrayList;
    }

    /**
     * With z true the plain label is used; otherwise the portal label is used, with the plain one
     * as fallback when it is null. The chosen text is unescaped either way.
     */
    private static String getLevelLabel(boolean z, NestedLevel nestedLevel) {
        return HtmlUtils.unescapeHtml(z ? nestedLevel.getLabel() : nestedLevel.getLabelInPortal() != null ? nestedLevel.getLabelInPortal() : nestedLevel.getLabel());
    }

    /**
     * toNestedChoices builds values with String.valueOf, which never yields null, so a null value
     * marks this placeholder for isNestedValueNull.
     */
    public static NestedFieldOption defaultNestedChoice() {
        return new NestedFieldOption("--", null, null);
    }

    /**
     * Returns the first index whose unescaped value equals the unescaped key, or -1; null entries
     * are skipped.
     */
    private static int indexOfNestedKey(List list, String str) {
        String g = HtmlUtils.unescapeHtml(str);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                NestedFieldOption nestedFieldOption = (NestedFieldOption) list.get(i);
                if (nestedFieldOption != null) {
                    String g2 = HtmlUtils.unescapeHtml(nestedFieldOption.getValue());
                    // Null-safe comparison of the sanitized values
                    if (g2 != null ? g2.equals(g) : g == null) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the matching option's child list, which is null for a leaf; a null list or an
     * unknown key also gives null.
     */
    public static List findNestedChildren(List list, String str) {
        int indexOfNestedKey;
        if (list != null && (indexOfNestedKey = indexOfNestedKey(list, str)) >= 0 && list.get(indexOfNestedKey) != null) {
            return ((NestedFieldOption) list.get(indexOfNestedKey)).getNestedFieldOptions();
        }
        return null;
    }

    /**
     * Turns rows of [label, value] or [label, value, children] into NestedFieldOption trees.
     * Children are converted by recursion, so each level gets its own "--" entry at index 0.
     * Example: [["A","1"],["B","2",[["B1","21"]]]] gives --, A/1, B/2, with B's children --,
     * B1/21. A null or empty list gives null.
     */
    public static List toNestedChoices(List list) {
        ArrayList arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList(); //Create new ArrayList when list is not null and size is > 0.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Rows must be Lists or null. This cast sits outside the try, so another type
                // stops the whole conversion, while an error inside a row only drops that row
                // after logging.
                List list2 = (List) it.next();
                List list3 = null;
                if (list2 != null) {
                    try {
                        if (list2.size() >= 2) {
                            String g = HtmlUtils.unescapeHtml(String.valueOf(list2.get(0)));
                            String valueOf = String.valueOf(list2.get(1));
                            if (list2.size() >= 3 && (list2.get(2) instanceof List)) {
                                list3 = toNestedChoices((List) list2.get(2));
                            }
                            arrayList.add(new NestedFieldOption(g, valueOf, list3));
                        }
                    } catch (Exception e) {
                        Logger2.logError("FormPresentationUtil", e);
                    }
                }
            }
            // The placeholder choice always comes first
            arrayList.add(0, defaultNestedChoice());
        }
        return arrayList;
    }

    /**
     * Flat counterpart of the nested placeholder; its null id is what isOptionIdNull detects.
     */
    public static Option defaultOption() {
        return new Option("--", null, -1);
    }

    public static boolean isNestedValueNull(NestedFieldOption nestedFieldOption) {
        return nestedFieldOption.getValue() == null;
    }

    public static boolean isOptionIdNull(Option option) {
        return option.getId() == null;
    }

    /**
     * The argument must be a Gson LinkedTreeMap. The label is "text", else "value", else empty.
     * Gson reads JSON numbers as Double, so an id of 42 arrives as 42.0 and becomes "42"; a
     * missing id becomes the text "null".
     */
    public static Option toOption(Object obj) {
        LinkedTreeMap map = (LinkedTreeMap) obj;
        return new Option((String) (map.containsKey("text") ? String.valueOf(map.get("text")) : map.containsKey("value") ? String.valueOf(map.get("value")) : ""), String.valueOf(map.get("id") instanceof Double ? String.valueOf(((Double) map.get("id")).longValue()) : map.get("id")));
    }

    /**
     * Null gives null and an empty list gives an empty list; the argument must be an ArrayList of
     * items that toOption accepts.
     */
    public static ArrayList toOptions(Object obj) {
        if (obj == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList) obj;
        if (!arrayList2.isEmpty()) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                arrayList.add(toOption(it.next()));
            }
        }
        return arrayList;
    }

    /**
     * Rows need at least two strings, [label, id], and rows with a null label or id are dropped. A
     * null input gives an empty list, where toOptionList gives null.
     */
    public static ArrayList toChoiceList(Object obj) {
        ArrayList arrayList = new ArrayList();
        if (obj != null) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                List list = (List) it.next();
                if (list.get(0) != null && list.get(1) != null) {
                    arrayList.add(new Option(HtmlUtils.unescapeHtml((String) list.get(0)), (String) list.get(1)));
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps only choices with a non-empty id and name, adding the logo as icon URL when one is
     * set. Null or empty input gives null, while input whose choices are all dropped gives an
     * empty list.
     */
    public static List toWorkspaceChoices(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WorkspaceFieldChoice workspaceFieldChoice = (WorkspaceFieldChoice) it.next();
            if (workspaceFieldChoice != null && StringUtils.isNotEmpty(workspaceFieldChoice.getId()) && StringUtils.isNotEmpty(workspaceFieldChoice.getName())) {
                Option option = new Option(workspaceFieldChoice.getName(), workspaceFieldChoice.getId());
                if (StringUtils.isNotEmpty(workspaceFieldChoice.getWorkspaceLogo())) {
                    option.setIconUrl(workspaceFieldChoice.getWorkspaceLogo());
                }
                arrayList.add(option);
            }
        }
        return arrayList;
    }

    /**
     * Skips null rows and rows shorter than two, unescapes the label and passes -1 as the third
     * Option argument, as defaultOption does. Null or empty input gives null.
     */
    public static List toOptionList(List list) {
        ArrayList arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                List list2 = (List) it.next();
                if (list2 != null && list2.size() >= 2) {
                    arrayList.add(new Option(HtmlUtils.unescapeHtml((String) list2.get(0)), (String) list2.get(1), -1));
                }
            }
        }
        return arrayList;
    }

    /**
     * Keyed by id in input order. With a duplicate id, the later option replaces the earlier one
     * while the key keeps its first position. A null list gives null.
     */
    public static Map toOptionMap(List list) {
        LinkedHashMap linkedHashMap = null;
        if (list != null) {
            linkedHashMap = new LinkedHashMap();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Option option = (Option) it.next();
                if (option != null) {
                    linkedHashMap.put(option.getId(), option);
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Same matching as indexOfNestedKey, applied to option ids.
     */
    public static int indexOfOption(List list, String str) {
        String g = HtmlUtils.unescapeHtml(str);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Option option = (Option) list.get(i);
                if (option != null) {
                    String g2 = HtmlUtils.unescapeHtml(option.getId());
                    // Null-safe comparison of the sanitized ids
                    if (g2 != null ? g2.equals(g) : g == null) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Compares the raw id without unescaping and returns the option itself, or null. A null key
     * finds the first option with a null id, such as defaultOption().
     */
    public static Option findOptionByValue(List list, String str) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Option option = (Option) list.get(i);
                if (option != null) {
                    String id = option.getId();
                    // Null-safe comparison of the ids
                    if (id != null ? id.equals(str) : str == null) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Expects {"choices":[{"value","option_id","enabled"}, ...]}. Any failure, such as a missing
     * key, a wrong JSON type or a null argument, makes the result null rather than a partial list.
     */
    public static List parseChoices(JsonElement jsonElement) {
        ArrayList arrayList;
        ArrayList arrayList2 = new ArrayList();
        try {
            Iterator it = jsonElement.getAsJsonObject().get("choices").getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonObject choice = ((JsonElement) it.next()).getAsJsonObject();
                arrayList2.add(new ToggleOption(choice.get("value").getAsString(), choice.get("option_id").getAsString(), choice.get("enabled").getAsBoolean()));
            }
            arrayList = arrayList2;
        } catch (Exception e) {
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * A map yields its "id" through toOption, so it must be a LinkedTreeMap. A Double such as 7.0
     * yields "7", and anything else goes through String.valueOf.
     */
    public static String toIdString(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return toOption(obj).getId();
        }
        return (obj instanceof Double) ? String.valueOf(((Double) obj).longValue()) : String.valueOf(obj);
    }

    /**
     * Drops the fraction toward zero: "12.9" gives "12" and "-3.7" gives "-3". Values past the
     * long range clamp to Long.MAX_VALUE or Long.MIN_VALUE; non-numeric text prints a stack trace
     * and gives null.
     */
    public static String toLongString(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            //Return just the long value and ignore the decimals
            return String.valueOf(Double.valueOf(Double.parseDouble(String.valueOf(obj))).longValue());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 1.0E10 gives "10000000000"
     * and 2 gives "2.0". Unparsable text, NaN and infinity print a stack trace and give null.
     */
    public static String toPlainDecimalString(Object obj) {
        if (obj != null) {
            try {
                return BigDecimal.valueOf(Double.parseDouble(String.valueOf(obj))).toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String formatIsoDate(Date date) {
        return DateParser.format(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
    }

    public static Date parseDate(String str) {
        return DateParser.parse(str);
    }

    /**
     * Unlike toIdString, a map gives null instead of its id.
     */
    public static String toStringOrNull(Object obj) {
        if (obj == null) {
            return null;
        }
        return !(obj instanceof Map) ? String.valueOf(obj) : null;
    }

    public static Map asMap(Object obj) {
        if (obj == null || !(obj instanceof Map)) {
            return null;
        }
        return (Map) obj;
    }

    /**
     * For each source key whose field also exists in the target and passes isUpdatableField,
     * copies the value. It then copies any state a plain value lacks: the date and time parts, the
     * value list, or the nested levels. Keys found only in the target are left alone. The target
     * field must have the source's class for its dom type, or the cast throws, and a null dom type
     * throws in the switch.
     */
    public static void copyFieldValues(Map map, Map map2) {
        if (map == null || map.isEmpty() || map2 == null) {
            return;
        }
        for (String str : (Set<String>) map.keySet()) {
            FormFieldViewModel sourceField = (FormFieldViewModel) map.get(str);
            FormFieldViewModel targetField = (FormFieldViewModel) map2.get(str);
            if (sourceField != null && targetField != null && isUpdatableField(sourceField)) {
                targetField.setValue(sourceField.getValue());
                String domType = sourceField.getDomType();
                switch (domType) {
                    case "DATE_TIME": {
                        DateTimeFieldViewModel dateTimeFieldViewModel = (DateTimeFieldViewModel) targetField;
                        DateTimeFieldViewModel dateTimeFieldViewModel2 = (DateTimeFieldViewModel) sourceField;
                        dateTimeFieldViewModel.setDateValue(dateTimeFieldViewModel2.getDateValue());
                        dateTimeFieldViewModel.setTimeValue(dateTimeFieldViewModel2.getTimeValue());
                        break;
                    }
                    case "MULTI_AUTOCOMPLETE":
                        if (sourceField instanceof MultiAutoCompleteTextFieldViewModel) {
                            ((MultiAutoCompleteTextFieldViewModel) targetField).setValues(((MultiAutoCompleteTextFieldViewModel) sourceField).getValues());
                        } else if (sourceField instanceof FormOptionInlineFieldViewModel) {
                            ((FormOptionInlineFieldViewModel) targetField).setValues(((FormOptionInlineFieldViewModel) sourceField).getValues());
                        } else if (sourceField instanceof FormSelectableListFieldViewModel) {
                            ((FormSelectableListFieldViewModel) targetField).setValues(((FormSelectableListFieldViewModel) sourceField).getValues());
                        } else if (sourceField instanceof MultiAutoCompleteSetFieldViewModel) {
                            ((MultiAutoCompleteSetFieldViewModel) targetField).setValues(((MultiAutoCompleteSetFieldViewModel) sourceField).getValues());
                        }
                        break;
                    case "NESTED_FIELD":
                        ((NestedFieldViewModel) targetField).setNestedFieldLevels(((NestedFieldViewModel) sourceField).getNestedFieldLevels());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * False for a MultiAutoCompleteSetFieldViewModel, a FormSelectableListFieldViewModel with
     * dynamic options, a MultiAutoCompleteTextFieldViewModel named "department_id", a
     * RequesterFieldViewModel and a MultiSelectFieldViewModel; true for every other field.
     */
    private static boolean isUpdatableField(FormFieldViewModel formFieldViewModel) {
        return ((formFieldViewModel instanceof MultiAutoCompleteSetFieldViewModel) || (((formFieldViewModel instanceof FormSelectableListFieldViewModel) && ((FormSelectableListFieldViewModel) formFieldViewModel).isDynamicOption()) || ((formFieldViewModel instanceof MultiAutoCompleteTextFieldViewModel) && "department_id".equals(formFieldViewModel.getName())) || (formFieldViewModel instanceof RequesterFieldViewModel) || (formFieldViewModel instanceof MultiSelectFieldViewModel))) ? false : true;
    }
}
