/*
 * Shows one change's overview: the description in a WebView, its attachments, and its planning
 * items as rows. Everything else the presenters load is passed on to the hosting activity, which
 * must implement ChangeDetailOverviewListener. onCreate reads the display id from the arguments
 * and uses it to scope the injected presenters. Each view lifecycle binds the views, attaches both
 * presenters, and loads the change once the activity exists. The presenters then call back through
 * the view-contract methods, which fill the bound views or hand results to the listener.
 * Activities started for a result report back through onActivityResult, which hands each flag to a
 * presenter.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import app.action.model.FieldActionProvider;

import ticket.attachment.Attachment2;

import app.base2.BaseFragment;

import change.ChangeDetailViewModel;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;

import presentation.contract.ChangeDetailViewContract;
import presentation.contract.ChangePlanningView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.ui.common.view.FSAttachmentView;
import com.talnero.helpdesk.ui.user.change.activity.ChangePlanEditActivity;
import com.talnero.helpdesk.ui.user.change.customview.ChangePlanItemView;
import com.talnero.helpdesk.ui.user.ticket.fragment.AssociatedTicketsFragment;

import app.form.ChangeWindowViewModel;
import account.Option;
import change.ChangeCLStatusViewModel;
import app.intents.IntentHelper;
import app.locale.LocaleUtils;
import app.change.create.ChangeDetailPresenter;
import app.login.contract.GoogleLoginView;
import ui.card.SnackbarBuilder;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;
import app.user.navigation.ViewUtils;
import app.user.navigation.SystemUtils;
import webview.WebViewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the view for both injected presenters and as the listener for every ChangePlanItemView
 * it creates, so taps on a plan row come back here and go on to changePlanPresenter.
 */
public class ChangeDetailOverviewFragment extends BaseFragment implements ChangeDetailViewContract, ChangePlanningView, ChangePlanItemView.Listener {

    /**
     * onActivityResult matches on these request codes and on the literal codes 1003 to 1007, so
     * every code must stay distinct from the others.
     */
    private static final int REQUEST_STORAGE_CODE = 1001;
    private static final int REQUEST_UPDATE_CHANGE_DETAILS = 1002;
    private static final int REQUEST_UPDATE_PLAN_DETAILS = 1009;

