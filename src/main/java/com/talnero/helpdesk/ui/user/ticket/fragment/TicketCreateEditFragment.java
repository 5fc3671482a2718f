/*
 * Provides one ticket form screen for both creating a new ticket and editing an existing one. It
 * acts as the view for TicketCreateEditPresenter: the presenter decides what to show and calls
 * back through the view methods, while this fragment turns field models into field views, keeps
 * menu state and forwards user actions. The static factories write arguments that onCreate reads
 * back and passes into TicketCreateEditModule, which injects the presenter. The field holder list
 * travels through the TicketHolderStore singleton rather than the bundle. Rendered field views
 * live in an insertion-ordered map keyed by field key. Reads, updates, errors and submits all go
 * through that map, which is null before rendering and after the form is cleared.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.asset.model.Asset;
import com.talnero.helpdesk.presentation.common.attachment.model.AttachmentInfo;
import ticket.attachment.Attachment2;
import com.talnero.helpdesk.presentation.common.attachment.model.InlineAttachmentInfo;
import com.talnero.helpdesk.presentation.common.form.model.DepartmentFieldModel;
import com.talnero.helpdesk.presentation.common.form.model.DepartmentFormFieldModel;
import com.talnero.helpdesk.presentation.common.form.model.DropDownField;
import com.talnero.helpdesk.presentation.common.form.model.EmailFormFieldModel;
import com.talnero.helpdesk.presentation.common.form.model.FormFieldModel;
import com.talnero.helpdesk.presentation.common.form.model.FormMultiAutoCompleteFieldModel;
import com.talnero.helpdesk.presentation.common.form.model.FormNestedLevelModel;
import com.talnero.helpdesk.presentation.common.form.model.FormTextFieldViewModel;
import com.talnero.helpdesk.presentation.common.model.Agent2;
import com.talnero.helpdesk.presentation.common.model.CIModule;
import com.talnero.helpdesk.presentation.common.model.DropDownItem;
import com.talnero.helpdesk.presentation.formtemplate.model.FormTemplate;
import com.talnero.helpdesk.presentation.formtemplate.model.FormTemplateInfo;
import com.talnero.helpdesk.presentation.ticket.form.model.CcEmailFieldModel;
import com.talnero.helpdesk.presentation.ticket.presenter.TicketCreateEditPresenter;
import com.talnero.helpdesk.presentation.ticket.view.TicketCreateEditView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.ticket.TicketCreateEditModule;
import com.talnero.helpdesk.domain.common.model.AdditionalAction;
import com.talnero.helpdesk.domain.common.model.FormFieldDomainModel;
import com.talnero.helpdesk.domain.common.model.Portal;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketFieldHolder;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.common.adapter.AdditionalActionSelvoLinAdapter;
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;
import app.list.scroll.OnItemClickListener;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.form.factory.FormFieldViewFactory;
import com.talnero.helpdesk.ui.common.form.fields.FormDynamicFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView2;
import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import app.base2.BaseFragment;
import com.talnero.helpdesk.ui.user.common.form.fields.DepartmentFieldView;
import com.talnero.helpdesk.ui.user.common.form.fields.DepartmentFormFieldView;
import com.talnero.helpdesk.ui.user.common.form.fields.EmailFormFieldView;
import com.talnero.helpdesk.ui.user.common.form.fields.FormAssociatedAssetFieldView;
import com.talnero.helpdesk.ui.user.common.form.fields.FormSelectableDropDownAutoCompleteFieldVew;
import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivity;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserFragment;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.RelatedTicketsActivity;
import com.talnero.helpdesk.ui.user.ticket.form.fields.CcEmailFieldView;
import com.talnero.helpdesk.ui.user.ticket.form.fields.FormMultiAutoCompleteFieldView;
import com.talnero.helpdesk.ui.user.ticket.cache.TicketHolderStore;
import com.talnero.helpdesk.ui.user.timeentry.activity.TimeLogsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Besides the view contract, it listens for attachment events, clicks on bottom-sheet action rows,
 * field value changes and email field changes. Each of these is mostly forwarded to the presenter
 * or the host activity.
 */
