/*
 * Location form field that opens a searchable bottom-sheet chooser over a hierarchy of locations.
 * openChooser filters the option model's locations by its allowed and excluded lists, turns them
 * into indented display options and shows both lists. The picked display option is matched back by
 * id to the filtered LocationViewModel list and passed to onOptionSelected. validateModel accepts
 * only a LocationFieldViewModel as the field's model.
 */
package app.form.field3;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import account.Option;

import app.form.FormFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.form.location.LocationFieldViewModel;
import app.viewmodel.LocationViewModel;

import com.talnero.helpdesk.ui.common.form.fields.BaseOptionFormFieldView;
import com.talnero.helpdesk.ui.common.fragment.LocationChooserBottomSheetWithSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationFieldView extends BaseOptionFormFieldView {

    public LocationFieldView(Context context, FormFieldViewModel formFieldViewModel, String fieldName, FragmentManager fragmentManager) {
        super(context, formFieldViewModel, fieldName, fragmentManager);
    }

    // Restricts the options to the allowed ones (keeping a leading option without id) and drops the excluded ones.
    private List<LocationViewModel> buildLocationOptions(List<LocationViewModel> list) {
        // Example: options [P with no id, A, B, C], allowed [B, C] and excluded [C] give [P, B].
        // With a null or empty allowed list, the result starts as a copy of all options. Excluded
        // items are removed by equals, and allowed items are appended in their given order.
        ArrayList locationOptions = new ArrayList(list);
        if (this.optionModel.getAllowedOptions() != null && !this.optionModel.getAllowedOptions().isEmpty()) {
            locationOptions.clear();
            // Only the first entry of the full option list is checked for a missing id, so a
            // placeholder anywhere else is dropped once an allowed list is set.
            if (this.optionModel.getOptions().size() > 0 && FormPresentationUtil.isOptionIdNull((Option) this.optionModel.getOptions().get(0))) {
                locationOptions.add((LocationViewModel) this.optionModel.getOptions().get(0));
            }
            locationOptions.addAll(this.optionModel.getAllowedOptions());
        }
        if (this.optionModel.getExcludedOptions() != null && !this.optionModel.getExcludedOptions().isEmpty()) {
            locationOptions.removeAll(this.optionModel.getExcludedOptions());
        }
        return locationOptions;
    }

    private void selectLocation(List list, Option option) {
        // The chooser reports a display Option rather than the location itself, so its id is
        // looked up in the filtered list; an id that is not found gives a negative index and
        // nothing is selected.
        int indexOfOption = FormPresentationUtil.indexOfOption(list, option.getId());
        if (indexOfOption >= 0) {
            onOptionSelected((LocationViewModel) list.get(indexOfOption));
        }
    }

    // Indents each location name by its depth in the hierarchy.
    private List<Option> toDisplayItems(List<LocationViewModel> list) {
        ArrayList displayItems = new ArrayList();
        for (LocationViewModel locationViewModel : list) {
            StringBuilder builder = new StringBuilder();
            // Example: a location at depth 2 named Floor 3 is shown as two tabs followed by Floor
            // 3 and keeps the location's id; a depth of 0 or less adds no tab.
            for (int level = 0; level < locationViewModel.getDepth(); level++) {
                builder.append("\t");
            }
            displayItems.add(new Option(builder.append(locationViewModel.getName()).toString(), locationViewModel.getId()));
        }
        return displayItems;
    }

    @Override
    protected void openChooser() {
        List<LocationViewModel> options = this.optionModel.getOptions();
        if (options != null && options.size() > 0) {
            List<LocationViewModel> buildLocationOptions = buildLocationOptions(options);
            List<Option> displayItems = toDisplayItems(buildLocationOptions);
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            // The callback captures the same filtered list the display items were built from, so
            // the reported id is resolved against exactly what the chooser showed.
            LocationChooserBottomSheetWithSearchFragment.newInstance(this.optionModel.getLabel(), displayItems, buildLocationOptions, option -> selectLocation(buildLocationOptions, option)).show(beginTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
        }
    }

    @Override
    protected void validateModel() {
        FormFieldViewModel formFieldViewModel = this.model;
        if (formFieldViewModel instanceof LocationFieldViewModel) {
            this.optionModel = (LocationFieldViewModel) formFieldViewModel;
            return;
        }
        throw new ClassCastException("To construct FormLocationDropDownFieldView field, you need to pass FormLocationFieldViewModel");
    }
}
