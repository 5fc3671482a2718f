/*
 * Shows a parent dropdown whose selected value picks a list of section fields, each built by
 * FormFieldFactory and shown below it. The parent is a SingleDropDownFieldViewModel copied from
 * the DynamicFieldViewModel. When the user changes it, the new value is written to the dynamic
 * model, and the section views are torn down and built again for that value. On a model update,
 * the parent view is recreated, while sections are rebound in place when their names still line
 * up. Value changes from the parent or any section are passed on through notifyValueChanged, and
 * setError routes errors to one child.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.action.model.FormFieldFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.talnero.helpdesk.R;

import app.form.DropDownFieldViewModel;
import app.form.DynamicFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.SingleDropDownFieldViewModel;

import talnero.form.state.RequiredFieldValidator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;
import app.text.StringUtils;

public class FormDynamicFieldView extends FormFieldView {

    private DynamicFieldViewModel viewModel;


    @BindView(R.id.vg_parent_field_holder) ViewGroup vgParentFieldHolder;
    @BindView(R.id.vg_section_field_holder) ViewGroup vgSectionFieldHolder;

    /**
     * The parent dropdown view; null only between removeParentField and addParentField.
     */
    private OptionDropDownFormFieldView currentField;
    /**
     * Raw list of FormFieldView section views in display order, or null when no sections are
     * shown.
     */
    private List sectionFields /*FormFieldView*/;
    private FragmentManager fragmentManager;


    public FormDynamicFieldView(Context context, FormFieldViewModel viewModel, String tagName, FragmentManager fragmentManager) {
        super(context, viewModel, tagName);
        this.fragmentManager = fragmentManager;
        // The model must be bound before initFields reads it, and the layout inflated first so
        // that ButterKnife has set both holders.
        bindViewModel();
        inflateLayout(context);
        clearFields();
        initFields();
    }

    private void inflateLayout(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.form_dynamic_field, this);
        ButterKnife.bind(this, this);
    }

    private FormFieldView.OnFormFieldValueChangeListener parentValueChangeListener = new FormFieldView.OnFormFieldValueChangeListener() {
        @Override public void onValueChanged(FormFieldViewModel field) {
            // The dynamic model takes the dropdown's value before addSectionFields reads it to
            // choose the sections.
            viewModel.setValue(field.getValue());
            sectionFields = null;
            vgSectionFieldHolder.removeAllViews();
            addSectionFields();
            notifyValueChanged();
        }
    };

    private FormFieldView.OnFormFieldValueChangeListener sectionValueChangeListener = new FormFieldView.OnFormFieldValueChangeListener() {
        @Override public void onValueChanged(FormFieldViewModel field) {
            notifyValueChanged();
        }
    };

    @Override protected void onModelUpdated(FormFieldViewModel model) {
        rebuildFields();
    }

    private void rebuildFields() {
        bindViewModel();
        removeParentField();
        // The parent view is always recreated from the current model, and addParentField writes
        // its value back before updateFields reads it.
        addParentField();
        updateFields();
    }

    private void clearFields() {
        removeParentField();
        removeSectionFields();
    }

    private void initFields() {
        addParentField();
        addSectionFields();
    }

    // reuses the section views when the new sections match them, else rebuilds them
    private void updateFields() {
        String parentValue = viewModel.getValue();
        // Without a parent value, the existing section views are left as they are.
        if (parentValue == null) {
            return;
        }

        List newSectionFields = getSectionModels(parentValue);
        // When either list is null, nothing is changed here.
        if (sectionFields != null && newSectionFields != null) {
            if (sectionFields.size() == newSectionFields.size()) {
                for (int i = 0; i < sectionFields.size(); i++) {
                    FormFieldView sectionField = (FormFieldView) sectionFields.get(i);
                    FormFieldViewModel sectionModel = (FormFieldViewModel) newSectionFields.get(i);
                    // Example: with old sections named a, b and new ones a, c, a is rebound, and
                    // then c against b sends all sections through a full rebuild.
                    if (!StringUtils.equals(sectionField.model.getName(), sectionModel.getName())) {
                        Logger2.d("FormDynamicFieldView", "This code should never been executed, this is fallback case.");
                        removeSectionFields();
                        addSectionFields();
                        return;
                    }
                    // Hidden state is applied again after rebinding, since the new model may
                    // differ.
                    sectionField.bindModel(sectionModel);
                    if (sectionModel.isHidden()) {
                        sectionField.setVisibility(View.GONE);
                    } else {
                        sectionField.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger2.d("FormDynamicFieldView", "This code should never been executed, this is fallback case.");
                removeSectionFields();
                addSectionFields();
            }
        }
    }

    private void addParentField() {
        DropDownFieldViewModel fieldViewModel = new SingleDropDownFieldViewModel(
                viewModel.getFieldId(),
                viewModel.getName(),
                viewModel.getLabel(),
                viewModel.getValue(),
                viewModel.getPlaceholder(),
                viewModel.isRequiredAndEditable(),
                viewModel.isEditable(),
                viewModel.isDefault(),
                new RequiredFieldValidator(),
                viewModel.getOptions(),
                viewModel.getFfName(),
                viewModel.getOperator()
        );
        // Options to add and remove are carried over separately, as the constructor above does not
        // take them.
        fieldViewModel.setPopulateOptions(viewModel.getPopulateOptions());
        fieldViewModel.setRemoveOptions(viewModel.getRemoveOptions());
        currentField = new OptionDropDownFormFieldView(getContext(), fieldViewModel, module, fragmentManager);
        currentField.setOnFormFieldValueChangeListener(parentValueChangeListener);
        vgParentFieldHolder.addView(currentField);
        // Copies back whatever value the dropdown's model holds after the view is built, so both
        // models agree.
        viewModel.setValue(currentField.getFormFieldModel().getValue());
    }

    private void addSectionFields() {
        String value = viewModel.getValue();
        // An empty or null value shows no sections and leaves sectionFields as it was; every
        // caller clears it beforehand.
        if (!TextUtils.isEmpty(value)) {
            List sections = getSectionModels(value);
            if (sections != null) {
                sectionFields = new ArrayList();
                for (int i = 0; i < sections.size(); i++) {
                    FormFieldViewModel section = (FormFieldViewModel) sections.get(i);
                    FormFieldView sectionView = FormFieldFactory.create(getContext(), fragmentManager, section, module, null);
                    // A model for which the factory returns null gets no view, so sectionFields
                    // can be shorter than the model list, which updateFields then treats as a size
                    // mismatch.
                    if (sectionView != null) {
                        sectionFields.add(sectionView);
                        sectionView.setOnFormFieldValueChangeListener(sectionValueChangeListener);
                        vgSectionFieldHolder.addView(sectionView);
                        if (section.isHidden()) {
                            sectionView.setVisibility(View.GONE);
                        } else {
                            sectionView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    private void removeParentField() {
        currentField = null;
        vgParentFieldHolder.removeAllViews();
    }

    private void removeSectionFields() {
        sectionFields = null;
        vgSectionFieldHolder.removeAllViews();
    }

    private List getSectionModels(String parentValue) {
        List sections = null;
        if (viewModel.getSections() != null) {
            // Sections are looked up by the parent value itself; a missing sections collection
            // gives null.
            sections = (List) viewModel.getSections().get(parentValue);
        }
        return sections;
    }

    // the error goes to the first invalid section field, else to the parent field
    @Override public void setError(@Nullable String error) {
        // A non-null error goes to one field only; null clears the parent and every section.
        if (error != null) {
            if (sectionFields != null) {
                for (Object obj : sectionFields) {
                    FormFieldView field = (FormFieldView) obj;
                    FormFieldViewModel model = field.getFormFieldModel();
                    if (!model.isValid()) {
                        field.setError(error);
                        return;
                    }
                }
            }
            if (currentField != null) {
                currentField.setError(error);
            }
        } else {
            if (currentField != null) {
                currentField.setError(null);
            }
            if (sectionFields != null) {
                for (Object obj : sectionFields) {
                    FormFieldView field = (FormFieldView) obj;
                    field.setError(null);
                }
            }
        }
    }

    private void bindViewModel() {
        if (!(model instanceof DynamicFieldViewModel)) {
            throw new ClassCastException("To construct FormDynamicFieldView field, you need to pass FormDynamicFieldViewModel");
        }
        this.viewModel = (DynamicFieldViewModel) model;
    }
}
