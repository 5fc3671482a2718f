/*
 * Single-choice drop-down whose chooser is a bottom sheet listing the allowed options; a pick is
 * passed back to onOptionSelected. validateModel casts the model and clears a stored value that
 * populate options leave out or that remove options name, before the base class resolves the
 * selection.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import account.Option;
import app.form.FormFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.text.StringUtils;

import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OptionDropDownFormFieldView extends BaseOptionFormFieldView {
    public boolean shouldShowActionButtonForNestedField;

    public OptionDropDownFormFieldView(Context context, FormFieldViewModel model, String module, FragmentManager fm) {
        super(context, model, module, fm);
    }

    /**
     * Rebuilds the same list as the base class's loadOptions on each open, so the sheet reflects
     * the populate and remove options current at the time of the tap.
     */
    private List<Option> getOptionsAsPerBR() {

        List<Option> options;
        if (optionModel.getOptions() != null) {

            options = new ArrayList<>(optionModel.getOptions());

        } else {

            options = new ArrayList<>();
        }

        if ((this.optionModel.getPopulateOptions() != null) && !this.optionModel.getPopulateOptions().isEmpty()) {
            //replace options with populate options
            options.clear();
            if (this.optionModel.getOptions() != null && this.optionModel.getOptions().size() > 0 && FormPresentationUtil.isOptionIdNull((Option) this.optionModel.getOptions().get(0))) {
                options.add((Option) this.optionModel.getOptions().get(0));
            }
            options.addAll(this.optionModel.getPopulateOptions());
        }

        if ((this.optionModel.getRemoveOptions() != null) && !this.optionModel.getRemoveOptions().isEmpty()) {
            //remove options
            options.removeAll(this.optionModel.getRemoveOptions());
        }
        return options;
    }

    @Override
    protected void validateModel() {

        // Throws for any other model type; the base constructor calls this first, so the view
        // fails before inflating.
        if (model instanceof SingleDropDownFieldViewModel) {
            optionModel = (SingleDropDownFieldViewModel) model;
        } else {
            throw new ClassCastException("To construct FormOptionDropDownFieldView field, you need to pass FormOptionDropDownFieldViewModel");
        }
        // Only a non-empty value is checked. For populate options [A, B] and value "C", the index
        // is -1 and the value becomes null; a value found among the remove options is also
        // cleared.
        if (StringUtils.isNotEmpty(optionModel.getValue())) {
            if ((this.optionModel.getPopulateOptions() != null) && !this.optionModel.getPopulateOptions().isEmpty()) {
                //check that selected field is present in populate options or not
                int index = FormPresentationUtil.indexOfOption(this.optionModel.getPopulateOptions(), this.optionModel.getValue());
                if (index == -1) {
                    //means not present
                    optionModel.setValue(null);
                }
            }

            if ((this.optionModel.getRemoveOptions() != null) && !this.optionModel.getRemoveOptions().isEmpty()) {
                int index = FormPresentationUtil.indexOfOption(this.optionModel.getRemoveOptions(), this.optionModel.getValue());
                if (index > -1) {
                    //means present
                    optionModel.setValue(null);
                }
            }
        }
    }


    protected void showSelvoLin(List<Option> options) {

        // Nothing opens for an empty list or once the fragment manager has saved its state, since
        // committing a transaction after that throws.
        if (options != null && options.size() > 0 && !fragmentManager.isStateSaved()) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An earlier chooser under the same tag is removed in the same transaction, so only
            // one sheet is shown.
            Fragment prev = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            if (prev != null) {
                transaction.remove(prev);
            }


            // More than nine options, that is ten or more, sets both flags passed to newInstance.
            boolean hasManyOptions = options.size() > 9;
            SelvoLinBottomSheetDialogFragment selvoLinBottomSheetDialogFragment = SelvoLinBottomSheetDialogFragment
                    .newInstance(optionModel.getLabel(), options, this::onOptionSelected,
                            null, hasManyOptions, hasManyOptions);
            selvoLinBottomSheetDialogFragment.show(transaction, "FRAGMENT_TAG_OPTION_CHOOSER");
        }
    }

    @Override
    public void openChooser() {
        List<Option> options = getOptionsAsPerBR();
        showSelvoLin(options);
    }
}
