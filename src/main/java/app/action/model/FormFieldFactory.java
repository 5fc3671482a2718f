/*
 * Picks the view that shows one form field and formats field labels. create tries four view model
 * subclasses, then the field name "workspace_id", and returns a dedicated view on the first match.
 * Only when none of these match does it switch on the DOM type string, and an unknown type yields
 * null. formatLabel returns the plain label, or for a mandatory field an HTML-parsed label
 * followed by an asterisk tinted with a theme color.
 */
package app.action.model;

import app.form.FormFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;

import app.form.field2.ChipSelectFieldView;
import app.form.field2.SearchableLookupFieldView;

import app.form.field3.LocationFieldView;

import app.form.location.LocationFieldViewModel;

import app.notifications.ItemRepository;

import android.content.Context;
import android.text.Html;

import androidx.fragment.app.FragmentManager;

import com.talnero.helpdesk.ui.common.form.fields.FormCheckboxFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormContentFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormDateTimeFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormOptionInlineFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormWebFieldView;
import com.talnero.helpdesk.ui.common.form.fields.NestedFormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.OptionDropDownFormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.WorkspaceOptionFieldView;
import com.google.android.material.color.MaterialColors;

public abstract class FormFieldFactory {
    public static FormFieldView create(Context context, FragmentManager fragmentManager, FormFieldViewModel form, String module, ItemRepository itemRepository) {
        FormFieldView formFieldView = null;
        // Checks run top to bottom and the first match returns. A model that is an instance of
        // more than one of these classes gets the earliest view, so moving a check changes which
        // view such a model gets.
        if (form instanceof MultiAutoCompleteSetFieldViewModel) {
            return new SearchableLookupFieldView(context, form, module, itemRepository);
        }
        if (form instanceof LocationFieldViewModel) {
            return new LocationFieldView(context, form, module, fragmentManager);
        }
        if (form instanceof FormSelectableListFieldViewModel) {
            return new ChipSelectFieldView(context, (FormSelectableListFieldViewModel) form, module, itemRepository);
        }
        if (form instanceof FormOptionInlineFieldViewModel) {
            return new FormOptionInlineFieldView(context, form, module);
        }
        // This name test runs only after every instanceof check, so a workspace_id field whose
        // model is one of the classes above still gets that class's view.
        if ("workspace_id".equals(form.getName())) {
            return new WorkspaceOptionFieldView(context, form, module, fragmentManager);
        }
        String domType = form.getDomType();
        // Matching is exact and case-sensitive, so "checkbox" falls to default; "html_paragraph"
        // is the one lowercase label. A null DOM type makes this switch throw
        // NullPointerException.
        switch (domType) {
            case "CHECKBOX":
                formFieldView = new FormCheckboxFieldView(context, form, module);
                break;
            case "DATE_TIME":
                formFieldView = new FormDateTimeFieldView(context, form, module, fragmentManager);
                break;
            case "TEXT":
                formFieldView = new FormTextFieldView(context, form, module);
                break;
            case "NESTED_FIELD":
                formFieldView = new NestedFormFieldView(context, form, module, fragmentManager);
                break;
            case "html_paragraph":
                formFieldView = new FormWebFieldView(context, form, module);
                break;
            case "DROPDOWN":
                formFieldView = new OptionDropDownFormFieldView(context, form, module, fragmentManager);
                break;
            case "CONTENT":
                formFieldView = new FormContentFieldView(context, form, module);
                break;
            // Unmatched types leave formFieldView null, so the caller gets null back and must
            // handle it.
            default:
                break;
        }
        return formFieldView;
    }

    public static CharSequence formatLabel(String label, boolean isMandatory, Context context) {
        StringBuilder appendSecondText = new StringBuilder();
        appendSecondText.append(label);
        if (isMandatory) {
            // For the label "Priority" the parsed text is "Priority" followed by a font tag whose
            // color is the resolved theme attribute written as a decimal int. The label is parsed
            // as HTML along with the tag, and MaterialColors.getColor reports a missing attribute
            // using the "Invalid Attr" text.
            return Html.fromHtml(label + String.format("<font color=%d> * </font>", new Object[]{Integer.valueOf(MaterialColors.getColor(context, 2130968972, "Invalid Attr"))}));
        }
        return appendSecondText;
    }
}