    /**
     * ButterKnife fills these in onCreateView and unbind sets them to null in onDestroyView, so
     * they may only be touched between those two calls.
     */
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.vg_content_container)
    ViewGroup vgContentContainer;
    @BindView(R.id.wv_description)
    WebView wvDescription;
    @BindView(R.id.vg_attachment_container)
    ViewGroup vgAttachmentContainer;
    @BindView(R.id.vg_attachments_holder)
    ViewGroup vgAttachmentsHolder;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.vg_plan_holder)
    ViewGroup vgPlanHolder;

    /**
     * Built by the change-detail component that onCreate creates for changeDisplayId; attached in
     * onCreateView and disposed in onDestroyView.
     */
    @Inject
    ChangeDetailPresenter changeDetailPresenter;
    @Inject
    GoogleLoginView changePlanPresenter;

    private Unbinder unbinder;
    /**
     * Set in onAttach; every forwarding callback dereferences it without a null check.
     */
    private ChangeDetailOverviewListener listener;
    /**
     * Used only by the first load in onActivityCreated; reloadChange passes null instead.
     */
    private String notificationAction;

    /**
     * Plan rows keyed by plan type string. A second plan with the same key replaces the map entry,
     * while both rows stay in vgPlanHolder.
     */
    private Map<String, ChangePlanItemView> planViews = new HashMap<>();

    /**
     * Holds the attachment the user last tapped while the permission activity runs. It is never
     * cleared, so a later grant downloads whatever was tapped last.
     */
    private Attachment2 pendingAttachment;
    private List statuses;
    /**
     * The change last bound. isInAllowedSet reads its planning, so a read-only showPlanning before
     * the first showFormDetails would hit a null here.
     */
    private ChangeDetailViewModel changeDetail;

    private String changeDisplayId;

    // Web links in the description open outside the app
    private WebViewClient webViewClient = new WebViewClient() {
        // Every resource the description page requests goes through the presenter; returning null
        // lets the WebView load that resource itself.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return changeDetailPresenter.interceptRequest(request);
        }

        // Only http and https URLs are handed to the system and consumed by returning true. A null
        // URL or any other scheme returns false, so the WebView handles it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                SystemUtils.openUrl(getContext(), url);
                return true;
            }
            return false;
        }
    };


    /**
     * Both values go into the arguments bundle so they survive fragment re-creation; onCreate
     * reads them back through restoreArguments.
     */
    public static ChangeDetailOverviewFragment newInstance(String changeDisplayId, String notificationAction) {
        ChangeDetailOverviewFragment fragment = new ChangeDetailOverviewFragment();
        fragment.putDisplayArguments(changeDisplayId, notificationAction);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutResId() {
        return 2131296791;
    }

    /**
     * Fails at once with ClassCastException when the host does not implement the listener, since
     * most callbacks below forward to it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof ChangeDetailOverviewListener) {
            this.listener = (ChangeDetailOverviewListener) activity;
        } else {
            throw new ClassCastException("Activity must implement ChangeDetailOverviewFragmentListener.");
        }
    }

    /**
     * Arguments are restored before injection because the component is created for
     * changeDisplayId. When the id is missing the activity is asked to finish, but injection still
     * runs with a null id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restoreArguments(getArguments());
        finishIfMissingId();

        TalneRoApp.getInstance(getContext())
                .getUserComponent()
                .getChangeDetailComponentFactory()
                .create(changeDisplayId)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_detail_overview, container, false);
        // Binding must come before setupWebView and resetViews, which both touch bound views. The
        // presenters are attached last so their callbacks find them.
        unbinder = ButterKnife.bind(this, view);
        setupWebView();
        resetViews();
        changeDetailPresenter.attachView(this);
        changePlanPresenter.attachView(this);
        return view;
    }

    /**
     * Loading waits until the activity exists, by which point onCreateView has bound the views and
     * attached the presenters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchChangeDetail(notificationAction);
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view field, so the presenters are disposed here too, and
        // onCreateView attaches them again.
        unbinder.unbind();
        changeDetailPresenter.dispose();
        changePlanPresenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ViewEventTracker.trackFragmentStop(this);
        super.onStop();
    }

    /**
     * Each handler checks the result code and the extras itself; a request code that matches no
     * case is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_STORAGE_CODE:
                handlePermissionResult(resultCode, data);
                break;
            case REQUEST_UPDATE_CHANGE_DETAILS:
                handleChangeEditedResult(resultCode, data);
                break;
            case 1003:
                handleCisChanged(resultCode, data);
                break;
            case 1004:
                handleTaskUpdatedResult(resultCode, data);
                break;
            case 1005:
                handleTicketsUpdated(resultCode, data);
                break;
            case 1006:
                handleCisSaved(resultCode, data);
                break;
            case 1007:
                onDetailRefreshResult(resultCode, data);
                break;
            case REQUEST_UPDATE_PLAN_DETAILS:
                handlePlanEditedResult(resultCode, data);
                break;
        }
    }

    /**
     * Presenter callback for a loaded change; showChangeDetail binds the views before it hands
     * over the planning.
     */
    @Override
    public void showFormDetails(ChangeDetailViewModel changeDetailViewModel, boolean isEditActionVisible, boolean isDeleteActionVisible, boolean isCloseActionVisible, String userName, FieldActionProvider.ActionFieldProperty fieldProperty) {
        showChangeDetail(changeDetailViewModel, isEditActionVisible, isDeleteActionVisible, isCloseActionVisible, userName, fieldProperty);
    }

    /**
     * Rebuilds the plan rows from scratch; clearing first keeps repeated loads from stacking
     * duplicate rows in vgPlanHolder.
     */
    @Override
    public void showPlanning(ChangePlanningViewModel changePlanningViewModel, boolean canEdit) {
        clearPlans();
        addPlanViews(changePlanningViewModel, canEdit);
    }

    /**
     * The raw list is stored and passed to the listener unchanged.
     */
    @Override
    public void showStatuses(List list) {
        statuses = list;
        listener.onStatusesLoaded(list);
    }

    @Override
    public void showMaintenanceWindows(List list) {
        listener.onMaintenanceWindowsLoaded(list);
    }

    @Override
    public void showActions(List list) {
        // An empty list is not forwarded, so the listener keeps whatever actions it had.
        if (!list.isEmpty()) {
            listener.onActionsLoaded(list);
        }
    }

    /**
     * Shows a progress dialog with no title and the same message that showWaitDialog uses;
     * dismissProgressDialog and hideWaitDialog both close it.
     */
    @Override
    public void showSavingDialog() {
        showProgressDialog(null, getString(R.string.str_action_success), false);
    }

    @Override
    public void showWaitDialog() {
        showProgressDialog(null, getString(R.string.str_action_success), false);
    }

    /**
     * The string resource goes through TemplateRenderer before it is shown.
     */
    @Override
    public void showDiscardingToast() {
        Toast.makeText(getContext(), TemplateRenderer.INSTANCE.render(getString(R.string.str_discarding_changes)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the inline progress bar is hidden; a progress dialog needs dismissProgressDialog or
     * hideWaitDialog.
     */
    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showCoachMark() {
        listener.onCoachMarkRequested();
    }

    @Override
    public void onAddNoteAction(String displayId) {
        listener.onAddNoteAction(displayId);
    }

    @Override
    public void onStatusChangeAction(String action) {
        listener.onStatusChangeAction(action);
    }

    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCustomFields(Map metadata) {
        listener.onCustomFieldsLoaded(metadata);
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void reloadChange() {
        // Reloads without a notification action, so fetchChangeDetail takes the reloadChange path.
        fetchChangeDetail(null);
    }

    @Override
    public void showMaintenanceWindowError() {
        listener.onMaintenanceWindowError();
    }

    /**
     * IntentHelper gets the file name twice, together with the file-downloaded message.
     */
    @Override
    public void downloadFile(String fileName, String url) {
        IntentHelper.INSTANCE.downloadFile(getActivity(), url, fileName, getString(R.string.file_downloaded), fileName);
    }

    @Override
    public void hideWaitDialog() {
        hideProgressDialog();
    }

    @Override
    public void openDownload(long downloadId) {
        IntentHelper.INSTANCE.openDownload(getContext(), downloadId);
    }

    /**
     * The snackbar is anchored on vgRoot, so this only works while the views are bound.
     */
    @Override
    public void showMessage(String message) {
        new SnackbarBuilder(vgRoot, message)
                .build()
                .show();
    }

    @Override
    public void close() {
        listener.onCloseRequested();
    }

    /**
     * The updated model is not applied to the existing row. If a row exists for its plan type the
     * whole change reloads; if none exists the update is dropped.
     */
    @Override
    public void updatePlanItem(ChangePlanItemViewModel changePlanItemViewModel) {
        ChangePlanItemView changePlanItemView = planViews.get(changePlanItemViewModel.getPlanTypeStr());

        if (changePlanItemView != null) {
            reloadChange();
        }
    }

    /**
     * The editor's result returns under REQUEST_UPDATE_PLAN_DETAILS and ends in
     * handlePlanEditedResult.
     */
    @Override
    public void openPlanEditor(String changeId, ChangePlanItemViewModel model) {
        Intent intent = ChangePlanEditActivity.newIntent(getContext(), changeId, model);
        startActivityForResult(intent, REQUEST_UPDATE_PLAN_DETAILS);
    }

    /**
     * Reached both from plan rows and from the description attachment views through
     * onAttachmentClick.
     */
    @Override
    public void onAttachmentSelected(Attachment2 attachment) {
        setPendingAttachment(attachment);
    }

    @Override
    public void onEditRequested(ChangePlanItemViewModel changePlanItemViewModel) {
        changePlanPresenter.editPlan(changePlanItemViewModel);
    }

    /**
     * Deleting takes a round trip. The presenter asks for confirmation through confirmPlanDelete,
     * the dialog's delete button calls removePlan, and removePlan calls deletePlan.
     */
    @Override
    public void onDeleteRequested(ChangePlanItemViewModel changePlanItemViewModel) {
        changePlanPresenter.confirmDeletePlan(changePlanItemViewModel);
    }

    @Override
    public void confirmPlanDelete(ChangePlanItemViewModel changePlanItemViewModel) {
        showPlanRemoveConfirmation(changePlanItemViewModel);
    }

    /**
     * Hands a maintenance window chosen elsewhere to the detail presenter to map.
     */
    public void handleSelectedFile(ChangeWindowViewModel changeWindowViewModel) {
        changeDetailPresenter.mapMaintenanceWindow(changeWindowViewModel);
    }

    /**
     * Reloads only the maintenance windows, not the whole change.
     */
    public void reloadDetail() {
        changeDetailPresenter.reloadMaintenanceWindows();
    }

    /**
     * Every new view hierarchy starts with the content hidden until bindChangeDetail shows it.
     * Rows from an earlier view are dropped so planViews holds no detached views.
     */
    private void resetViews() {
        vgContentContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        planViews.clear();
        vgPlanHolder.removeAllViews();
    }

    /**
     * Like every result handler below, this one ignores cancelled results and missing data. A
     * missing extra reads as false and is still passed to the presenter.
     */
    private void handleTaskUpdatedResult(int resultCode ,Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isProjectTaskUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TASK_UPDATED", false);
            changeDetailPresenter.onTasksUpdated(isProjectTaskUpdated);
        }
    }

    /**
     * The extra key comes from AssociatedTicketsFragment, so both sides use the same name.
     */
    private void handleTicketsUpdated(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isProjectTicketsUpdated = data.getBooleanExtra(AssociatedTicketsFragment.getKEY_IS_ASSOCIATED_TICKETS_UPDATED(), false);
            changeDetailPresenter.onTicketsUpdated(isProjectTicketsUpdated);
        }
    }

    /**
     * Reads the same extra as handleCisChanged; request code 1006 sends it to onCisSaved, while
     * 1003 sends it to onCisChanged.
     */
    private void handleCisSaved(int resultCode ,Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isCiUpdated = data.getBooleanExtra("EXTRA_KEY_IS_CIS_UPDATED", false);
            changeDetailPresenter.onCisSaved(isCiUpdated);
        }
    }

    /**
     * The updated plan may be absent from the intent; getParcelableExtra then returns null, which
     * is passed on as is.
     */
    private void handlePlanEditedResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isRiskEdited = data.getBooleanExtra("EXTRA_KEY_IS_PLAN_EDITED_SUCCESSFULLY", false);
            ChangePlanItemViewModel updatedPlanDetails = data.getParcelableExtra("EXTRA_KEY_UPDATED_PLAN");
           changePlanPresenter.onPlanEdited(isRiskEdited, updatedPlanDetails);
        }
    }

    private void handleChangeEditedResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isChangeDetailUpdated = data.getBooleanExtra("EXTRA_KEY_IS_CHANGE_EDITED_SUCCESSFULLY", false);
            changeDetailPresenter.onChangeEdited(isChangeDetailUpdated);
        }
    }

    /**
     * A transparent background lets the layout behind show through. Wide viewport plus overview
     * mode fits wide content to the screen, with pinch zoom and no on-screen controls. JavaScript
     * is on, and content and file access are off; these lines run after WebViewUtils.configure, so
     * they win over anything it set.
     */
    private void setupWebView() {
        wvDescription.setBackgroundColor(Color.TRANSPARENT);
        wvDescription.setWebViewClient(webViewClient);

        WebViewUtils.configure(wvDescription);
        WebSettings settings = wvDescription.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
    }

    /**
     * Returns true only when the plan type is in the planning's locked fields; a null set counts
     * as not locked.
     */
    private boolean isInAllowedSet(String planningOption) {
        HashSet<String> allowed = changeDetail.getPlanning().getLockedFields();
        return allowed != null ? allowed.contains(planningOption) : false;
    }

    /**
     * The download waits for the permission step, so the attachment is kept until that finishes.
     */
    private void setPendingAttachment(Attachment2 attachment) {
        pendingAttachment = attachment;
        requestStoragePermission();
    }

    /**
     * The description is wrapped by ViewUtils.buildHtml with a heading and a text direction from
     * the user's locale. It is loaded with no base URL, so relative links have nothing to resolve
     * against.
     */
    private void bindChangeDetail(ChangeDetailViewModel changeDetail, boolean isEditActionVisible) {
        this.changeDetail = changeDetail;

        vgContentContainer.setVisibility(View.VISIBLE);
        listener.onDetailBound(changeDetail, changeDetail.getChangeWindowMeta(), changeDetail.getBrMaintenanceWindowAction(), isEditActionVisible);
        wvDescription.loadDataWithBaseURL(null, ViewUtils.buildHtml(
                getString(R.string.ticket_detail_description),
                "",
                LocaleUtils.directionOf(TalneRoApp.getInstance(getContext()).getUserLocale()),
                changeDetail.getDescriptionHtml()),
                "text/html",
                "utf-8",
                null);

        // Emptied first so a rebind replaces the attachment views instead of appending to them; a
        // null or empty list hides the container.
        vgAttachmentsHolder.removeAllViews();
        if (changeDetail.getAttachments() != null && changeDetail.getAttachments().size() > 0) {
            vgAttachmentContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < changeDetail.getAttachments().size(); i++) {
                // The attachment list is raw, so each element is cast; an element of another type
                // throws ClassCastException.
                Attachment2 attachment = (Attachment2) changeDetail.getAttachments().get(i);
                FSAttachmentView attachmentView = new FSAttachmentView(getContext(), attachment.getName(), attachment.getDisplaySize());
                attachmentView.setOnClickListener(v -> onAttachmentClick(attachment, v));

                vgAttachmentsHolder.addView(attachmentView);
            }
        } else {
            vgAttachmentContainer.setVisibility(View.GONE);
        }
    }

    private void onAttachmentClick(Attachment2 attachment, View v) {
        ViewEventTracker.onViewClick(v);
        onAttachmentSelected(attachment);
    }

    /**
     * The plan presenter is attached again before it gets the planning. The flag here is
     * isDeleteActionVisible from showChangeDetail.
     */
    private void updatePlanSummary(ChangePlanningViewModel planning, boolean isReadOnly) {
        changePlanPresenter.attachView(this);
        changePlanPresenter.setPlanning(planning, isReadOnly);
    }

    /**
     * Hidden plans get no row. Each row gets the same value for both of its flags: true only when
     * isReadOnly is true and the plan type is not locked. For example, isReadOnly true with a
     * locked type gives false, false, and isReadOnly false always gives false, false.
     */
    private void addPlanViews(ChangePlanningViewModel planning, boolean isReadOnly) {
        for (ChangePlanItemViewModel plan: planning.getPlanningDetails()) {
            if (!plan.isHidden()) {
                ChangePlanItemView changePlanItemView = new ChangePlanItemView(getContext(), plan, isReadOnly && !isInAllowedSet(plan.getPlanType()), isReadOnly && !isInAllowedSet(plan.getPlanType()), this);
                planViews.put(plan.getPlanTypeStr(), changePlanItemView);
                vgPlanHolder.addView(changePlanItemView);
            }
        }
    }

    /**
     * The delete button runs removePlan; the OK button has no handler.
     */
    private void showPlanRemoveConfirmation(ChangePlanItemViewModel planItemViewModel) {
        showAlertDialog(getString(R.string.str_delete_btn),
                getString(R.string.hierarchy_delete_all_confirmation) ,getString(R.string.str_delete).toUpperCase()
                , v -> removePlan(planItemViewModel, v) , getString(R.string.btn_ok).toUpperCase(), null, true);
    }

    private void removePlan(ChangePlanItemViewModel planItemViewModel, View v) {
        ViewEventTracker.onViewClick(v);
        changePlanPresenter.deletePlan(planItemViewModel);

    }

    private void fetchChangeDetail(String notificationAction) {
        // A null or empty action does a plain reload, and anything else goes to loadChangeWithAction.
        if (!TextUtils.isEmpty(notificationAction)) {
            changeDetailPresenter.loadChangeWithAction(notificationAction);
        } else {
            changeDetailPresenter.reloadChange();
        }
    }

    /**
     * notificationId is stored under the notificationAction key; restoreArguments reads both
     * values back under the same keys.
     */
    private void putDisplayArguments(String changeDisplayId, String notificationId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);
        args.putString("notificationAction", notificationId);
        setArguments(args);
    }

    /**
     * With no arguments both fields stay null, and finishIfMissingId then finishes the activity.
     */
    private void restoreArguments(Bundle args) {
        if (args != null) {
            this.changeDisplayId = args.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");
            this.notificationAction = args.getString("notificationAction");
        }
    }

    private void openAppSettings() {
        SystemUtils.openAppSettings(getContext());
    }

    /**
     * Acts only while attached to an activity; otherwise the fragment carries on with a null id.
     */
    private void finishIfMissingId() {
        if (changeDisplayId == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * From API 30 (VERSION_CODES.R) the download starts without asking. Below that the permission
     * activity is started, and its result arrives as REQUEST_STORAGE_CODE.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadPendingAttachment();
        } else {
            Intent permissionIntent = RequestUserPermissionActivity.createIntent(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startActivityForResult(permissionIntent, REQUEST_STORAGE_CODE);
        }
    }

    /**
     * The snackbar's action opens this app's system settings, where the user can grant the
     * permission.
     */
    private void showPermissionDeniedSnackbar() {
        new SnackbarBuilder(vgRoot, getString(R.string.permission_info))
                .setAction(getString(R.string.str_permission_settings).toUpperCase(), this::openAppSettings)
                .build()
                .show();
    }

    /**
     * Does nothing if no attachment was tapped. changePlanPresenter downloads both description and
     * plan attachments.
     */
    private void downloadPendingAttachment() {
        if (pendingAttachment != null) {
            changePlanPresenter.downloadAttachment(pendingAttachment);
        }
    }

    private void clearPlans() {
        planViews.clear();
        vgPlanHolder.removeAllViews();
    }

    /**
     * The order matters. bindChangeDetail sets changeDetail, which isInAllowedSet later reads,
     * before the planning goes to the presenter; the listener hears last.
     */
    private void showChangeDetail(ChangeDetailViewModel changeDetail, boolean isEditActionVisible, boolean isDeleteActionVisible, boolean isCloseActionVisible, String userName, FieldActionProvider.ActionFieldProperty fieldProperty) {
        bindChangeDetail(changeDetail, isEditActionVisible);
        updatePlanSummary(changeDetail.getPlanning(), isDeleteActionVisible);
        listener.onChangeDetailLoaded(changeDetail, isEditActionVisible, isDeleteActionVisible, isCloseActionVisible, userName, fieldProperty);
    }

    /**
     * Only the result code matters; the intent data is ignored.
     */
    private void onDetailRefreshResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            changeDetailPresenter.onDetailRefreshed();
        }
    }

    /**
     * A cancelled result or missing data does nothing: no download and no snackbar.
     */
    private void handlePermissionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false);

            if (isPermissionGranted) {
                downloadPendingAttachment();
            } else {
                showPermissionDeniedSnackbar();
            }
        }
    }

    private void handleCisChanged(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isCiUpdated = data.getBooleanExtra("EXTRA_KEY_IS_CIS_UPDATED", false);
            changeDetailPresenter.onCisChanged(isCiUpdated);
    }
}

    /**
     * Callbacks the host activity must implement; this fragment calls them with what its
     * presenters load and with the user's actions.
     */
    public static interface ChangeDetailOverviewListener {

        void onStatusesLoaded(List<ChangeCLStatusViewModel> statuses);

        void onCustomFieldsLoaded(Map<String, Object> customFields);

        void onStatusChangeAction(String action);

        void onMaintenanceWindowError();

        void onCoachMarkRequested();

        void onDetailBound(ChangeDetailViewModel changeDetailViewModel, ChangeWindowMeta changeWindowMeta, FieldActionProvider.ActionFieldProperty actions, boolean isEditActionVisible);

        void onAddNoteAction(String displayId);

        void onActionsLoaded(List<Option> actions);

        void onCloseRequested();

        void onMaintenanceWindowsLoaded(List<ChangeWindowViewModel> windows);

        void onChangeDetailLoaded(ChangeDetailViewModel changeDetail, boolean isEditActionVisible, boolean isDeleteActionVisible, boolean isCloseActionVisible, String activityId, FieldActionProvider.ActionFieldProperty actions);

    }
}
