/*
 * Shows a cascade of up to three single-choice drop-downs, one per NestedFieldLevel in the model,
 * each in its own frame and built from a nested option tree. Level 1 lists the top entries, level
 * 2 the children of level 1's value, and level 3 the children of level 2's value under that. A
 * pick stores the value on its level, clears and hides every deeper level, rebuilds the next one
 * and then notifies the outer value listener. A level's availability flag is true only while its
 * drop-down is shown, and rebinding rebuilds all levels from the stored level values.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.ui.binding.ThreeFrameBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import account.Option;
import app.form.FormFieldViewModel;
import app.form.NestedFieldLevel;
import app.form.NestedFieldOption;
import app.form.NestedFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.fields.FormPresentationUtil;
import talnero.form.state.RequiredFieldValidator;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NestedFormFieldView extends FormFieldView {

    private ThreeFrameBinding binding;
    private OptionDropDownFormFieldView level1Field, level2Field, level3Field;

    private NestedFieldViewModel nestedModel;
    private FragmentManager fragmentManager;

    /**
     * On a level 1 change, the new value is stored, and the level 2 and 3 views are dropped, their
     * values nulled and marked unavailable before loadLevel2IfReady runs, so the new level 2
     * starts with no stale selection. The outer listener is told last, after the cascade has
     * settled.
     */
    private ValueChangeListener level1Listener = new ValueChangeListener() {
        @Override
        public void onValueChanged(FormFieldViewModel model) {
            NestedFieldLevel level1 = getNestedFieldLevelForLevel1();

            if (level1 != null) {
                level1.setValue(model.getValue());

                level2Field = null;
                binding.secondFrame.removeAllViews();
                NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
                if (level2 != null) {
                    level2.setValue(null);
                }
                if (level2 != null) {
                    level2.setFieldAvailable(false);
                }

                level3Field = null;
                binding.thirdFrame.removeAllViews();
                NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
                if(level3 != null) level3.setValue(null);
                if (level3 != null) {
                    level3.setFieldAvailable(false);
                }

                loadLevel2IfReady();

                notifyValueChanged();
            }
        }
    };

    /**
     * Same pattern one level down: level 3 is cleared before it is rebuilt from levels 1 and 2.
     */
    private ValueChangeListener level2Listener = new ValueChangeListener() {
        @Override
        public void onValueChanged(FormFieldViewModel model) {
            NestedFieldLevel level2 = getNestedFieldLevelForLevel2();

            if(level2 != null){
                level2.setValue(model.getValue());

                level3Field = null;
                binding.thirdFrame.removeAllViews();
                NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
                if(level3 != null) level3.setValue(null);
                if(level3 != null) level3.setFieldAvailable(false);

                loadLevel3IfReady();
                notifyValueChanged();
            }
        }
    };

    /**
     * Level 3 has no deeper level, so a change only stores the value and notifies.
     */
    private ValueChangeListener level3Listener = new ValueChangeListener() {
        @Override
        public void onValueChanged(FormFieldViewModel model) {
            NestedFieldLevel level3 = getNestedFieldLevelForLevel3();

            if(level3 != null){
                level3.setValue(model.getValue());
                notifyValueChanged();
            }
        }
    };

    public NestedFormFieldView(Context context, FormFieldViewModel model, String module, FragmentManager fm) {
        super(context, model,module);
        this.fragmentManager = fm;
        // resolveNestedModel must come first since every later step reads nestedModel; it throws
        // for any other model type.
        resolveNestedModel();
        inflateLayout(context);
        resetLevels();
        initialize();
    }

    private void initialize(){
        loadLevel1();
        loadLevel2IfReady();
    }

    /**
     * Empties all three frames and marks each existing level unavailable. Stored level values are
     * kept, so initialize rebuilds the same selections.
     */
    private void resetLevels(){

        level1Field = null;
        binding.firstFrame.removeAllViews();
        NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
        if (level1 != null) {
            level1.setFieldAvailable(false);
        }

        level2Field = null;
        binding.secondFrame.removeAllViews();
        NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
        if (level2 != null) {
            level2.setFieldAvailable(false);
        }

        level3Field = null;
        binding.thirdFrame.removeAllViews();
        NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
        if (level3 != null) {
            level3.setFieldAvailable(false);
        }
    }

    private void loadLevel1(){

        NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
        if(level1 != null){

            // Null parent values make filterOptions use the populate and remove lists without
            // narrowing them to a branch.
            List<Option> options = filterOptions(nestedModel.getNestedFieldOptions(), null , null);

            // Each level's drop-down model takes its name, label and current value from its
            // NestedFieldLevel, and its required, editable, default and operator settings from the
            // nested model.
            SingleDropDownFieldViewModel optionModel = new SingleDropDownFieldViewModel(
                    nestedModel.getFieldId(), level1.getName(), level1.getLabel(), level1.getValue(),
                    null, nestedModel.isRequiredAndEditable(), nestedModel.isEditable(),
                    nestedModel.isDefault(), new RequiredFieldValidator(), options,
                    nestedModel.getFfName(), nestedModel.getOperator()
            );

            level1Field = new OptionDropDownFormFieldView(getContext(), optionModel,module,fragmentManager);
            level1Field.setOnFormFieldValueChangeListener(level1Listener);

            binding.firstFrame.addView(level1Field);

            // The drop-down's constructor may replace the stored value with a listed option, such
            // as the first one when the old value is missing, so the resolved value is copied
            // back.
            level1.setValue(level1Field.getFormFieldModel().getValue());
            level1.setFieldAvailable(true);
        }
    }

    private void loadLevel2IfReady(){

        NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
        // Level 2 is built only after level 1 holds a non-empty value; loading level 3 is chained
        // here so one call restores both deeper levels.
        if(level1 != null && !TextUtils.isEmpty(level1.getValue())){
            loadLevel2(level1.getValue());
            loadLevel3IfReady();
        }
    }

    private void showError(String error){

        // An error goes only to the deepest level on screen, so with three levels shown it appears
        // under level 3 alone; a null error clears all three.
        if(error != null) {

                if (level3Field != null) {

                    level3Field.setError(error);
                } else if (level2Field != null) {

                    level2Field.setError(error);
                } else if (level1Field != null) {

                    level1Field.setError(error);
                }
        }
        else{

                if (level3Field != null) {
                    level3Field.setError(null);
                }
                if (level2Field != null) {
                    level2Field.setError(null);
                }
                if (level1Field != null) {
                    level1Field.setError(null);
                }
            }
    }

    private void loadLevel2(String level1Value) {

        NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
        if(level2 != null){

            // Children of level 1's value from the full tree. An empty result after filtering
            // means no level 2 drop-down is created and the level stays unavailable.
            List<NestedFieldOption> nestedFieldOptions = FormPresentationUtil.findNestedChildren(nestedModel.getNestedFieldOptions(), level1Value);
            List<Option> options = filterOptions(nestedFieldOptions, level1Value,null);

            if(options != null && options.size() > 0) {
                SingleDropDownFieldViewModel optionModel = new SingleDropDownFieldViewModel(
                        nestedModel.getFieldId(), level2.getName(), level2.getLabel(), level2.getValue(),
                        null, nestedModel.isRequiredAndEditable(), nestedModel.isEditable(),
                        nestedModel.isDefault(), new RequiredFieldValidator(), options,
                        nestedModel.getFfName(), nestedModel.getOperator());

                level2Field = new OptionDropDownFormFieldView(getContext(), optionModel, null, fragmentManager);
                level2Field.setOnFormFieldValueChangeListener(level2Listener);

                binding.secondFrame.addView(level2Field);

                // Copying back matters here: loadLevel2 runs right after the level 1 listener
                // nulled level 2, so the value the new drop-down settles on is what
                // loadLevel3IfReady then sees.
                level2.setValue(level2Field.getFormFieldModel().getValue());
                level2.setFieldAvailable(true);
            }

        }
    }

    @Nullable
    private NestedFieldLevel getNestedFieldLevelForLevel1() {
        // Levels are read by position: level N is index N-1 and exists only when the list has at
        // least N entries, so a model with two levels never builds level 3.
        return nestedModel.getNestedFieldLevels() != null && nestedModel.getNestedFieldLevels().size() >= 1 ? (NestedFieldLevel) nestedModel.getNestedFieldLevels().get(0) : null;
    }

    @Nullable
    private NestedFieldLevel getNestedFieldLevelForLevel2() {
        return nestedModel.getNestedFieldLevels() != null && nestedModel.getNestedFieldLevels().size() >= 2 ? (NestedFieldLevel) nestedModel.getNestedFieldLevels().get(1) : null;
    }

    @Nullable
    private NestedFieldLevel getNestedFieldLevelForLevel3() {
        return nestedModel.getNestedFieldLevels() != null && nestedModel.getNestedFieldLevels().size() >= 3 ? (NestedFieldLevel) nestedModel.getNestedFieldLevels().get(2) : null;
    }

    private void loadLevel3IfReady() {

        NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
        NestedFieldLevel level2 = getNestedFieldLevelForLevel2();

        // Both parent values must be non-empty; TextUtils.isEmpty treats null and "" alike.
        if(level1 != null && level2 != null && !TextUtils.isEmpty(level1.getValue()) && !TextUtils.isEmpty(level2.getValue())){
            loadLevel3(level1.getValue(), level2.getValue());
        }
    }

    /**
     * Called on every rebind: the cast is checked again, and then all levels are torn down and
     * rebuilt from the stored values.
     */
    private void rebuild(){
        resolveNestedModel();
        resetLevels();
        initialize();
    }

    private void loadLevel3(String level1Value, String level2Value) {
        NestedFieldLevel level3 = getNestedFieldLevelForLevel3();

        if(level3 != null){

            // Level 3 options are found in two steps: first the children of level 1's value, then,
            // among those, the children of level 2's value.
            List<NestedFieldOption> level1Options = FormPresentationUtil.findNestedChildren(nestedModel.getNestedFieldOptions(), level1Value);

            if(level1Options != null && level1Options.size() > 0) {
                List<NestedFieldOption> nestedFieldOptions = FormPresentationUtil.findNestedChildren(level1Options, level2Value);
                List<Option> options = filterOptions(nestedFieldOptions, level1Value, level2Value);

                if (options != null && options.size() > 0) {
                    SingleDropDownFieldViewModel optionModel = new SingleDropDownFieldViewModel(
                            nestedModel.getFieldId(), level3.getName(), level3.getLabel(), level3.getValue(),
                            null, nestedModel.isRequiredAndEditable(), nestedModel.isEditable(),
                            nestedModel.isDefault(), new RequiredFieldValidator(), options,
                            nestedModel.getFfName(), nestedModel.getOperator()
                    );

                    level3Field = new OptionDropDownFormFieldView(getContext(), optionModel, null, fragmentManager);
                    level3Field.setOnFormFieldValueChangeListener(level3Listener);

                    binding.thirdFrame.addView(level3Field);

                    level3.setValue(level3Field.getFormFieldModel().getValue());
                    level3.setFieldAvailable(true);
                }
            }
        }
    }

    private void resolveNestedModel(){
        if (model instanceof NestedFieldViewModel) {
            nestedModel = (NestedFieldViewModel) model;
        } else {
            // This is also reached from the constructor, so a wrong model type fails before any
            // view is inflated.
            throw new ClassCastException("To construct FormNestedFieldView field, you need to pass FormNestedFieldViewModel");
        }
    }

    private void inflateLayout(Context context) {

        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = ThreeFrameBinding.inflate(LayoutInflater.from(context),this,true);

    }

    /**
     * Returns null for a null or empty input list, and otherwise a possibly empty list of Options.
     * Populate options, when present, replace the given list, keeping its first entry only if its
     * value counts as null, and are narrowed to the current branch by walking down level1Value and
     * then level2Value. Remove options are narrowed the same way.
     */
    private List<Option> filterOptions(List<NestedFieldOption> nestedFieldOptions, String level1Value, String level2Value) {
        List<Option> options = null;

        if(nestedFieldOptions != null && nestedFieldOptions.size() > 0) {

            List<NestedFieldOption> availableOptions = new ArrayList(nestedFieldOptions);
            if ((this.nestedModel.getPopulateOptions() != null) && !this.nestedModel.getPopulateOptions().isEmpty()) {
                //replace options with populate options
                availableOptions.clear();
                if (nestedFieldOptions.size() > 0
                        && FormPresentationUtil.isNestedValueNull(nestedFieldOptions.get(0))) {
                    availableOptions.add(nestedFieldOptions.get(0));
                }

                List<NestedFieldOption> populateOptions = this.nestedModel.getPopulateOptions();
                if (level1Value != null){
                    populateOptions = FormPresentationUtil.findNestedChildren(populateOptions,level1Value);
                    if(level2Value != null){
                        populateOptions = FormPresentationUtil.findNestedChildren(populateOptions,level2Value);
                    }
                }
                if (populateOptions != null){
                    availableOptions.addAll(populateOptions);
                }
            }

            if ((this.nestedModel.getRemoveOptions() != null) && !this.nestedModel.getRemoveOptions().isEmpty()) {
                //remove options
                List<NestedFieldOption> removeOptions = this.nestedModel.getRemoveOptions();
                if (level1Value != null){
                    removeOptions = FormPresentationUtil.findNestedChildren(removeOptions,level1Value);
                    if(level2Value != null){
                        removeOptions = FormPresentationUtil.findNestedChildren(removeOptions,level2Value);
                    }
                }
                if(removeOptions != null){

                    for(NestedFieldOption removeOption: removeOptions){
                        // Only remove entries without children take effect; each removes every
                        // available option whose value equals its own.
                        if(removeOption.getNestedFieldOptions() == null || removeOption.getNestedFieldOptions().isEmpty()){
                            List<NestedFieldOption> selectedRemoveOptions = new ArrayList<>();
                            for(NestedFieldOption nestedFieldOption: availableOptions){
                                if(StringUtils.isEqual(nestedFieldOption.getValue(),removeOption.getValue() )){
                                    selectedRemoveOptions.add(nestedFieldOption);
                                }
                            }
                            availableOptions.removeAll(selectedRemoveOptions);
                        }
                    }
                }
            }

            // A list left with just one null-valued entry is emptied, so loadLevel2 and loadLevel3
            // create no drop-down for it.
            if(availableOptions.size() == 1 && FormPresentationUtil.isNestedValueNull((availableOptions.get(0)))){
                availableOptions.clear();
            }

            options = new ArrayList<>();
            for(NestedFieldOption nestedFieldOption: availableOptions){
                if(nestedFieldOption != null){
                    // Null entries are skipped; each remaining entry becomes an Option built from
                    // its name and value.
                    options.add(new Option(nestedFieldOption.getName(), nestedFieldOption.getValue(), -1) );
                }
            }

        }

        return options;
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel model) {
        rebuild();
    }

    @Override
    public void setError(@Nullable String error) {
        showError(error);
    }

}
