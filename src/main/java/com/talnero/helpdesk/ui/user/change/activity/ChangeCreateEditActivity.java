/*
 * Runs a screen that creates or edits a change record through a form whose fields are built at
 * runtime. onCreate reads the launch extras into fields, hands them to an injected component
 * factory that supplies the presenter, and then sets up the toolbar, an action bottom sheet and an
 * attachment fragment before attaching to the presenter and starting its load. The presenter then
 * drives the screen through the FormView callbacks, which build, update, validate and clear field
 * views held in formFieldMap, toggle the menu, progress and done button, open dialogs and other
 * screens, and finish with a result. User actions flow back the other way: value changes, sheet
 * item clicks, the done button and dialog buttons call the presenter, usually passing the field
 * models collected from formFieldMap together with the fragment's attachments.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import app.action.model.FormFieldFactory;

import app.list.scroll.OnItemClickListener;

import app.form.field2.ChipSelectFieldView;
import app.form.field2.FormAssociatedAssetFieldView;
import app.form.field2.FormDepartmentAutoCompleteFieldView;
import app.form.field2.MaintenanceWindowFieldView;
import app.form.field2.RequesterFieldView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.FormSelectableListFieldViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.ui.common.adapter.AdditionalActionAdapter;
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.OptionDropDownFormFieldView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivity;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserFragment;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateWithWsChooserFragment;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.templates.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;
import app.args.UserItem;
import change.ChangePlanningViewModel;
import asset.model.AssetListItemViewModel;
import account.ModuleType2;
import ticket.attachment.AttachmentItem;
import ticket.attachment.AttachmentSource;
import app.form.fields.FormFieldValueFormatter;
import app.text.StringUtils;
import ui.tracking.ViewEventTracker;
import app.user.navigation.ViewUtils;
import ui.card.SnackbarBuilder;
import app.template.TemplateRenderer;
import contract.FormView;
import app.base2.BaseActivity;
import app.login.contract.LoginNavigationView;
import app.notifications.ItemRepository;

import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeCreateEditActivity extends BaseActivity implements FormView,
        FormFieldView.OnFormFieldValueChangeListener, RequesterFieldView.IconClickListener,
        FSAttachmentFragment.AttachmentCallbacks, OnItemClickListener,
        MaintenanceWindowFieldView.MaintenanceWindowListener, ItemRepository
{
    /**
     * Intent extra keys: newCreateIntent, newCreateIntentWithAsset and newEditIntent write them
     * and restoreState reads them back, so both sides must use these same constants.
     */
    private static final String EXTRA_KEY_IS_CHANGE_CREATE = "EXTRA_KEY_IS_CHANGE_CREATE";
    /**
     * Result flags: hideLoader sets the created flag and showError sets the edited flag, and both
     * finish with RESULT_OK.
     */
    private static final String EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY = "EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY";
    private static final String EXTRA_KEY_IS_CHANGE_EDITED_SUCCESSFULLY = "EXTRA_KEY_IS_CHANGE_EDITED_SUCCESSFULLY";
    private static final String EXTRA_KEY_WORKSPACE_ID = "EXTRA_KEY_WORKSPACE_ID";
    private static final String EXTRA_KEY_DISPLAY_ID = "EXTRA_KEY_DISPLAY_ID";
    private static final String EXTRA_KEY_STATE_FLOW_ID = "EXTRA_KEY_STATE_FLOW_ID";
    private static final String EXTRA_KEY_REQUESTER = "EXTRA_KEY_REQUESTER";
    private static final String EXTRA_KEY_PLANNING_VIEW_MODEL = "EXTRA_KEY_PLANNING_VIEW_MODEL";
    private static final String EXTRA_KEY_CHANGE_WINDOW = "EXTRA_KEY_CHANGE_WINDOW";
    private static final String EXTRA_KEY_APPROVAL_STATUS = "EXTRA_KEY_APPROVAL_STATUS";
    private static final String EXTRA_KEY_STATUS_TO_BE_UPDATED = "EXTRA_KEY_STATUS_TO_BE_UPDATED";
    private static final String KEY_ASSET_TO_ASSOCIATE = "key_asset_to_associate";
    /**
     * Fragment tags let resetUiState and the two template choosers find an earlier fragment and
     * remove it before adding a new one.
     */
    private static final String FRAGMENT_TAG_TEMPLATE_CHOOSER = "FRAGMENT_TAG_TEMPLATE_CHOOSER";
    private static final String FRAGMENT_TAG_TEMPLATE_WITH_WORKSPACE_CHOOSER = "FRAGMENT_TAG_TEMPLATE_WITH_WORKSPACE_CHOOSER";
    private static final String FRAGMENT_TAG_ATTACHMENT = "FRAGMENT_TAG_ATTACHMENT";
    /**
     * Static, so it is shared by every instance of this activity;
     * onExpandCollapseBottomSheetClicked reads it through getCreateModeFlag, and the comparison
     * with false unboxes it.
     */
    private static Boolean createModeFlag = false;

    /**
     * Request codes for startActivityForResult. onActivityResult routes on them and hands any
     * other code to the superclass, so the values must stay distinct.
     */
    private @interface RequestCode
    {
        int ADD_NEW_CUSTOMER = 1001;
        int ADD_NEW_PLANNING = 1002;
    }

    /**
     * Set by the component's inject call in onCreate; it is null before that call, so nothing may
     * use it earlier.
     */
    LoginNavigationView presenter;

    @BindView(2131297411)
    ViewGroup vgRoot;

    @BindView(2131297499)
    ViewGroup vgSelectATemplate;

    @BindView(2131297680)
    TextView tvTemplateField;

    @BindView(2131296803)
    ImageView iv_expandCollapseIcon;

    @BindView(2131296864)
    ScrollView svFormFieldRoot;

    @BindView(2131296862)
    ViewGroup vgFormFieldHolder;

    @BindView(2131296861)
    ViewGroup vgFormAttachmentHolder;

    @BindView(2131296735)
    Button doneButton;

    @BindView(2131297345)
    ProgressBar pbProgress;

    @BindView(2131297276)
    FSRecyclerView options;

    @BindView(2131296709)
    LinearLayout layout;

    @BindView(2131297758)
    Toolbar toolbar;

    private AssetListItemViewModel assetToAssociate;
    /**
     * Back the attachment menu item in onPrepareOptionsMenu; each writer calls
     * supportInvalidateOptionsMenu so the menu is prepared again with the new values.
     */
    private boolean menuItemVisible;
    private boolean menuItemEnabled;
    private boolean isCreateMode;
    private String workspaceId;
    private String displayId;
    private String stateFlowId;
    private UserItem requester;
    private ChangePlanningViewModel planningViewModel;
    private ChangeWindowMeta changeWindow;
    private ApprovalUiStatus approvalStatus;
    /**
     * When non-empty, populateFormFields focuses every field whose name occurs in this text.
     */
    private String notificationAction;
    private String statusToBeUpdated;
    private Unbinder unbinder;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Field key to field view in insertion order, which sets both display order and the order of
     * collected models; it is null before the first populateFormFields and after clearFormFields.
     */
    private Map<String, FormFieldView> formFieldMap;
    private FSAttachmentFragment attachmentFragment;
    private AdditionalActionAdapter optionsAdapter;

    @Override
    protected int getLayoutId()
    {
        return 2131296791;
    }

    @Override
    protected View getRootView()
    {
        // Null until ButterKnife.bind runs in onCreate.
        return vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_create_edit);
        unbinder = ButterKnife.bind(this);

        // Must run before injection, because the factory call below reads the restored fields.
        restoreState(getIntent().getExtras());

        // Builds the component from the launch state and injects the presenter into this activity.
        TalneRoApp.from(this)
            .getUserComponent().changeCreateEditComponentFactory()
            .create(isCreateMode, displayId, workspaceId, stateFlowId, statusToBeUpdated, planningViewModel, changeWindow, approvalStatus, assetToAssociate, requester)
            .inject(this);

        // setupViews must run first, since resetUiState uses the bottomSheetBehavior created
        // there.
        setupViews();
        resetUiState();
        // resetUiState removes any fragment under the attachment tag in its own transaction, and
        // this then adds a fresh one; the two commits run in that order.
        addAttachmentFragment();
        // The view is attached before loading starts, so the presenter's callbacks have a screen
        // to reach.
        presenter.attachView(this);
        loadInitialData();
    }

    private void loadInitialData()
    {
        // Starts the presenter's initial load; the activity does nothing else here.
        presenter.showInvalidCredentials();
    }

    private void restoreState(Bundle args)
    {
        // Without extras every field keeps its default: isCreateMode stays false and the ids,
        // requester and models stay null.
        if (args != null) {
            isCreateMode = args.getBoolean(EXTRA_KEY_IS_CHANGE_CREATE);
            workspaceId = args.getString(EXTRA_KEY_WORKSPACE_ID);
            displayId = args.getString(EXTRA_KEY_DISPLAY_ID);
            stateFlowId = args.getString(EXTRA_KEY_STATE_FLOW_ID);
            requester = args.getParcelable(EXTRA_KEY_REQUESTER);
            planningViewModel = args.getParcelable(EXTRA_KEY_PLANNING_VIEW_MODEL);
            changeWindow = args.getParcelable(EXTRA_KEY_CHANGE_WINDOW);
            approvalStatus = (ApprovalUiStatus) args.getSerializable(EXTRA_KEY_APPROVAL_STATUS);
            // Uses the same literal key that newEditIntent writes; the null default keeps
            // populateFormFields from focusing any field.
            notificationAction = args.getString("notificationAction", null);
            statusToBeUpdated = args.getString(EXTRA_KEY_STATUS_TO_BE_UPDATED, null);
            assetToAssociate = args.getParcelable(KEY_ASSET_TO_ASSOCIATE);
            requester = args.getParcelable(EXTRA_KEY_REQUESTER);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Releases the view bindings and detaches from the presenter before the base class tears
        // down.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    private void setupViews()
    {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title depends on the mode, and both strings pass through TemplateRenderer before
            // display.
            getSupportActionBar().setTitle((isCreateMode)
                ? TemplateRenderer.INSTANCE.render(getString(R.string.new_change_creation_option))
                : TemplateRenderer.INSTANCE.render(getString(R.string.change_screen_header)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        options.setLayoutManager(layoutManager);
        // The sheet list starts empty; showOptions fills it, and item clicks come back to
        // onItemClick.
        optionsAdapter = new AdditionalActionAdapter(new ArrayList<>());
        optionsAdapter.setOnItemClickListener(this);
        options.setAdapter(optionsAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(layout);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(View bottomSheet, int newState)
            {
                // Only the collapsed state shows the first icon; expanded, dragging, settling and
                // hidden all show the second.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    iv_expandCollapseIcon.setImageDrawable(getResources().getDrawable(2131231192));
                }
                else {
                    iv_expandCollapseIcon.setImageDrawable(getResources().getDrawable(2131231195));
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset)
            {
                // Called on every slide, so once the user drags the sheet it is no longer hideable
                // by a swipe.
                bottomSheetBehavior.setHideable(false);
            }
        });
    }

    private void resetUiState()
    {
        // Returns the screen to its blank state: template selector, form, progress, bottom sheet
        // and done button are hidden, and the field views are removed.
        vgSelectATemplate.setVisibility(View.GONE);
        svFormFieldRoot.setVisibility(View.GONE);
        vgFormFieldHolder.removeAllViews();
        pbProgress.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        doneButton.setVisibility(View.GONE);
        // The attachment menu item starts hidden but enabled; the invalidate call below applies
        // this.
        menuItemVisible = false;
        menuItemEnabled = true;
        supportInvalidateOptionsMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_ATTACHMENT);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // commitAllowingStateLoss lets this commit go through even after the state has been saved,
        // at the cost of losing the change if that state is restored later.
        transaction.commitAllowingStateLoss();
    }

    private void showCancelDialog()
    {
        // OK runs onCancelClicked, which finishes through the presenter; the Cancel button has no
        // listener.
        showAlertDialog(
            getString(R.string.error_dialog_title),
            getString(R.string.error_dialog_message),
            getString(R.string.dialog_ok).toUpperCase(),
            v -> onCancelClicked(v),
            getString(R.string.dialog_cancel).toUpperCase(),
            null,
            false
        );
    }

    private void showDiscardDialog()
    {
        // Same strings as the cancel dialog; only the OK callback differs, and both end in
        // presenter.finishView.
        showAlertDialog(
            getString(R.string.error_dialog_title),
            getString(R.string.error_dialog_message),
            getString(R.string.dialog_ok).toUpperCase(),
            v -> onDiscardClicked(v),
            getString(R.string.dialog_cancel).toUpperCase(),
            null,
            false
        );
    }

    private void showChangeWindowDialog()
    {
        // The positive button scrolls to the change_window field, and the negative button saves
        // the form as it stands through onSaveClicked.
        showAlertDialog(
            getString(R.string.change_success_dialog_title),
            TemplateRenderer.INSTANCE.render(getString(R.string.change_failed_dialog_message)),
            getString(R.string.dialog_edit_maintenance_window).toUpperCase(),
            v -> onChangeWindowClicked(v),
            getString(R.string.dialog_keep_defaults).toUpperCase(),
            v -> onSaveClicked(v),
            false
        );
    }

    private void showSubmitDialog()
    {
        // OK submits the collected fields and attachments through onSubmitClicked.
        showAlertDialog(
            getString(R.string.ticket_issue_warning_tilte),
            getString(R.string.ticket_issue_warning_message),
            getString(R.string.dialog_ok).toUpperCase(),
            v -> onSubmitClicked(v),
            getString(R.string.dialog_cancel).toUpperCase(),
            null,
            false
        );
    }

    private void addAttachmentFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The activity is passed in, and attachment events come back through onAttachmentsChanged
        // and onNoAttachments.
        attachmentFragment = FSAttachmentFragment.newInstance(this);
        transaction.add(R.id.attach_frame, attachmentFragment, FRAGMENT_TAG_ATTACHMENT);
        transaction.commitAllowingStateLoss();
    }

    private void populateFormFields(Map<String, FormFieldViewModel> formFieldModels)
    {
        // The form area is shown even when the map is null, but no views are built in that case.
        svFormFieldRoot.setVisibility(View.VISIBLE);
        if (formFieldModels != null) {
            formFieldMap = new LinkedHashMap<>();
            for (Map.Entry<String, FormFieldViewModel> entry : formFieldModels.entrySet()) {
                // Entries with a null key or a null model are skipped and never reach the map or
                // the screen.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }

                String field = entry.getKey();
                FormFieldViewModel fieldModel = entry.getValue();

                FormFieldView formFieldView = createFormField(fieldModel);
                if (formFieldView != null) {
                    // Hidden fields are still added and kept in the map, so they stay in
                    // collectFormFieldModels and can be shown later by showAssignee.
                    if (fieldModel.isHidden()) {
                        formFieldView.setVisibility(View.GONE);
                    }
                    formFieldView.setOnFormFieldValueChangeListener(this);
                    formFieldMap.put(field, formFieldView);
                }
            }

            // Views are added only after the whole map is built, in its insertion order.
            for (FormFieldView formFieldView : formFieldMap.values()) {
                vgFormFieldHolder.addView(formFieldView);
            }

            if (!TextUtils.isEmpty(notificationAction)){
                focusChangedField();
            }
        }
    }

    /**
     * The checks run in order, so for example a FormSelectableListFieldViewModel named
     * config_item_ids becomes a ChipSelectFieldView. department_id gets the department view only
     * when its model is a MultiAutoCompleteTextFieldViewModel. Any other field falls through to
     * FormFieldFactory; populateFormFields skips a null result.
     */
    private FormFieldView createFormField(FormFieldViewModel formFieldModel)
    {
        FormFieldView formFieldView;

        if ("requester".equals(formFieldModel.getName())) {
            // The activity is the icon listener here, so tapping the requester icon reaches
            // onIconClick.
            formFieldView = new RequesterFieldView(this, formFieldModel, "change", this, Portal.AGENT_PORTAL);
        }
        else if ("department_id".equals(formFieldModel.getName()) && formFieldModel instanceof MultiAutoCompleteTextFieldViewModel) {
            formFieldView = new FormDepartmentAutoCompleteFieldView(this, formFieldModel, "change");
        }
        else if ("change_window".equals(formFieldModel.getName())) {
            // The activity is the maintenance window listener for this field.
            formFieldView = new MaintenanceWindowFieldView(this, formFieldModel, "change", getSupportFragmentManager(), this);
        }
        else if (formFieldModel instanceof FormSelectableListFieldViewModel) {
            formFieldView = new ChipSelectFieldView(this, (FormSelectableListFieldViewModel) formFieldModel, "change", this);
        }
        else if ("config_item_ids".equals(formFieldModel.getName())) {
            formFieldView = new FormAssociatedAssetFieldView(this, formFieldModel, "change");
        }
        else {
            formFieldView = FormFieldFactory.create(this, getSupportFragmentManager(), formFieldModel, "change", this);
        }

        return formFieldView;
    }

    private void showOptions(List<AdditionalAction> additionalActions)
    {
        // The adapter is cleared first so repeated calls replace the list rather than append to
        // it. An empty list leaves the sheet empty and its state unchanged.
        optionsAdapter.clearItems();
        if (!additionalActions.isEmpty()) {
            optionsAdapter.addItems(additionalActions);
            expandBottomSheet();
        }
    }

    private void addAttachments(List<AttachmentItem> attachments)
    {
        // Each item is passed to the fragment one at a time, in list order.
        for (AttachmentItem item : attachments) {
            attachmentFragment.addItem(item);
        }
    }

    private void expandBottomSheet()
    {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void hideBottomSheet()
    {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void resetBottomSheetState() {}

    /**
     * Matching is by substring, so a notificationAction of "status_priority" matches fields named
     * "status" and "priority". Each match is scrolled into focus and cast to
     * OptionDropDownFormFieldView to open its chooser, so only dropdown fields may match.
     */
    private void focusChangedField()
    {
        for (FormFieldView formFieldView : formFieldMap.values()) {
            if (notificationAction.contains(formFieldView.getFormFieldModel().getName())) {
                formFieldView.getParent().requestChildFocus(formFieldView, formFieldView);
                ((OptionDropDownFormFieldView) formFieldView).openChooser();
            }
        }
    }

    @Override
    public void onValueChanged(FormFieldViewModel formFieldModel)
    {
        // Every field edit is forwarded to the presenter with the changed model.
        presenter.navigateToHome(formFieldModel);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position)
    {
        // The clicked position is mapped to the adapter's item, which is cast to AdditionalAction.
        presenter.showAdditionalAction((AdditionalAction) optionsAdapter.getItem(position));
    }

    @Override
    public void onAttachmentsChanged(List<AttachmentItem> list)
    {
        // The scroll happens only when the first item is an AttachmentSource. It is posted on a
        // Handler for the current thread's looper and runs 500 ms later rather than at once.
        if (list.size() > 0 && list.get(0) instanceof AttachmentSource) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    ViewUtils.scrollToView(svFormFieldRoot, vgFormAttachmentHolder);
                }
            }, 500);
        }
    }

    @Override
    public void onNoAttachments()
    {
        resetBottomSheetState();
    }

    private void onAttachItemSelected()
    {
        attachmentFragment.openAttachmentOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Result routing depends on the codes in RequestCode; any other code goes to the
        // superclass.
        if (requestCode == RequestCode.ADD_NEW_CUSTOMER) {
            onCustomerResult(resultCode, intent);
        }
        else if (requestCode == RequestCode.ADD_NEW_PLANNING) {
            onPlanningResult(resultCode, intent);
        }
        else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void onPlanningResult(int resultCode, Intent intent)
    {
        // Only an OK result with data is used; a cancelled or empty result is ignored.
        if (resultCode == RESULT_OK && intent != null) {
            ChangePlanningViewModel planning = intent.getParcelableExtra("EXTRA_KEY_CHANGE_PLANNING");
            presenter.showWorkspaceSelector(planning);
        }
    }

    private void onCustomerResult(int resultCode, Intent intent)
    {
        if (resultCode == RESULT_OK && intent != null) {
            // The new customer is read under AddNewCustomerActivity's key and passed to the
            // presenter.
            UserItem customer = intent.getParcelableExtra(AddNewCustomerActivity.userItemViewModelKey);
            presenter.showAlert(customer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.change_ticket_details_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Both calls assume the inflated menu contains action_attachment; the two flags decide its
        // state.
        menu.findItem(R.id.action_attachment).setVisible(menuItemVisible);
        menu.findItem(R.id.action_attachment).setEnabled(menuItemEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Unhandled items return false so other handlers may take them.
        switch (item.getItemId()) {
        case R.id.action_attachment: {
            onAttachItemSelected();
            return true;
        }
        case android.R.id.home: {
            onBackRequested();
            return true;
        }

        default: {
            return false;
        }
        }
    }

    private void setRequesterValue(UserItem userItem)
    {
        // This does nothing unless the form has a requester field with a model.
        if (formFieldMap != null && formFieldMap.containsKey("requester")) {
            FormFieldView fieldView = formFieldMap.get("requester");
            if (fieldView != null && fieldView.getFormFieldModel() != null) {
                // The model is cast to RequesterFieldViewModel, and its values are replaced by a
                // one-item list holding the given user.
                MultiAutoCompleteFieldViewModel fieldModel = (RequesterFieldViewModel) fieldView.getFormFieldModel();
                List<UserItem> values = new ArrayList<>();
                values.add(userItem);
                fieldModel.setValues(values);
                // Rebinding makes the view show the new value.
                fieldView.bindModel(fieldModel);
            }
        }
    }

    /**
     * fieldValues maps a field key to its required flag. Only fields present in both maps change,
     * so for example {"impact": true} marks the impact field required and rebinds it, while every
     * other field is left as it was.
     */
    private void applyFieldValues(Map<String, Boolean> fieldValues)
    {
        if (formFieldMap != null) {
            for (Map.Entry<String, FormFieldView> entry : formFieldMap.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String field = entry.getKey();
                FormFieldView formFieldView = entry.getValue();

                FormFieldViewModel formFieldModel = formFieldView.getFormFieldModel();
                if (formFieldModel == null) {
                    continue;
                }
                if (fieldValues.containsKey(field)) {
                    formFieldModel.setRequired(fieldValues.get(field));
                    formFieldView.bindModel(formFieldModel);
                }
            }
        }
    }

    private void clearFormFields()
    {
        // Setting the map to null makes every guarded helper treat the form as absent until
        // populateFormFields runs again.
        formFieldMap = null;
        vgFormFieldHolder.removeAllViews();
        attachmentFragment.resetAttachments();
        // The form is scrolled back to the top before it is hidden, so the next form opens at its
        // first field.
        svFormFieldRoot.scrollTo(0, 0);
        svFormFieldRoot.setVisibility(View.GONE);
    }

    private void clearErrors()
    {
        if (formFieldMap != null) {
            for (FormFieldView formFieldView : formFieldMap.values()) {
                if (formFieldView != null) {
                    // A null error clears any message shown on the field.
                    formFieldView.setError(null);
                }
            }
        }
    }

    public void showFieldError(String field, String message)
    {
        // An unknown field is ignored. After several calls the view ends up scrolled to the last
        // field given an error.
        if (formFieldMap != null && formFieldMap.containsKey(field)) {
            FormFieldView formFieldView = formFieldMap.get(field);
            if (formFieldView != null) {
                formFieldView.setError(message);
                ViewUtils.scrollToView(svFormFieldRoot, formFieldView);
            }
        }
    }

    /**
     * Returns null, not an empty map, when no form is built. Otherwise it keeps the map's order
     * and puts in whatever getFormFieldModel returns, including null.
     */
    private Map<String, FormFieldViewModel> collectFormFieldModels()
    {
        Map<String, FormFieldViewModel> fieldModels = null;
        if (formFieldMap != null) {
            fieldModels = new LinkedHashMap<>();
            for (Map.Entry<String, FormFieldView> entry : formFieldMap.entrySet()) {
                String field = entry.getKey();
                FormFieldView formFieldView = entry.getValue();
                if (field != null && formFieldView != null) {
                    FormFieldViewModel formFieldModel = formFieldView.getFormFieldModel();
                    fieldModels.put(field, formFieldModel);
                }
            }
        }
        return fieldModels;
    }

    private void onCancelClicked(View view)
    {
        ViewEventTracker.onViewClick(view);
        // Cancel and discard end the same way once the click has been tracked.
        presenter.finishView();
    }

    private void onDiscardClicked(View view)
    {
        ViewEventTracker.onViewClick(view);
        presenter.finishView();
    }

    private void onChangeWindowClicked(View view)
    {
        ViewEventTracker.onViewClick(view);
        // Reads formFieldMap directly and scrolls only if the change_window view exists.
        FormFieldView formFieldView = formFieldMap.get("change_window");
        if (formFieldView != null) {
            ViewUtils.scrollToView(svFormFieldRoot, formFieldView);
        }
    }

    private void onSaveClicked(View view)
    {
        ViewEventTracker.onViewClick(view);
        // The raw Map cast drops the generic type to match the presenter's parameter; save and
        // submit make the same call.
        presenter.updateAccounts((Map) collectFormFieldModels(), attachmentFragment.getAttachments());
    }

    private void onSubmitClicked(View view)
    {
        ViewEventTracker.onViewClick(view);
        presenter.updateAccounts((Map) collectFormFieldModels(), attachmentFragment.getAttachments());
    }

    @Override
    public void onIconClick()
    {
        // A requester icon tap goes straight to the presenter through submitForm.
        submitForm();
    }

    private void submitForm()
    {
        presenter.showLoading();
    }

    @Override
    public void onBackPressed()
    {
        // The system back button and the toolbar home button both go through onBackRequested to
        // the presenter.
        onBackRequested();
    }

    private void onBackRequested()
    {
        presenter.hideLoader();
    }

    @Override
    public List loadItems(String field)
    {
        // An "email" lookup is served from the requester field.
        if (field.equals("email")) {
            field = "requester";
        }

        FormFieldView formFieldView = formFieldMap.get(field);
        if (formFieldView != null) {
            FormFieldViewModel fieldModel = formFieldView.getFormFieldModel();
            List<FormFieldDomainModel2> formFieldDomainModels = fieldModel.toDomainModels();

            if (field.equals("requester")) {
                // Only the first domain model is read, so the requester field must produce at
                // least one.
                String value = FormFieldValueFormatter.INSTANCE.toText(formFieldDomainModels.get(0).getValue());
                // Only a value passing StringUtils.hasValue is URL-encoded and returned alone as
                // a single string value. Any other value falls through and returns the raw domain
                // models.
                if (StringUtils.hasValue(value)) {
                    String encodedValue = StringUtils.urlEncode(value);
                    FormFieldDomainModel2 formFieldDomainModel =
                        new FormFieldDomainModel2(field, new FormFieldValue.StringValue(encodedValue), true);
                    return Collections.singletonList(formFieldDomainModel);
                }
            }

            // Any other field returns all of its domain models unchanged.
            return formFieldDomainModels;
        }

        // An unknown field gives an empty list rather than null.
        return Collections.emptyList();
    }

    private void onTemplateSelected(FormTemplateItemViewModel formTemplateItem)
    {
        // Both template choosers deliver the selection here, and it is handed to the presenter.
        presenter.showMessage(formTemplateItem);
    }

    @OnClick
    public void onSelectATemplateClicked()
    {
        presenter.dismissDialog();
    }

    @OnClick
    public void onExpandCollapseBottomSheetClicked()
    {
        // The branch depends on the static createModeFlag, not on this instance's isCreateMode.
        if (getCreateModeFlag() == false) {
            onCollapseBottomSheet();
        }
        else {
            resetBottomSheetState();
        }
    }

    private void onCollapseBottomSheet() {}

    @OnClick
    public void onDoneButtonClick()
    {
        onDoneClicked();
    }

    private void onDoneClicked()
    {
        // The keyboard is hidden before the current fields and attachments are handed to the
        // presenter.
        ViewUtils.hideKeyboard(this);
        presenter.showAccountList((Map) collectFormFieldModels(), attachmentFragment.getAttachments());
    }

    @Override
    public void showGroup(ModuleType2 moduleType, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter)
    {
        // Presenter calls: showGroup opens the chooser that also picks a workspace, and showStatus
        // opens the plain chooser.
        showTemplateWithWorkspaceChooser(moduleType, accessibleFormTemplatesConverter);
    }

    @Override
    public void showSubmitted()
    {
        optionsAdapter.clearItems();
    }

    @Override
    public void showProgress()
    {
        hideBottomSheet();
    }

    @Override
    public void showError()
    {
        // Finishes with RESULT_OK and the edited flag set.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_CHANGE_EDITED_SUCCESSFULLY, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void refreshList()
    {
        // Disables the attachment menu item; showConfirmDialog enables it again.
        menuItemEnabled = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideProgress()
    {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideConfirmDialog()
    {
        // Hides the attachment menu item; showLoader shows it.
        menuItemVisible = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public FormFieldViewModel findAssignee(String field)
    {
        // Returns the field's current model, or null when there is no form or no such field.
        if (formFieldMap != null && formFieldMap.containsKey(field)) {
            return formFieldMap.get(field).getFormFieldModel();
        }
        return null;
    }

    @Override
    public void showMessage(String message)
    {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void showAssignee(String field, FormFieldViewModel item)
    {
        if (formFieldMap != null && formFieldMap.containsKey(field)) {
            FormFieldView formFieldView = formFieldMap.get(field);
            // Rebinds the view and syncs its visibility with the model's hidden flag, so a field
            // hidden at build time can be shown again here.
            formFieldView.bindModel(item);
            if (item.isHidden()) {
                formFieldView.setVisibility(View.GONE);
            }
            else {
                formFieldView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showNoNetwork()
    {
        // This is the only callback that shows the progress bar; hideProgress hides it.
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTag(String field, String message)
    {
        // Routed to showFieldError, which also scrolls to the field.
        showFieldError(field, message);
    }

    @Override
    public void showFilterSheet() {}

    @Override
    public void showAttachments(List<AdditionalAction> items)
    {
        // An empty list leaves the current sheet contents and state untouched.
        if (!items.isEmpty()) {
            showOptions(items);
        }
    }

    @Override
    public void showChoices(List<AttachmentItem> items)
    {
        addAttachments(items);
    }

    @Override
    public void showPriority(UserItem item)
    {
        // Replaces the requester field's value with the given user.
        setRequesterValue(item);
    }

    @Override
    public void hideRetry()
    {
        showCancelDialog();
    }

    @Override
    public void showRetry()
    {
        // showRetry hides the done button, and clearSelection below shows it.
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void clearSelection()
    {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title)
    {
        // The template name is shown through ViewEventTracker rather than set on the view
        // directly.
        ViewEventTracker.setTextValue(tvTemplateField, title);
    }

    @Override
    public void showStatus(ModuleType2 moduleType, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter)
    {
        showTemplateChooser(moduleType, accessibleFormTemplatesConverter);
    }

    @Override
    public void showExtras(Map<String, FormFieldViewModel> fieldModels)
    {
        // The presenter is called only after the field views and formFieldMap exist.
        populateFormFields(fieldModels);
        presenter.clearInput();
    }

    @Override
    public void showRequester(String result, ChangePlanningViewModel requesterInformationItem)
    {
        Intent intent = ChangePlanningActivity.newIntent(this, result, requesterInformationItem);
        // The result comes back through onActivityResult to onPlanningResult.
        startActivityForResult(intent, RequestCode.ADD_NEW_PLANNING);
    }

    @Override
    public void showSuccess()
    {
        showChangeWindowDialog();
    }

    @Override
    public void hideNoNetwork()
    {
        clearErrors();
    }

    @Override
    public void showLoadingMore()
    {
        // Finishes without setting a result.
        finish();
    }

    @Override
    public void hideLoadingMore()
    {
        clearFormFields();
    }

    @Override
    public void showTicketList()
    {
        showDiscardDialog();
    }

    @Override
    public void hideTicketList()
    {
        // The new customer comes back through onActivityResult to onCustomerResult.
        Intent intent = AddNewCustomerActivity.createIntent(this);
        startActivityForResult(intent, RequestCode.ADD_NEW_CUSTOMER);
    }

    @Override
    public void showTicketDetails(String result1, String result2, boolean canEditTask, boolean isModuleClosed)
    {
        // Opens the task list for changes with no result expected.
        Intent intent = ModuleTaskListActivity.newIntent(this, ModuleType2.CHANGES, result1, result2, isModuleClosed, canEditTask);
        startActivity(intent);
    }

    @Override
    public void showLoader()
    {
        menuItemVisible = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideLoader()
    {
        Intent intent = new Intent();
        // Finishes with RESULT_OK and the created flag set.
        intent.putExtra(EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showConfirmDialog()
    {
        menuItemEnabled = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showEmptyMessage()
    {
        showSubmitDialog();
    }

    @Override
    public void showFields(Map<String, Boolean> fieldValues)
    {
        // A null map is ignored.
        if (fieldValues != null) {
            applyFieldValues(fieldValues);
        }
    }

    public static Boolean getCreateModeFlag()
    {
        return createModeFlag;
    }

    public static Intent newCreateIntent(Context context)
    {
        // Only the create flag is set, so every other restored field stays null.
        Intent intent = new Intent(context, ChangeCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_CHANGE_CREATE, true);
        return intent;
    }

    public static Intent newCreateIntentWithAsset(Context context, AssetListItemViewModel assetListItemViewModel, UserItem user)
    {
        // Create mode with an asset and a requester prefilled for the injected component.
        Intent intent = new Intent(context, ChangeCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_CHANGE_CREATE, true);
        intent.putExtra(KEY_ASSET_TO_ASSOCIATE, assetListItemViewModel);
        intent.putExtra(EXTRA_KEY_REQUESTER, user);
        return intent;
    }

    public static Intent newEditIntent(
        Context context,
        String workspaceId,
        String displayId,
        UserItem requester,
        String stateFlowId,
        ChangePlanningViewModel planningViewModel,
        ChangeWindowMeta changeWindow,
        ApprovalUiStatus approvalStatus,
        String notificationAction,
        String statusToBeUpdated
    )
    {
        // Edit mode carries the record's ids, requester, planning, window, approval and status
        // state, plus notificationAction under its literal key.
        Intent intent = new Intent(context, ChangeCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_CHANGE_CREATE, false);
        intent.putExtra(EXTRA_KEY_WORKSPACE_ID, workspaceId);
        intent.putExtra(EXTRA_KEY_DISPLAY_ID, displayId);
        intent.putExtra(EXTRA_KEY_STATE_FLOW_ID, stateFlowId);
        intent.putExtra(EXTRA_KEY_REQUESTER, requester);
        intent.putExtra(EXTRA_KEY_PLANNING_VIEW_MODEL, planningViewModel);
        intent.putExtra(EXTRA_KEY_CHANGE_WINDOW, changeWindow);
        intent.putExtra(EXTRA_KEY_APPROVAL_STATUS, approvalStatus);
        intent.putExtra("notificationAction", notificationAction);
        intent.putExtra(EXTRA_KEY_STATUS_TO_BE_UPDATED, statusToBeUpdated);
        return intent;
    }

    @Override
    public void dismissSheet()
    {
        showMessageDialog(null, getString(2131886142), false);
    }

    private void showTemplateChooser(
        ModuleType2 moduleType,
        AccessibleFormTemplatesConverter formTemplates
    )
    {
        // Any chooser already under this tag is removed in the same transaction before the new one
        // is added, so this path never leaves two behind.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TEMPLATE_CHOOSER);
        if (fragment != null) {
            transaction.remove(fragment);
        }

        transaction.add(
            FormTemplateChooserFragment.newInstance(
                moduleType,
                formTemplates,
                this::onTemplateSelected
            ),
            FRAGMENT_TAG_TEMPLATE_CHOOSER
        );

        transaction.commitAllowingStateLoss();
    }

    private void showTemplateWithWorkspaceChooser(
        ModuleType2 moduleType,
        AccessibleFormTemplatesConverter formTemplates
    )
    {
        // Same replace-then-add pattern as showTemplateChooser, under its own tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TEMPLATE_WITH_WORKSPACE_CHOOSER);
        if (fragment != null) {
            transaction.remove(fragment);
        }

        transaction.add(
            FormTemplateWithWsChooserFragment.newInstance(
                moduleType,
                formTemplates,
                this::onTemplateSelected
            ),
            FRAGMENT_TAG_TEMPLATE_WITH_WORKSPACE_CHOOSER
        );

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed2()
    {
        // Makes the template selector row visible again.
        vgSelectATemplate.setVisibility(View.VISIBLE);
    }

    @Override
    public String getWorkspaceId()
    {
        // The value is taken from the presenter's getSsoLoginUrl, the same value showToggle passes
        // to the approval screen.
        return presenter.getSsoLoginUrl();
    }

    @Override
    public void showToggle(String result, boolean canEdit)
    {
        // Opens the approval screen for changes with no result expected.
        Intent intent =
            ChangeApprovalActivity.createIntent(
                this,
                ModuleType2.CHANGES,
                result,
                canEdit,
                presenter.getSsoLoginUrl()
            );
        startActivity(intent);
    }

    @Override
    public List getChildren()
    {
        // Supplies the fragment's current attachments.
        return attachmentFragment.getAttachments();
    }

    @Override
    public Map getSelectedItems()
    {
        // May return null when no form is built.
        return collectFormFieldModels();
    }

    @Override
    public List getMaintenanceWindows()
    {
        // Builds the list through the presenter from the collected field models.
        return presenter.buildAccountItems((Map) collectFormFieldModels());
    }
}
