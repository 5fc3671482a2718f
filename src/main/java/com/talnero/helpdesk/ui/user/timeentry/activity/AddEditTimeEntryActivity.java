/*
 * Shows a form for adding a time entry to a module, or editing one, identified by module and
 * module id. onCreate reads the launch extras and checks them. It then injects a presenter built
 * from those values, resets the views and asks the presenter for the form fields. The presenter
 * answers through showForm, showUserOptions, showError and the loading and done-button callbacks.
 * Field views are kept in formFields, keyed by each field's unique id; on Done their current
 * models are collected under the same keys and passed to presenter.submitForm. On success the
 * screen returns RESULT_OK with two flags that TimeLogsActivity reads.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import app.form.field.FormFieldModel;
import customfieldview.CustomFormFieldView;
import app.action.model.FormFieldFactory;
import app.form.FormFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import account.ModuleType2;
import view.ContentView;
import listview.ListViewActions;
import app.user.navigation.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view. It also listens to every field view it creates, so edits flow from
 * the field to this activity and on to the presenter.
 */
public class AddEditTimeEntryActivity extends BaseActivity implements ListViewActions,
    FormFieldView.OnFormFieldValueChangeListener {
    /**
     * Input extra keys, read back only by readExtras in this class.
     */
    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
    private static final String EXTRA_KEY_MODULE_ID = "EXTRA_KEY_MODULE_ID";
    private static final String EXTRA_KEY_TIME_ENTRY_ID = "EXTRA_KEY_TIME_ENTRY_ID";
    /**
     * Result extra that finishWithSuccess always sets to true; TimeLogsActivity reads it with a
     * default of false.
     */
    public static final String EXTRA_KEY_IS_ADD_OR_EDIT_TIME_ENTRY_SUCCESS =
        "EXTRA_KEY_IS_ADD_OR_EDIT_TIME_ENTRY_SUCCESS";
    /**
     * Used both as an input extra in createIntent and as a result extra in finishWithSuccess, so both
     * sides must keep the same key.
     */
    public static final String EXTRA_KEY_IS_ADD_TIME_ENTRY = "EXTRA_KEY_IS_ADD_TIME_ENTRY";

    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.doneButton)
    Button doneButton;
    @BindView(R.id.svFormFieldRoot)
    ScrollView svFormFieldRoot;
    @BindView(R.id.vgFormFieldHolder)
    ViewGroup vgFormFieldHolder;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    /**
     * Injected in onCreate by the component factory and null before that, so no presenter call may
     * come earlier.
     */
    ContentView presenter;

    private Unbinder unbinder;

    private String timeEntryId;
    private ModuleType2 module;
    private String moduleId;
    /**
     * Field views in the order the presenter supplied them. Null until showFormFields runs; every
     * lookup method checks for that.
     */
    private Map<String, FormFieldView> formFields;
    private boolean isAddTimeEntry;

    /**
     * timeEntryId may be null only when isAddTimeEntry is true, otherwise checkArguments finishes
     * the screen. The cast to Parcelable requires ModuleType2 to implement it, or it throws at
     * runtime.
     */
    public static Intent createIntent(
        @NonNull Context context,
        @NonNull ModuleType2 module,
        @NonNull String moduleId,
        boolean isAddTimeEntry,
        @Nullable String timeEntryId) {
        final Intent intent = new Intent(context, AddEditTimeEntryActivity.class);
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_ID, moduleId);
        intent.putExtra(EXTRA_KEY_IS_ADD_TIME_ENTRY, isAddTimeEntry);
        intent.putExtra(EXTRA_KEY_TIME_ENTRY_ID, timeEntryId);

        return intent;
    }

    @OnClick(R.id.doneButton)
    public void onDoneButtonClick() {
        submitForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_time_entry);

        // Views are bound before anything uses them, since setupToolbar and resetForm touch the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        checkArguments();
        // The component is built from the values readExtras just stored, so reading the extras
        // must come first.
        TalneRoApp.get(this).getAppComponent().addEditTimeEntryComponentFactory()
            .create(module, moduleId, isAddTimeEntry, timeEntryId).inject(this);
        setupToolbar();
        resetForm();
        // The view is attached before loading so the presenter's callbacks from loadFormFields
        // reach this activity.
        presenter.attachView(this);
        loadFormFields();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields and throws if done twice, so it must pair with the
        // single bind in onCreate.
        unbinder.unbind();
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; it closes the screen without setting a
        // result itself.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();

            return true;
        } else {
            return false;
        }
    }

    public void hideDoneButton() {
        doneButton.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    public void showForm(Map filters) {
        if (filters != null) {
            showFormFields(filters);
        }
    }

    @Override
    public void showUserOptions(List items, String defaultOption) {
        setUserField(items, defaultOption);
    }

    @Override
    public void onValueChanged(FormFieldViewModel formFieldModel) {
        presenter.onFieldValueChanged(formFieldModel);
    }

    @Override
    public void showError(String fieldName, String error) {
        showFormFieldError(fieldName, error);
    }

    @Override
    public void showLoading() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishWithSuccess(boolean isAddTimeEntry) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_KEY_IS_ADD_OR_EDIT_TIME_ENTRY_SUCCESS, true);
        resultIntent.putExtra(EXTRA_KEY_IS_ADD_TIME_ENTRY, isAddTimeEntry);
        setResult(Activity.RESULT_OK, resultIntent);
        closeScreen();
    }

    @Override
    public void showDoneButton() {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedDialog() {
        showMessageDialog(null, getString(R.string.ticket_updated_success_on_server), false);
    }

    @Override
    public void dismissSavedDialog() {
        dismissMessageDialog();
    }

    @Override
    public void clearFieldErrors() {
        clearErrors();
    }

    @Override
    public void hideLoading() {
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * Creates a view for each usable entry, then appends them to the holder in map order. Entries
     * with a null key, a null value or no created view are dropped. The holder is not emptied
     * here; only resetForm clears it.
     */
    private void showFormFields(Map<String, FormFieldViewModel> formFieldModels) {
        svFormFieldRoot.setVisibility(View.VISIBLE);

        if (formFieldModels != null) {
            formFields = new LinkedHashMap<>();

            for (Map.Entry<String, FormFieldViewModel> entry : formFieldModels.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    String uniqueId = entry.getKey();
                    FormFieldView formField = createFormField(entry.getValue());

                    if (formField != null) {
                        // Hidden fields still get a view and stay in formFields, so their models
                        // are submitted with the rest.
                        if (entry.getValue().isHidden()) {
                            formField.setVisibility(View.GONE);
                        }

                        formField.setOnFormFieldValueChangeListener(this);
                        formFields.put(uniqueId, formField);
                    }
                }
            }

            //Add formfields to container
            for (FormFieldView formFieldView : formFields.values()) {
                vgFormFieldHolder.addView(formFieldView);

                // Add a divider after the time fields
                if ("hhmm".equals(formFieldView.getFormFieldModel().getName()) ||
                    "time_spent".equals(formFieldView.getFormFieldModel().getName())) {
                    @SuppressLint("InflateParams")
                    View divider = LayoutInflater.from(this)
                        .inflate(R.layout.view_hh_mm_divider, null, false);
                    vgFormFieldHolder.addView(divider);
                }
            }
        }
    }

    /**
     * Missing extras leave null or false in the fields, and checkArguments then closes the screen.
     */
    private void readExtras(Bundle bundle) {
        if (bundle != null) {
            module = bundle.getParcelable(EXTRA_KEY_MODULE);
            moduleId = bundle.getString(EXTRA_KEY_MODULE_ID);
            timeEntryId = bundle.getString(EXTRA_KEY_TIME_ENTRY_ID);
            isAddTimeEntry = bundle.getBoolean(EXTRA_KEY_IS_ADD_TIME_ENTRY);
        }
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title depends on the mode: the add string when isAddTimeEntry is true, the edit
            // string otherwise.
            getSupportActionBar().setTitle(getString(
                isAddTimeEntry ? R.string.time_entry_add_time : R.string.time_entry_edit_time_entry)
            );
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Starts with no field views and with the form, progress bar and done button hidden;
     * showFormFields reveals the scroll view.
     */
    private void resetForm() {
        svFormFieldRoot.setVisibility(View.GONE);
        vgFormFieldHolder.removeAllViews();
        pbProgress.setVisibility(View.GONE);
        // The done button is shown again only through showDoneButton.
        doneButton.setVisibility(View.GONE);
    }

    private void submitForm() {
        ViewUtils.hideKeyboard(this);

        // Create map with fieldName as key and formFieldModel as value
        Map<String, FormFieldViewModel> filters = collectFormFieldModels();

        // filters is null when no form has been shown yet, and the presenter receives it as is.
        presenter.submitForm(filters);
    }

    private void closeScreen() {
        finish();
    }

    private FormFieldView createFormField(FormFieldViewModel model) {
        // Models of type FormFieldModel get a CustomFormFieldView. All others go through the
        // factory, which also receives the fragment manager.
        return model instanceof FormFieldModel ?
            new CustomFormFieldView(this, model, null) :
            FormFieldFactory.create(this, getSupportFragmentManager(), model, null, null);
    }

    private void checkArguments() {
        // Because && binds tighter than ||, timeEntryId is required only in edit mode. Example:
        // isAddTimeEntry false with a null timeEntryId finishes; isAddTimeEntry true with a null
        // timeEntryId passes.
        if (module == null || moduleId == null || !isAddTimeEntry && timeEntryId == null) {
            finish();
        }
    }

    /**
     * Reads each view's current model under its unique id, keeping the form's order. Returns null,
     * not an empty map, if the form was never built.
     */
    private Map<String, FormFieldViewModel> collectFormFieldModels() {
        final Map<String, FormFieldViewModel> formFieldModels;

        if (formFields != null) {
            formFieldModels = new LinkedHashMap<>();

            for (Map.Entry<String, FormFieldView> entry : formFields.entrySet()) {
                String uniqueId = entry.getKey();
                FormFieldView formFieldView = entry.getValue();

                if (uniqueId != null && formFieldView != null) {
                    formFieldModels.put(uniqueId, formFieldView.getFormFieldModel());
                }
            }
        } else {
            formFieldModels = null;
        }

        return formFieldModels;
    }

    private void loadFormFields() {
        presenter.loadFormFields();
    }

    private void setUserField(List userOptions, String requesterId) {
        // Does nothing until the form has been shown and contains a user_id field.
        if (formFields != null && formFields.containsKey("user_id")) {
            FormFieldView formFieldView = formFields.get("user_id");

            if (formFieldView != null && formFieldView.getFormFieldModel() != null) {
                // The cast assumes the user_id field holds a single drop-down model; any other
                // type throws ClassCastException.
                SingleDropDownFieldViewModel formField =
                    (SingleDropDownFieldViewModel) formFieldView
                        .getFormFieldModel();
                formField.setOptions(userOptions);
                formField.setValue(requesterId);
                // Rebinding makes the view display the new options and the selected requester.
                formFieldView.bindModel(formField);
            }
        }
    }


    /**
     * Clears the error on every field view by setting it to null, without needing to know which
     * fields had errors.
     */
    private void clearErrors() {
        if (formFields != null) {
            for (FormFieldView formFieldView : formFields.values()) {
                if (formFieldView != null) {
                    formFieldView.setError(null);
                }
            }
        }
    }

    private void showFormFieldError(String fieldName, String error) {
        if (formFields != null && formFields.containsKey(fieldName)) {
            FormFieldView formFieldView = formFields.get(fieldName);

            if (formFieldView != null) {
                formFieldView.setError(error);

                // Scrolls so the field with the error is visible; names that match no field are
                // ignored.
                ViewUtils.scrollToView(svFormFieldRoot, formFieldView);
            }
        }
    }

}
