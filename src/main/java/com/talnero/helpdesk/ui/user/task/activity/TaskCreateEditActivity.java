/*
 * Hosts a form for creating or editing a task. Static intent builders pack the module, the ids and
 * a create/edit flag into extras. onCreate reads them, closes the screen if required ones are
 * missing, injects a presenter built from them and asks it to load the form. The presenter answers
 * through the SyncSettingsView callbacks, which build one FormFieldView per model into the holder
 * in map order, then rebind fields, show errors or set options on them by key. Submitting first
 * walks each FormWebFieldView in turn through its iterate callback, then hands all field models to
 * the presenter; a successful save returns RESULT_OK with a success flag and closes the screen.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormWebFieldView;

import app.action.model.FormFieldFactory;

import app.form.FormFieldViewModel;
import app.form.SingleDropDownFieldViewModel;

import account.ModuleType2;

import ui.card.SnackbarBuilder;

import app.task.contract.TaskFormListener;

import app.sync.SyncSettingsView;

import app.user.navigation.ViewUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class TaskCreateEditActivity extends BaseActivity implements SyncSettingsView, FormFieldView.OnFormFieldValueChangeListener, FormWebFieldView.Callback {
    /**
     * setSyncEnabled also reuses EXTRA_KEY_IS_TASK_CREATE as a result extra, where it carries the
     * enabled flag rather than the launch mode.
     */
    private static final String EXTRA_KEY_IS_TASK_CREATE = "EXTRA_KEY_IS_TASK_CREATE";
    private static final String EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS = "EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS";
    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
    private static final String EXTRA_KEY_MODULE_DISPLAY_ID = "EXTRA_KEY_MODULE_DISPLAY_ID";
    private static final String EXTRA_KEY_TASK_DISPLAY_ID = "EXTRA_KEY_TASK_DISPLAY_ID";
    private static final String EXTRA_KEY_TASK_WORKSPACE_ID = "EXTRA_KEY_TASK_WORKSPACE_ID";

    @BindView(R.id.vg_task_create_edit_root)
    ViewGroup vgRoot;

    @BindView(R.id.welcome_act_toolbar)
    Toolbar toolbar;

    @BindView(R.id.task_create_edit_btn_done)
    Button doneButton;

    @BindView(R.id.task_create_edit_scroll_root)
    ScrollView svFormFieldRoot;

    @BindView(R.id.task_create_edit_vg_field_holder)
    ViewGroup vgFormFieldHolder;

    @BindView(R.id.task_create_edit_pb_progress)
    ProgressBar pbProgress;

    private Unbinder unbinder;

    @Inject
    TaskFormListener presenter;

    private boolean isTaskCreate;
    private ModuleType2 module;
    /**
     * Maps a field key to its FormFieldView in insertion order once showFormFields runs; it is
     * null until then, which is why every accessor checks it for null first.
     */
    private Map formFields;
    private String taskDisplayId;
    private String taskWorkspaceId;
    private String moduleDisplayId;

    /**
     * Create mode puts no task display id, so readExtras leaves taskDisplayId null; checkArguments
     * accepts that only because the create flag is true.
     */
    public static Intent createIntent(Context context, ModuleType2 module, String moduleDisplayId, String taskWorkspaceId) {
        Intent intent = new Intent(context, TaskCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_TASK_CREATE, true);
        // The cast to Parcelable selects the Parcelable overload of putExtra, and readExtras reads
        // the value back with getParcelable.
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_DISPLAY_ID, moduleDisplayId);
        intent.putExtra(EXTRA_KEY_TASK_WORKSPACE_ID, taskWorkspaceId);
        return intent;
    }

    /**
     * Edit mode needs a non-null taskDisplayId, or checkArguments finishes the activity.
     */
    public static Intent editIntent(Context context, ModuleType2 module, String moduleDisplayId, String taskDisplayId, String taskWorkspaceId) {
        Intent intent = new Intent(context, TaskCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_TASK_CREATE, false);
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_DISPLAY_ID, moduleDisplayId);
        intent.putExtra(EXTRA_KEY_TASK_DISPLAY_ID, taskDisplayId);
        intent.putExtra(EXTRA_KEY_TASK_WORKSPACE_ID, taskWorkspaceId);
        return intent;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492964);
        // The bind must come after setContentView, because ButterKnife looks the bound ids up in
        // the inflated content.
        unbinder = ButterKnife.bind(this);
        // Extras are read before injection so the component factory receives the module, ids and
        // mode.
        readExtras(getIntent().getExtras());
        // finish() does not end this method, so injection, toolbar setup and loadTask still run
        // with whatever values were read.
        checkArguments();
        TalneRoApp.from(this)
                .getAppComponent()
                .taskCreateEditComponentFactory()
                .create(module, moduleDisplayId, isTaskCreate, taskDisplayId, taskWorkspaceId)
                .inject(this);

        setupToolbar();
        // The form starts hidden and empty; setSyncValues makes the scroll view visible once the
        // presenter supplies field models.
        hideForm();
        // The view is attached before loadTaskForm so that presenter callbacks have a target when
        // they arrive.
        presenter.attachView(this);
        loadTask();
    }

    private void loadTask() {
        presenter.loadTaskForm();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(2131231152);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(isTaskCreate ? 2131887334 : 2131887339));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * With no extras, every field keeps its default: the create flag is false and the module and
     * ids are null. checkArguments then finishes the activity because module is null.
     */
    private void readExtras(Bundle extras) {
        if (extras != null) {
            isTaskCreate = extras.getBoolean(EXTRA_KEY_IS_TASK_CREATE);
            module = extras.getParcelable(EXTRA_KEY_MODULE);
            moduleDisplayId = extras.getString(EXTRA_KEY_MODULE_DISPLAY_ID);
            taskDisplayId = extras.getString(EXTRA_KEY_TASK_DISPLAY_ID);
            taskWorkspaceId = extras.getString(EXTRA_KEY_TASK_WORKSPACE_ID);
        }
    }

    private void checkArguments() {
        if (module == null || moduleDisplayId == null || (!isTaskCreate && taskDisplayId == null)) finish();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.task_create_edit_btn_done)
    public void onDoneButtonClick() {
        submitForm();
    }

    /**
     * Collects only the keys of web fields, in map order, and validates them one at a time. With
     * no web fields, validateNextField goes straight to submitFormValues.
     */
    private void submitForm() {
        ViewUtils.hideKeyboard(this);
        vgFormFieldHolder.clearFocus();

        List fieldIds = new LinkedList();
        for (Map.Entry<String, FormFieldView> o : (Set<Map.Entry<String, FormFieldView>>) this.formFields.entrySet()) {
            if ((o.getValue()) instanceof FormWebFieldView) {
                fieldIds.add(o.getKey());
            }
        }
        validateNextField(fieldIds.iterator());
    }

    // Web fields validate one after another; the form is submitted once none are left.
    private void validateNextField(Iterator iterator) {
        // Each FormWebFieldView.iterate receives this activity and the same iterator, and
        // onIterate re-enters here to take the next key. For keys [a, b] the calls run a.iterate,
        // onIterate, b.iterate, onIterate, submitFormValues. A key whose view is missing ends the
        // chain without submitting.
        if (iterator.hasNext()) {
            String fieldId = (String) iterator.next();
            FormWebFieldView formFieldView = (FormWebFieldView) formFields.get(fieldId);
            if (formFieldView != null) {
                formFieldView.iterate(this, iterator);
            }
        } else {
            submitFormValues();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623963, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the toolbar home/up item; any other id returns false so other
        // handlers may take it.
        boolean rs = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
            default:
                rs = false;
        }
        return rs;
    }

    private void goBack() {
        finish();
    }

    private void hideForm() {
        svFormFieldRoot.setVisibility(View.GONE);
        vgFormFieldHolder.removeAllViews();
        pbProgress.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        // The options menu is rebuilt after the form is reset.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showSyncSettingsLoading() {
        dismissMessageDialog();
    }

    @Override
    public void hideSyncSettingsLoading() {
        // hideSyncSettingsLoading hides the Done button; showSyncSettingsRetry is the only place
        // here that makes it visible again after hideForm.
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void showSyncSettingsEmpty() {
        showMessageDialog(null, getString(2131886142), false);
    }

    @Override
    public void showSyncSettingsSaved() {
        clearFieldErrors();
    }

    @Override
    public void showSyncSettingsError() {
        // showSyncSettingsError and showSyncSettingsDone only toggle the progress bar, to visible
        // and to gone respectively.
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSyncSettingsDone() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void setSyncValues(Map fields) {
        showFormFields(fields);
        FormFieldViewModel workspaceIdModel = findFormFieldModel("workspace_id");
        if (workspaceIdModel != null) {
            presenter.onFormFieldChanged(workspaceIdModel, workspaceIdModel.getValue());
        }
    }

    @Override
    public void showSyncField(String field, FormFieldViewModel model) {
        // Rebinds an existing field view to the new model and sets its visibility from isHidden;
        // keys with no view are ignored.
        if (formFields != null && formFields.containsKey(field)) {
            FormFieldView fieldView = (FormFieldView) formFields.get(field);
            fieldView.bindModel(model);
            if (model.isHidden()) {
                fieldView.setVisibility(View.GONE);
            } else {
                fieldView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSyncOption(String field, String text) {
        showFieldError(field, text);
    }

    @Override
    public void setSyncOption(String field, boolean value) {
        setBooleanField(field, value);
    }

    @Override
    public void showSyncChoices(List options, String selection) {
        setGroupField(options, selection);
    }

    @Override
    public void showSyncSelections(List options, String selection) {
        setOwnerField(options, selection);
    }

    @Override
    public void showSyncSettingsRetry() {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        Intent intent = new Intent();
        // The success flag is always true here; the create-flag key carries the enabled argument
        // instead.
        intent.putExtra(EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS, true);
        intent.putExtra(EXTRA_KEY_IS_TASK_CREATE, enabled);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Map getSyncValues() {
        // Returns null before any form is shown. Otherwise it returns a new LinkedHashMap from key
        // to whatever getFormFieldModel returns for each view, in field order.
        Map values = null;
        if (formFields != null) {
            values = new LinkedHashMap();
            Set<Map.Entry<String, FormFieldView>> entrySet = formFields.entrySet();
            for (Map.Entry<String, FormFieldView> entry : entrySet) {
                String field = entry.getKey();
                FormFieldView fieldView = entry.getValue();
                if (field != null && fieldView != null)
                    values.put(field, fieldView.getFormFieldModel());
            }
        }
        return values;
    }

    public void showFieldError(String fieldName, String errorMessage) {
        // Sets the error text and scrolls the field into view, so after several calls the scroll
        // rests on the last field given.
        if (formFields != null && formFields.containsKey(fieldName)) {
            FormFieldView fieldView = (FormFieldView) formFields.get(fieldName);
            if (fieldView != null) {
                fieldView.setError(errorMessage);
                ViewUtils.scrollToView(svFormFieldRoot, fieldView);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        new SnackbarBuilder(vgRoot, errorMessage).build().show();
    }

    private void showFormFields(Map<String, FormFieldViewModel> formFields) {
        // Replaces the formFields map with a fresh one. Entries with a null key or model, or for
        // which FormFieldFactory returns null, are skipped, so the map can hold fewer fields than
        // the input. The holder itself is not cleared here; only hideForm removes its views.
        svFormFieldRoot.setVisibility(View.VISIBLE);
        this.formFields = new LinkedHashMap();
        Set<Map.Entry<String, FormFieldViewModel>> entrySet = formFields.entrySet();

        for (Map.Entry<String, FormFieldViewModel> entry : entrySet) {
            if (entry.getKey() != null && entry.getValue() != null) {
                String fieldKey = entry.getKey();
                FormFieldViewModel model = entry.getValue();

                FormFieldView fieldView = FormFieldFactory.create(this, getSupportFragmentManager(), model, null, null);
                if (fieldView != null) {
                    fieldView.setOnFormFieldValueChangeListener(this);
                    this.formFields.put(fieldKey, fieldView);
                }
            }
        }

        // Views are added to the holder in the new map's order, which follows the input map's
        // iteration order.
        Iterator<FormFieldView> viewIt = this.formFields.values().iterator();

        while (viewIt.hasNext()) {
            vgFormFieldHolder.addView(viewIt.next());
        }
    }

    public void clearFieldErrors() {
        // Passes null to setError on every view to remove all shown errors at once.
        if (formFields != null) {
            Iterator<FormFieldView> viewIt = formFields.values().iterator();
            while (viewIt.hasNext()) {
                FormFieldView fieldView = viewIt.next();
                if (fieldView != null)
                    fieldView.setError(null);
            }
        }
    }

    private FormFieldViewModel findFormFieldModel(String tag) {
        if (formFields != null && formFields.containsKey(tag)) {
            FormFieldView fieldView = (FormFieldView) formFields.get(tag);
            if (fieldView != null && fieldView.getFormFieldModel() != null) {
                return fieldView.getFormFieldModel();
            }
        }
        return null;
    }

    private void setOwnerField(List options, String selection) {
        if (formFields != null && formFields.containsKey("owner_id")) {
            FormFieldView fieldView = (FormFieldView) formFields.get("owner_id");
            if (fieldView != null && fieldView.getFormFieldModel() != null) {
                // The owner_id model must be a SingleDropDownFieldViewModel, or this cast throws
                // ClassCastException. The options and selection are written into the existing
                // model before it is rebound.
                SingleDropDownFieldViewModel model = (SingleDropDownFieldViewModel) fieldView.getFormFieldModel();
                model.setOptions(options);
                model.setValue(selection);
                fieldView.bindModel(model);
            }
        }
    }

    private void setGroupField(List options, String selection) {
        if (formFields != null && formFields.containsKey("group_id")) {
            FormFieldView fieldView = (FormFieldView) formFields.get("group_id");
            if (fieldView != null && fieldView.getFormFieldModel() != null) {
                // The group_id model must also be a SingleDropDownFieldViewModel; it is updated in
                // place the same way as the owner field.
                SingleDropDownFieldViewModel model = (SingleDropDownFieldViewModel) fieldView.getFormFieldModel();
                model.setOptions(options);
                model.setValue(selection);
                fieldView.bindModel(model);
            }
        }
    }

    private void setBooleanField(String field, boolean value) {
        if (formFields != null && formFields.containsKey(field)) {
            FormFieldView fieldView = (FormFieldView) formFields.get(field);
            if (fieldView != null && fieldView.getFormFieldModel() != null) {
                FormFieldViewModel model = fieldView.getFormFieldModel();
                // Only the required flag changes; the value and options stay as they were.
                model.setRequired(value);
                fieldView.bindModel(model);
            }
        }
    }

    @Override
    public void onValueChanged(FormFieldViewModel model) {
        // Every change is forwarded together with the current workspace_id value, or null when
        // that field is absent. For the workspace field itself, the second argument equals the
        // model's own value.
        FormFieldViewModel workspace = findFormFieldModel("workspace_id");
        String workspaceId = workspace != null ? workspace.getValue() : null;
        presenter.onFormFieldChanged(model, workspaceId);
    }

    @Override
    public void onIterate(Iterator iterator) {
        validateNextField(iterator);
    }

    public void submitFormValues() {
        Map values = getSyncValues();
        // Nothing is sent to the presenter before a form exists, because getSyncValues returns
        // null until then.
        if (values != null) {
            presenter.validateFormFields(values);
        }
    }
}