public class TicketCreateEditFragment extends BaseFragment
        implements TicketCreateEditView, FSAttachmentFragment.AttachmentListener, OnItemClickListener, FormFieldView.OnFormFieldValueChangeListener, EmailFormFieldView.EmailChangeListener {

    /**
     * Injected in onCreate through TicketCreateEditModule, attached in onCreateView once the views
     * are ready, and detached in onDestroyView.
     */
    @Inject
    TicketCreateEditPresenter presenter;

    /**
     * Backs rvOptions inside the bottom sheet. setupViews fills it with the actions from the
     * arguments, and showAdditionalActions replaces its contents.
     */
    @Inject
    AdditionalActionSelvoLinAdapter actionsAdapter;
    @Inject
    UserInteractor interactor;
    /**
     * Scroll container for the form. It stays GONE until renderFormFields runs, and it is the
     * container scrolled when a field error or an inline attachment needs to be brought into view.
     */
    @BindView(R.id.sv_form_field_root)
    ScrollView svFormFieldRoot;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.vg_form_field_holder)
    ViewGroup vgFormFieldHolder;
    /**
     * Scroll target used after an inline attachment is added.
     */
    @BindView(R.id.vg_form_attachment_holder)
    ViewGroup vgFormAttachmentHolder;
    /**
     * Hidden by resetViews and made visible only when the presenter calls showSelectTemplate.
     */
    @BindView(R.id.vg_select_a_template)
    ViewGroup vgSelectATemplate;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    /**
     * Root of the additional-actions bottom sheet that bottomSheetBehavior controls.
     */
    @BindView(R.id.vg_bottom_sheet)
    LinearLayout vgBottomSheet;
    /**
     * Swapped between the expand-less and expand-more icons by the bottom sheet callback in
     * setupViews.
     */
    @BindView(R.id.iv_expand_collapse_icon)
    ImageView iv_expandCollapseIcon;
    @BindView(R.id.rv_options)
    FSRecyclerView rvOptions;
    @BindView(R.id.vg_header_container)
    ViewGroup vgHeaderContainer;
    /**
     * Form-level progress bar, separate from the action-bar progress item driven by
     * isProgressVisible.
     */
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * The host activity, set in onAttach. It receives saved tickets, loaded field lists, submit
     * requests and close requests.
     */
    private TicketCreateEditFragmentListener listener;
    private Unbinder unbinder;
    /**
     * Runs the delayed scroll after attachments are added. Its callbacks are removed in
     * onDestroyView so a pending scroll never runs against unbound views.
     */
    private final Handler scrollHandler = new Handler();
    /**
     * True only from the two create factories. When false, checkRequiredArguments demands a
     * display id, a portal and field holders.
     */
    private boolean isTicketCreate;
    private String displayId;
    private Portal portal;
    private Agent2 requester;
    private String subject;
    /**
     * Taken from TicketHolderStore in restoreArguments, and the store is cleared right after, so
     * this copy is the only reference the fragment keeps.
     */
    private List<TicketFieldHolder> ticketFieldHolders;
    private String statusToBeUpdated;
    private boolean isBulkTicketClose;
    private boolean isUpdatedPropertiesWithoutApiCall;

    /**
     * Insertion-ordered map of rendered field views keyed by field key. It is null until
     * renderFormFields runs and again after clearFormFields, and every accessor below treats null
     * as nothing to do.
     */
    @Nullable
    private Map<String, FormFieldView> formFieldViews;
    /**
     * Recreated in every onCreateView by addAttachmentFragment and added under the tag that
     * resetViews removes.
     */
    private FSAttachmentFragment attachmentFragment;


    /**
     * These four flags hold menu state between invalidations; onPrepareOptionsMenu copies them
     * onto the menu items. resetViews sets the defaults: attach hidden but enabled, submit hidden,
     * progress hidden.
     */
    private boolean isAttachVisible;
    private boolean isAttachEnabled;
    private boolean isSubmitVisible;
    private boolean isProgressVisible;

    /**
     * Obtained in setupViews, which must run before resetViews because resetViews sets its state
     * to hidden.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Checked with a substring match against each field name in focusNotificationField to pick
     * which fields to focus after rendering.
     */
    private String notificationAction;

    /**
     * Never null after restoreArguments, which turns a missing list into an empty one, so
     * setupViews and addAttachmentFragment use it directly.
     */
    private List<AdditionalAction> additionalActions = new ArrayList<>();

    /**
     * Set only by newCreateInstanceWithAsset and passed into the injection module; otherwise null.
     */
    private Asset assetToAssociate;

    /**
     * Builds a create-mode form. The requester may be null, and no display id or portal is needed
     * because the required-argument check applies only to edit mode.
     */
    public static TicketCreateEditFragment newCreateInstance(@Nullable Agent2 requester) {
        TicketCreateEditFragment fragment = new TicketCreateEditFragment();
        fragment.putCreateArguments(requester);
        return fragment;
    }

    /**
     * Same as newCreateInstance, but it also stores an asset that reaches the presenter's module
     * as assetToAssociate.
     */
    public static TicketCreateEditFragment newCreateInstanceWithAsset(@Nullable Agent2 requester, @NonNull Asset asset) {
        TicketCreateEditFragment fragment = new TicketCreateEditFragment();
        fragment.putCreateArgumentsWithAsset(requester, asset);
        return fragment;
    }

    /**
     * Convenience form of newEditInstanceWithOptions with isBulkTicketClose fixed to false.
     */
    public static TicketCreateEditFragment newEditInstance(
            String displayId, Portal portal, Agent2 requester, String subject, List<TicketFieldHolder> ticketFieldHolders,
            String statusToBeUpdated, boolean isUpdatedPropertiesWithoutApiCall, List<AdditionalAction> additionalActions, String notificationAction
    ) {
        return newEditInstanceWithOptions(
                displayId, portal, requester, subject, ticketFieldHolders,
                statusToBeUpdated, false, isUpdatedPropertiesWithoutApiCall, additionalActions, notificationAction
        );
    }

    /**
     * Builds an edit-mode form. portal must be non-null, since putEditArguments calls
     * portal.name(). additionalActions must be an ArrayList or null because of the cast in
     * putEditArguments.
     */
    public static TicketCreateEditFragment newEditInstanceWithOptions(
            String displayId, Portal portal, Agent2 requester, String subject, List<TicketFieldHolder> ticketFieldHolders,
            String statusToBeUpdated, boolean isBulkTicketClose, boolean isUpdatedPropertiesWithoutApiCall,
            List<AdditionalAction> additionalActions, String notificationAction
    ) {
        TicketCreateEditFragment fragment = new TicketCreateEditFragment();
        fragment.putEditArguments(
                displayId, portal, requester, subject, ticketFieldHolders,
                statusToBeUpdated, isBulkTicketClose, isUpdatedPropertiesWithoutApiCall, additionalActions, notificationAction
        );
        return fragment;
    }

    /**
     * Writes only the create flag and the requester. restoreArguments then reads the missing keys
     * as null or false.
     */
    private void putCreateArguments(@Nullable Agent2 requester) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_KEY_IS_TICKET_CREATE", true);
        arguments.putParcelable("EXTRA_KEY_REQUESTER", requester);
        setArguments(arguments);
    }

    /**
     * Adds the asset under its own key alongside the create flag and requester.
     */
    private void putCreateArgumentsWithAsset(@Nullable Agent2 requester, @NonNull Asset asset) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_KEY_IS_TICKET_CREATE", true);
        arguments.putParcelable("EXTRA_KEY_REQUESTER", requester);
        arguments.putParcelable("key_asset_to_associate", asset);
        setArguments(arguments);
    }

    private void putEditArguments(
            String displayId, Portal portal, Agent2 requester, String subject, List<TicketFieldHolder> ticketFieldHolders,
            String statusToBeUpdated, boolean isBulkTicketClose, boolean isUpdatedPropertiesWithoutApiCall, List<AdditionalAction> additionalActions, String notificationAction
    ) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_KEY_IS_TICKET_CREATE", false);
        arguments.putString("EXTRA_KEY_DISPLAY_ID", displayId);
        // Stored as the enum constant's name and turned back into the enum with Portal.valueOf in
        // restoreArguments.
        arguments.putString("EXTRA_KEY_PORTAL", portal.name());
        arguments.putParcelable("EXTRA_KEY_REQUESTER", requester);
        arguments.putString("EXTRA_KEY_SUBJECT", subject);
        // The holder list bypasses the bundle. It sits in the singleton store until this
        // fragment's onCreate reads it and sets the store to null, so the hand-off depends on that
        // onCreate following this call.
        TicketHolderStore.getInstance().setTicketFieldHolders(ticketFieldHolders);
        arguments.putString("EXTRA_KEY_STATUS_TO_BE_UPDATED", statusToBeUpdated);
        arguments.putBoolean("EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE", isBulkTicketClose);
        arguments.putBoolean("EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL", isUpdatedPropertiesWithoutApiCall);
        // The List parameter is cast to ArrayList, so any other List implementation throws
        // ClassCastException here.
        arguments.putParcelableArrayList("EXTRA_KEY_ADDITIONAL_ACTIONS", (ArrayList<? extends Parcelable>) additionalActions);
        arguments.putString("notificationAction", notificationAction);
        setArguments(arguments);
    }

    /**
     * Fails fast with ClassCastException when the host activity does not implement
     * TicketCreateEditFragmentListener. Later code calls listener without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TicketCreateEditFragmentListener) {
            this.listener = (TicketCreateEditFragmentListener) context;
        } else {
            throw new ClassCastException("To use this fragment Activity should implement TicketCreateEditFragmentListener interface");
        }
    }

    /**
     * Order matters: arguments are restored first, then checked, and only then passed into the
     * module, which needs the restored values to build the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        restoreArguments(getArguments());
        // This only asks the host to close. onCreate keeps going, and injection still runs with
        // whatever values were read.
        checkRequiredArguments();
        TalneRoApp.get(getContext())
                .getUserComponent()
                .plus(new TicketCreateEditModule(
                        isTicketCreate, displayId, portal, requester, subject, ticketFieldHolders, statusToBeUpdated,
                        isBulkTicketClose, isUpdatedPropertiesWithoutApiCall, additionalActions, assetToAssociate
                ))
                .inject(this);
    }

    /**
     * Order matters here. Views are bound before setupViews uses them. setupViews creates
     * bottomSheetBehavior before resetViews changes its state. resetViews removes any old
     * attachment fragment before addAttachmentFragment adds a new one. The presenter is attached
     * last so its callbacks find a ready view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ticket_create_edit, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        resetViews();
        addAttachmentFragment();
        presenter.attach(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter learns the activity exists only after the view was created and the
        // presenter attached in onCreateView.
        notifyPresenterActivityCreated();
    }

    @Override
    protected int getLayoutResId() {
        return R.id.error_view_holder;
    }

    /**
     * vgRoot is handed to the base fragment as the content view; showMessage also anchors its
     * snackbar there.
     */
    @Override
    protected View getContentView() {
        return vgRoot;
    }

    /**
     * The submit item gets the same "done" title in both create and edit modes. The progress item
     * gets a custom action view whose indeterminate drawable is tinted white with SRC_IN.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ticket_create_edit, menu);
        MenuItem actionBtn = menu.findItem(R.id.submit_ticket);
        boolean isCreate = isTicketCreate;
        actionBtn.setTitle(getString(R.string.common_action_done));

        MenuItem actionProgressItem = menu.findItem(R.id.progress);
        // Inflated with no parent because the view becomes the menu item's action view rather than
        // part of the fragment layout.
        ViewGroup actionProgress = (ViewGroup) getLayoutInflater().inflate(R.layout.actionbar_indeterminate_progress, null);
        ProgressBar pbIndeterminateProgress = actionProgress.findViewById(R.id.progress);
        pbIndeterminateProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_IN);
        actionProgressItem.setActionView(actionProgress);
    }

    /**
     * Re-run after every invalidateOptionsMenu2 call, so menu visibility always mirrors the four
     * flags.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.attach).setVisible(isAttachVisible);
        menu.findItem(R.id.attach).setEnabled(isAttachEnabled);
        menu.findItem(R.id.submit_ticket).setVisible(isSubmitVisible);
        menu.findItem(R.id.progress).setVisible(isProgressVisible);
    }

    /**
     * Returns false only for unhandled items, which lets the activity or other fragments process
     * them. Home is routed to the presenter instead of finishing here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result = true;
        switch (menuItem.getItemId()) {
            case R.id.submit_ticket:
                submitForm();
                break;
            case R.id.attach:
                openAttachments();
                break;
            case android.R.id.home:
                handleHomeNavigation();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Request codes 1001 to 1004 pair with the startActivityForResult calls in openAddNewCustomer,
     * openTaskList, openChildTickets and openTimeLogs. Any other code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                onNewCustomerResult(resultCode, data);
                break;
            case 1002:
                onTaskListResult(resultCode, data);
                break;
            case 1003:
                onChildTicketResult(resultCode, data);
                break;
            case 1004:
                onTimeEntryResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Pending scrolls are dropped before the views are unbound. The presenter is detached before
     * super so it stops calling into this view.
     */
    @Override
    public void onDestroyView() {
        scrollHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
    }

    public void handleHomeNavigation() {
        notifyPresenterBack();
    }

    // TicketCreateEditView implementation
    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * The presenter is told only after the views exist, so its follow-up calls can find them in
     * formFieldViews.
     */
    @Override
    public void showFormFields(@NonNull Map<String, FormFieldModel> fieldModels) {
        renderFormFields(fieldModels);
        presenter.onFormFieldsShown();
    }

    @Override
    public void showAttachments(@NonNull List<Attachment2> fileModels) {
        // Each attachment is handed to the attachment fragment one at a time.
        attachFileModels(fileModels);
    }

    @Override
    public void startForm() {
        // The presenter asks the view to start, and the view answers by calling
        // presenter.onStarted.
        notifyPresenterStarted();
    }

    @Override
    public void clearForm() {
        clearFormFields();
    }

    /**
     * Each of these option setters changes one flag and invalidates the menu so
     * onPrepareOptionsMenu applies it.
     */
    @Override
    public void showAttachOption() {
        isAttachVisible = true;
        invalidateOptionsMenu2();
    }

    @Override
    public void hideAttachOption() {
        isAttachVisible = false;
        invalidateOptionsMenu2();
    }

    @Override
    public void enableAttachOption() {
        isAttachEnabled = true;
        invalidateOptionsMenu2();
    }

    @Override
    public void disableAttachOption() {
        isAttachEnabled = false;
        invalidateOptionsMenu2();
    }

    @Override
    public void showSubmitOption() {
        isSubmitVisible = true;
        invalidateOptionsMenu2();
    }

    @Override
    public void hideSubmitOption() {
        isSubmitVisible = false;
        invalidateOptionsMenu2();
    }

    @Override
    public void showSelectTemplate() {
        vgSelectATemplate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTemplateName(@NonNull String templateName) {
        tvTemplateName.setText(templateName);
    }

    @Override
    public void openTemplateChooser(@NonNull CIModule ciModule, @NonNull FormTemplateInfo info) {
        showTemplateChooser(ciModule, info);
    }

    @Override
    public void openAddNewCustomer() {
        // The result comes back through onActivityResult with code 1001 and is handled by
        // onNewCustomerResult.
        startActivityForResult(AddNewCustomerActivity.getStartIntent(getContext()), 1001);
    }

    @Override
    public void setRequester(@Nullable Agent2 newUser) {
        updateEmailField(newUser);
    }

    @Nullable
    @Override
    public Map<String, FormFieldModel> getFormFieldModels() {
        // Returns null while no fields are rendered; otherwise an ordered map that also includes
        // hidden fields.
        return collectFormFieldModels();
    }

    @Nullable
    @Override
    public FormFieldModel getFieldModel(@NonNull String fieldKey) {
        return getFormFieldModelByKey(fieldKey);
    }

    /**
     * A null map is ignored. Fields not present in the map keep their current model.
     */
    @Override
    public void updateFormFields(Map<String, FormFieldModel> fieldModels) {
        if (fieldModels != null) {
            applyFormFieldModels(fieldModels);
        }
    }

    @Override
    public void setFormField(@NonNull String fieldKey, @NonNull FormFieldModel fieldModel) {
        // Unlike updateFormFields, this also shows or hides the view according to the model's
        // hidden flag.
        updateFormField(fieldKey, fieldModel);
    }

    @Override
    public void setResponderGroups(List<DropDownItem> ticketGroups, String defaultTicketGroupId) {
        updateResponderField(ticketGroups, defaultTicketGroupId);
    }

    @Override
    public void setFieldError(@NonNull String fieldKey, @NonNull String errorMsg) {
        showFieldError(fieldKey, errorMsg);
    }

    @Override
    public void clearFieldErrors() {
        clearErrors();
    }

    @Override
    public void showPleaseWaitDialog() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void dismissPleaseWaitDialog() {
        hideProgressDialog();
    }

    /**
     * Submission from the presenter goes through the host activity rather than straight to
     * submitForm.
     */
    @Override
    public void requestSubmit() {
        listener.onSubmitRequested();
    }

    @Override
    public void showSubmitProgress() {
        isProgressVisible = true;
        invalidateOptionsMenu2();
    }

    @Override
    public void hideSubmitProgress() {
        isProgressVisible = false;
        invalidateOptionsMenu2();
    }

    @Override
    public void setEmailAndSubjectEditable(boolean isTicketInitiatorEditable, boolean isSubjectEditable) {
        updateEmailAndSubjectFields(isTicketInitiatorEditable, isSubjectEditable);
    }

    @Override
    public void onTicketSaved(@NonNull Ticket ticket) {
        listener.onTicketSaved(ticket);
    }

    @Override
    public void onFormFieldsLoaded(@NonNull List<FormFieldDomainModel> ticketFormFieldDomainModelList) {
        listener.onFormFieldsLoaded(ticketFormFieldDomainModelList);
    }

    @Override
    public void showDiscardConfirmation() {
        showDiscardDialog();
    }

    @Override
    public void showBackDiscardConfirmation() {
        showBackDiscardDialog();
    }

    @Override
    public void close() {
        listener.onCloseRequested();
    }

    @Override
    public void showMessage(String msg) {
        // The snackbar is anchored on vgRoot.
        new SnackbarBuilder(vgRoot, msg).build().show();
    }

    @Override
    public void openTaskList(boolean isParentAllTasksClear, boolean isTicketClosed) {
        // The intent factory takes isTicketClosed before isParentAllTasksClear, the reverse of
        // this method's parameter order. The result returns with code 1002.
        startActivityForResult(ModuleTaskListActivity.getStartIntent(getContext(), CIModule.TICKETS, displayId,
                isTicketClosed, isParentAllTasksClear), 1002);
    }

    @Override
    public void openChildTickets() {
        // Opens related tickets for this display id with the literal title "Child Tickets". The
        // result returns with code 1003.
        startActivityForResult(RelatedTicketsActivity.getStartIntent(getContext(), displayId, "Child Tickets"), 1003);

    }

    @Override
    public void openTimeLogs() {
        // The result returns with code 1004 and can trigger a submit in onTimeEntryResult.
        startActivityForResult(TimeLogsActivity.getStartIntent(getContext(), CIModule.TICKETS, displayId), 1004);
    }

    /**
     * The adapter is always cleared first, so repeated calls replace the list. An empty list
     * leaves the sheet in its current state; a non-empty one expands it.
     */
    @Override
    public void showAdditionalActions(@NonNull List<AdditionalAction> actions) {
        actionsAdapter.clearItems();
        if (!actions.isEmpty()) {
            actionsAdapter.addItems(actions);
            expandBottomSheet();
        }
    }

    @Override
    public void onFormFieldValueChanged(@NonNull FormFieldModel fieldModel) {
        // Each rendered field view registers this fragment as its change listener in
        // renderFormFields, so every edit reaches the presenter here.
        presenter.onFormFieldValueChanged(fieldModel);
    }

    @Override
    public void onDiscardRequested() {
        notifyPresenterDiscardRequested();
    }

    @Override
    public void onAttachmentsAdded(@NonNull List<AttachmentInfo> attachmentInfoList) {
        // Only the first entry's type is checked. A list starting with an inline attachment
        // schedules one scroll 500 ms later; an empty list, or one whose first entry is not
        // inline, does nothing.
        if (attachmentInfoList.size() > 0 && attachmentInfoList.get(0) instanceof InlineAttachmentInfo) {
            // Scroll to the attachment holder after a short delay
            scrollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.scrollToView(svFormFieldRoot, vgFormAttachmentHolder);
                }
            }, 500);
        }
    }

    @OnClick
    @SuppressWarnings("unused")
    public void onSelectATemplateClicked() {
        // Template selection is decided by the presenter, which may answer with
        // openTemplateChooser.
        presenter.onSelectTemplateClicked();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (null != actionsAdapter) {
            // The position indexes the adapter's items, and the item is cast to AdditionalAction
            // before reaching the presenter.
            presenter.onAdditionalActionSelected((AdditionalAction) actionsAdapter.getItem(position));
        }
    }

    @OnClick
    public void onClickHeaderContainer() {
        // Only the collapsed state expands the sheet. Any other state, including expanded, hidden
        // or settling, collapses it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * A null bundle leaves every field at its default. Then isTicketCreate is false and displayId
     * is null, so checkRequiredArguments requests a close.
     */
    private void restoreArguments(@Nullable Bundle arguments) {
        if (arguments != null) {
            isTicketCreate = arguments.getBoolean("EXTRA_KEY_IS_TICKET_CREATE");
            displayId = arguments.getString("EXTRA_KEY_DISPLAY_ID");
            String portalName = arguments.getString("EXTRA_KEY_PORTAL", null);
            // An absent portal key gives null. An unknown name would make Portal.valueOf throw
            // IllegalArgumentException.
            portal = portalName != null ? Portal.valueOf(portalName) : null;
            requester = arguments.getParcelable("EXTRA_KEY_REQUESTER");
            subject = arguments.getString("EXTRA_KEY_SUBJECT");
            ticketFieldHolders = TicketHolderStore.getInstance().getTicketFieldHolders();
            // The store is cleared right after reading, so a second restore, or a second fragment
            // created without a new edit factory call, sees a null list.
            TicketHolderStore.getInstance().setTicketFieldHolders(null);
            statusToBeUpdated = arguments.getString("EXTRA_KEY_STATUS_TO_BE_UPDATED");
            isBulkTicketClose = arguments.getBoolean("EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE", false);
            isUpdatedPropertiesWithoutApiCall = arguments.getBoolean("EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL");
            additionalActions = arguments.getParcelableArrayList("EXTRA_KEY_ADDITIONAL_ACTIONS");
            // Normalised to an empty list so later isEmpty calls need no null check.
            additionalActions = additionalActions == null ? new ArrayList<>() : additionalActions;
            notificationAction = arguments.getString("notificationAction", null);
            assetToAssociate = arguments.getParcelable("key_asset_to_associate");
        }
    }

    /**
     * Create mode needs none of these values. Example: in edit mode, if the store was already
     * cleared, ticketFieldHolders is null, so the host is asked to close even when displayId and
     * portal are present.
     */
    private void checkRequiredArguments() {
        if (!isTicketCreate && (displayId == null || portal == null || ticketFieldHolders == null)) {
            listener.onCloseRequested();
        }
    }

    /**
     * Returns the screen to a blank state: no template row, no form, no progress, sheet hidden and
     * default menu flags.
     */
    private void resetViews() {
        vgSelectATemplate.setVisibility(View.GONE);
        svFormFieldRoot.setVisibility(View.GONE);
        vgFormFieldHolder.removeAllViews();
        pbProgress.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        isAttachVisible = false;
        isAttachEnabled = true;
        isSubmitVisible = false;
        isProgressVisible = false;
        invalidateOptionsMenu2();
        // Removes any attachment fragment already registered under the tag, such as one the child
        // fragment manager restored, so addAttachmentFragment does not stack a second one.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment attachmentFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_ATTACHMENT");
        if (attachmentFragment != null) {
            fragmentTransaction.remove(attachmentFragment);
        }
        // commitAllowingStateLoss lets the transaction commit even after state was saved, without
        // throwing; the change is simply not kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes this fragment as the attachment listener, so onAttachmentsAdded and
     * onDiscardRequested come back here. The sheet is expanded when the arguments supplied
     * actions.
     */
    private void addAttachmentFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        attachmentFragment = FSAttachmentFragment.newInstance(this);
        fragmentTransaction.add(R.id.form_attachment_holder, attachmentFragment, "FRAGMENT_TAG_ATTACHMENT");
        fragmentTransaction.commitAllowingStateLoss();
        if (!additionalActions.isEmpty()) {
            expandBottomSheet();
        }
    }

    /**
     * Does nothing while the fragment is detached from an activity. Otherwise it causes
     * onPrepareOptionsMenu to run again.
     */
    private void invalidateOptionsMenu2() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void notifyPresenterBack() {
        presenter.onBackPressed();
    }

    private void notifyPresenterActivityCreated() {
        presenter.onActivityCreated();
    }

    private void notifyPresenterStarted() {
        presenter.onStarted();
    }

    /**
     * A LinkedHashMap keeps the incoming map's iteration order, and views are added to the holder
     * in that order. Entries with a null key or model, and models with no matching view type, are
     * skipped. Existing children of the holder are not removed here; clearFormFields and
     * resetViews do that.
     */
    private void renderFormFields(@Nullable Map<String, FormFieldModel> formFieldModels) {
        svFormFieldRoot.setVisibility(View.VISIBLE);
        if (formFieldModels != null) {
            formFieldViews = new LinkedHashMap<>();
            for (Map.Entry<String, FormFieldModel> entry : formFieldModels.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    String fieldKey = entry.getKey();
                    FormFieldView formFieldView = createFormFieldView(entry.getValue());
                    if (formFieldView != null) {
                        // Hidden fields are still built and registered, so their models are
                        // included when the form is collected on submit.
                        if (entry.getValue().isHidden()) {
                            formFieldView.setVisibility(View.GONE);
                        }
                        formFieldView.setOnFormFieldValueChangeListener(this);
                        formFieldViews.put(fieldKey, formFieldView);
                    }
                }
            }
            for (FormFieldView view : formFieldViews.values()) {
                vgFormFieldHolder.addView(view);
            }
            // Focusing runs only after all views are in the holder, because it needs each view's
            // parent.
            if (!TextUtils.isEmpty(notificationAction)) {
                focusNotificationField();
            }
        }
    }

    /**
     * Substring match: a notification action such as "reply_description" contains the field name
     * "description", so that field is focused. Every field whose name matches gets the focus
     * request, in map order. Matching views are cast to FormFieldView2.
     */
    private void focusNotificationField() {
        for (FormFieldView formFieldView : formFieldViews.values()) {
            if (notificationAction.contains(formFieldView.getFormFieldModel().getFieldName())) {
                formFieldView.getParent().requestChildFocus(formFieldView, formFieldView);
                ((FormFieldView2) formFieldView).requestFieldFocus();
            }
        }
    }

    /**
     * Chooses a view by field name first, then by model type. For email, cc_emails and
     * config_item_ids, an unexpected model type returns null, and renderFormFields skips the
     * field. For department_id, an unexpected model type falls through to the dropdown, dynamic
     * and factory checks.
     */
    @Nullable
    private FormFieldView createFormFieldView(@NonNull FormFieldModel model) {
        if ("email".equals(model.getFieldName())) {
            if (model instanceof EmailFormFieldModel) {
                return new EmailFormFieldView(getContext(), model, null, this, portal);
            } else if (model instanceof FormTextFieldViewModel) {
                return new FormTextFieldView(getContext(), model, null);
            }
        } else if ("cc_emails".equals(model.getFieldName())) {
            if (model instanceof CcEmailFieldModel) {
                return new CcEmailFieldView(getContext(), model, null);
            } else if (model instanceof FormMultiAutoCompleteFieldModel) {
                return new FormMultiAutoCompleteFieldView(getContext(), model, null);
            }
        } else if ("config_item_ids".equals(model.getFieldName())) {
            // The asset field view needs an Activity, so no view is made while the fragment is
            // detached.
            if (getActivity() != null) {
                return new FormAssociatedAssetFieldView(getActivity(), model, null);
            }
        } else if ("department_id".equals(model.getFieldName()) && model instanceof DepartmentFieldModel) {
            return new DepartmentFieldView(getContext(), model, null);
        } else if ("department_id".equals(model.getFieldName()) && model instanceof DepartmentFormFieldModel) {
            return new DepartmentFormFieldView(getContext(), model, null);
        } else if (model instanceof DropDownField) {
            DropDownField dropDownField = (DropDownField) model;

            return new FormSelectableDropDownAutoCompleteFieldVew(getContext(), dropDownField, null);
        } else if ("DYNAMIC_FIELD".equals(model.getFieldType())) {
            return new FormDynamicFieldView(getContext(), model, null, getChildFragmentManager());
        } else {
            return FormFieldViewFactory.create(getContext(), getChildFragmentManager(), model, null);
        }
        return null;
    }

    private void attachFileModels(@NonNull List<Attachment2> fileModels) {
        for (Attachment2 fileModelItem : fileModels) {
            attachmentFragment.addAttachment(fileModelItem);
        }
    }

    /**
     * Nulls the map so every later presenter call becomes a no-op until fields are rendered again.
     * The scroll position is reset so the next form starts at the top.
     */
    private void clearFormFields() {
        formFieldViews = null;
        vgFormFieldHolder.removeAllViews();
        attachmentFragment.clearAttachments();
        svFormFieldRoot.scrollTo(0, 0);
        svFormFieldRoot.setVisibility(View.GONE);
    }

    private void openAttachments() {
        attachmentFragment.openAttachmentChooser();
    }

    /**
     * The keyboard is hidden and focus cleared before the models are collected. The collected map
     * is null if no fields are rendered.
     */
    private void submitForm() {
        ViewUtils.hideKeyboard(getActivity());
        if (vgFormFieldHolder != null) {
            vgFormFieldHolder.clearFocus();
        }
        presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
    }

    /**
     * Removes any chooser already under the tag before adding a new one in the same transaction,
     * so at most one chooser is present. It reports its choice through onTemplateChosen.
     */
    private void showTemplateChooser(@NonNull CIModule ciModule, @NonNull FormTemplateInfo info) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_TEMPLATE_CHOOSER");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.add(
                FormTemplateChooserFragment.newInstance(ciModule, info, this::onTemplateChosen),
                "FRAGMENT_TAG_TEMPLATE_CHOOSER"
        );
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onTemplateChosen(@NonNull FormTemplate formTemplate) {
        presenter.onTemplateSelected(formTemplate);
    }

    private void notifyPresenterDiscardRequested() {
        presenter.onDiscardRequested();
    }

    /**
     * Only a RESULT_OK with data reaches the presenter. The customer may still be null if the
     * extra is absent.
     */
    private void onNewCustomerResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Agent2 customer = data.getParcelableExtra(AddNewCustomerActivity.EXTRA_KEY_NEW_CUSTOMER);
            presenter.onNewRequesterAdded(customer);
        }
    }

    /**
     * Replaces the email model's requester list with a one-entry list holding the given customer,
     * then pushes the model back into the view. It expects the email view's model to be an
     * EmailFormFieldModel.
     */
    private void updateEmailField(@Nullable Agent2 customer) {
        if (formFieldViews != null && formFieldViews.containsKey("email")) {
            FormFieldView emailFieldView = formFieldViews.get("email");
            if (emailFieldView != null && emailFieldView.getFormFieldModel() != null) {
                EmailFormFieldModel emailFormFieldModel = (EmailFormFieldModel) emailFieldView.getFormFieldModel();
                List<Agent2> customers = new ArrayList<>();
                customers.add(customer);
                emailFormFieldModel.setRequesters(customers);
                emailFieldView.updateFormFieldModel(emailFormFieldModel);
            }
        }
    }

    /**
     * Returns null while no fields are rendered; otherwise the current model of each view, keyed
     * and ordered as rendered, hidden fields included.
     */
    @Nullable
    private Map<String, FormFieldModel> collectFormFieldModels() {
        Map<String, FormFieldModel> result = null;
        if (formFieldViews != null) {
            result = new LinkedHashMap<>();
            for (Map.Entry<String, FormFieldView> entry : formFieldViews.entrySet()) {
                String fieldKey = entry.getKey();
                FormFieldView formFieldView = entry.getValue();
                if (fieldKey != null && formFieldView != null) {
                    result.put(fieldKey, formFieldView.getFormFieldModel());
                }
            }
        }
        return result;
    }

    @Nullable
    private FormFieldModel getFormFieldModelByKey(@NonNull String fieldKey) {
        // Returns null for an unknown key or when nothing is rendered.
        return formFieldViews != null && formFieldViews.containsKey(fieldKey) ? formFieldViews.get(fieldKey).getFormFieldModel() : null;
    }

    /**
     * Iterates the rendered views rather than the incoming map, so keys with no view are ignored
     * and views with no incoming model are untouched. Visibility is not changed here.
     */
    private void applyFormFieldModels(@NonNull Map<String, FormFieldModel> fieldModels) {
        if (formFieldViews != null) {
            for (Map.Entry<String, FormFieldView> entry : formFieldViews.entrySet()) {
                String fieldKey = entry.getKey();
                FormFieldView formFieldView = entry.getValue();
                if (fieldKey != null && formFieldView != null) {
                    FormFieldModel formFieldModel = fieldModels.get(fieldKey);
                    if (formFieldModel != null) {
                        formFieldView.updateFormFieldModel(formFieldModel);
                    }
                }
            }
        }
    }

    /**
     * An unknown key is ignored. Visibility follows the model's hidden flag, so a field can be
     * hidden or shown again after rendering.
     */
    private void updateFormField(@NonNull String fieldKey, @NonNull FormFieldModel fieldModel) {
        if (formFieldViews != null && formFieldViews.containsKey(fieldKey)) {
            FormFieldView formFieldView = formFieldViews.get(fieldKey);
            formFieldView.updateFormFieldModel(fieldModel);
            if (fieldModel.isHidden()) {
                formFieldView.setVisibility(View.GONE);
            } else {
                formFieldView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Expects the responder view's model to be a FormNestedLevelModel. It sets the groups and
     * default group on that existing model, then reapplies it so the view refreshes.
     */
    private void updateResponderField(@Nullable List<DropDownItem> ticketGroupModels, @Nullable String defaultTicketGroupId) {
        if (formFieldViews != null && formFieldViews.containsKey("responder_id")) {
            FormFieldView responderFieldView = formFieldViews.get("responder_id");
            if (responderFieldView != null && responderFieldView.getFormFieldModel() != null) {
                FormNestedLevelModel responderFieldNestedLevelModel = (FormNestedLevelModel) responderFieldView.getFormFieldModel();
                responderFieldNestedLevelModel.setTicketGroups(ticketGroupModels);
                responderFieldNestedLevelModel.setDefaultTicketGroupId(defaultTicketGroupId);
                responderFieldView.updateFormFieldModel(responderFieldNestedLevelModel);
            }
        }
    }

    /**
     * The view is scrolled into sight with each error, so when several errors are set in a row the
     * last one decides the scroll position.
     */
    private void showFieldError(@NonNull String fieldKey, @NonNull String errorMsg) {
        if (formFieldViews != null && formFieldViews.containsKey(fieldKey)) {
            FormFieldView formFieldView = formFieldViews.get(fieldKey);
            if (formFieldView != null) {
                formFieldView.setError(errorMsg);
                ViewUtils.scrollToView(svFormFieldRoot, formFieldView);
            }
        }
    }

    /**
     * Passing null removes the error from every rendered view.
     */
    private void clearErrors() {
        if (formFieldViews != null) {
            for (FormFieldView formFieldView : formFieldViews.values()) {
                if (formFieldView != null) {
                    formFieldView.setError(null);
                }
            }
        }
    }

    /**
     * Each field's current model gets its editable flag changed and is then handed back to its
     * view so the view redraws. A missing email or subject field is skipped on its own.
     */
    private void updateEmailAndSubjectFields(boolean isEmailEditable, boolean isSubjectEditable) {
        if (formFieldViews != null) {
            if (formFieldViews.containsKey("email")) {
                FormFieldView formFieldView = formFieldViews.get("email");
                if (formFieldView != null && formFieldView.getFormFieldModel() != null) {
                    FormFieldModel formFieldModel = formFieldView.getFormFieldModel();
                    formFieldModel.setEditable(isEmailEditable);
                    formFieldView.updateFormFieldModel(formFieldModel);
                }
            }
            if (formFieldViews.containsKey("subject")) {
                FormFieldView formFieldView = formFieldViews.get("subject");
                if (formFieldView != null && formFieldView.getFormFieldModel() != null) {
                    FormFieldModel formFieldModel = formFieldView.getFormFieldModel();
                    formFieldModel.setEditable(isSubjectEditable);
                    formFieldView.updateFormFieldModel(formFieldModel);
                }
            }
        }
    }

    /**
     * The positive button runs onDiscardCancelled, which goes on to presenter.onDiscardConfirmed.
     * The negative button has no handler, so it just closes the dialog.
     */
    private void showDiscardDialog() {
        showAlertDialog(getString(R.string.common_ui_discard_title),
                getString(R.string.common_ui_discard_description),
                getString(R.string.common_ui_yes).toUpperCase(),
                this::onDiscardCancelled,
                getString(R.string.common_ui_no).toUpperCase(),
                null, false);
    }

    private void onDiscardCancelled(View v) {
        presenter.onDiscardConfirmed();
    }

    /**
     * Sets up the actions list with a vertical divider and the initial actions from the arguments.
     * It then obtains the bottom sheet behaviour and installs a callback that updates the icon and
     * ends hideability.
     */
    private void setupViews() {

        LinearLayoutManager llmLayoutManager = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(llmLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                llmLayoutManager.getOrientation());
        rvOptions.addItemDecoration(mDividerItemDecoration);
        rvOptions.setAdapter(actionsAdapter);
        // Item clicks reach onItemClick, which maps the position to an AdditionalAction for the
        // presenter.
        actionsAdapter.setOnItemClickListener(this::onItemClick);
        actionsAdapter.clearItems();
        actionsAdapter.addItems(additionalActions);
        bottomSheetBehavior = BottomSheetBehavior.from(vgBottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed shows the expand-less icon; every other state, including expanded and
                // hidden, shows expand-more.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    iv_expandCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_white_24dp));
                } else {
                    iv_expandCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_more_white_24dp));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // After any slide the sheet is no longer hideable, so once dragged it cannot be
                // dragged back to the hidden state resetViews set.
                bottomSheetBehavior.setHideable(false);
            }
        });

    }

    private void expandBottomSheet() {
        // Called from addAttachmentFragment and showAdditionalActions, and only when there is at
        // least one action.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A missing extra defaults to true. So a RESULT_OK with data but no flag submits the form,
     * while a cancelled result or missing data does nothing.
     */
    private void onTaskListResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTaskListClear = data.getBooleanExtra("EXTRA_KEY_IS_ALL_TASKS_CLEAR", true);
            if (isTaskListClear) {
                presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
            }
        }
    }

    /**
     * Submits again only when every child ticket is reported closed; an absent flag counts as
     * closed.
     */
    private void onChildTicketResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isAllChildTicketClose = data.getBooleanExtra("EXTRA_KEY_IS_ALL_CHILD_TICKET_CLOSED", true);
            if (isAllChildTicketClose) {
                presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
            }
        }
    }

    /**
     * Submits again when a time entry is reported present; an absent flag counts as present.
     */
    private void onTimeEntryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTimeEntryPresent = data.getBooleanExtra("EXTRA_KEY_IS_TIME_ENTRY_PRESENT", true);
            if (isTimeEntryPresent) {
                presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
            }
        }
    }

    /**
     * Same title, text and buttons as showDiscardDialog, but shown for back navigation. Confirming
     * calls onDiscardConfirmed and the negative button has no handler.
     */
    private void showBackDiscardDialog() {
        showAlertDialog(getString(R.string.common_ui_discard_title),
                getString(R.string.common_ui_discard_description),
                getString(R.string.common_ui_yes).toUpperCase(),
                this::onDiscardConfirmed,
                getString(R.string.common_ui_no).toUpperCase(),
                null, false);
    }

    private void onDiscardConfirmed(View v) {
        presenter.onDiscardConfirmed();
    }

    /**
     * The host activity must implement this; onAttach rejects any other host. The fragment sends
     * saved tickets, loaded fields, submit requests and close requests here instead of acting on
     * them itself.
     */
    public interface TicketCreateEditFragmentListener {
        void onTicketSaved(@NonNull Ticket ticket);

        void onFormFieldsLoaded(@NonNull List<FormFieldDomainModel> ticketFormFieldDomainModelList);

        void onSubmitRequested();

        void onCloseRequested();
    }
}
