/*
 * Option form field whose chooser is a dialog listing the option model's options; the option
 * picked there goes to onOptionSelected. validateModel ties optionModel to the field's model and
 * accepts only an AssetFieldViewModel, throwing ClassCastException for any other model type.
 */
package app.form.field3;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.form.FormFieldViewModel;
import app.viewmodel.AssetFieldViewModel;

import com.talnero.helpdesk.ui.common.form.fields.BaseOptionFormFieldView;
import com.talnero.helpdesk.ui.user.asset.form.fragment.CITypeSelvoLinFragment;

import java.util.List;

public class CITypeFieldView extends BaseOptionFormFieldView {

    public CITypeFieldView(Context context, FormFieldViewModel formFieldViewModel, String fieldName, FragmentManager fragmentManager) {
        super(context, formFieldViewModel, fieldName, fragmentManager);
    }

    @Override
    protected void openChooser() {
        List options = this.optionModel.getOptions();
        // With null or empty options openChooser does nothing, so an empty chooser is never shown.
        if (options != null && options.size() > 0) {
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            // A chooser already shown under the shared tag is removed in the same transaction that
            // shows the new one, so repeated opens leave one chooser instead of stacking them.
            Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            CITypeSelvoLinFragment.newInstance(options, option -> onOptionSelected(option)).show(beginTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
        }
    }

    @Override
    protected void validateModel() {
        FormFieldViewModel formFieldViewModel = this.model;
        if (formFieldViewModel instanceof AssetFieldViewModel) {
            this.optionModel = (AssetFieldViewModel) formFieldViewModel;
            return;
        }
        throw new ClassCastException("To construct FormCITypeFieldView field, you need to pass FormCITypeFieldViewModel");
    }
}
