/*
 * Shows the approvals of one ticket or change and passes the user's actions on them to a
 * presenter. The static factories store the arguments, and onCreate reads them back, checks them
 * and builds an injector chosen by module type. onCreateView only builds a view when a presenter
 * is present, then attaches this fragment as the presenter's view. Row actions arrive as EventBus
 * events only between onStart and onStop, and are forwarded to the presenter. Approve and reject
 * go through a remark bottom sheet: the status and item are kept in pendingStatus until the reason
 * comes back, then sent to the presenter. Reloads go through requestData, and changes notify the
 * optional ApprovalCallback.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import account.ModuleType2;
import account.Option;
import approval.bottomsheet.model.ApproveRejectArgs;
import approval.ApprovalActionData;
import approval.ApprovalRemarkTranslateClickedEvent;
import approval.model.ModuleApprovalItemViewModel;
import app.view6.SolutionView;
import taldeza.ApproveRejectBottomSheetFragment;
import approvalstate.ApprovalPendingStatus;
import approvalview.ModuleApprovalView;
import app.base2.BaseFragment;
import app.bottomsheet.BottomSheetContainer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.approval.injector.ModuleApprovalFragmentInjector;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import app.text.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.adapter.ModuleApprovalAdapter;

import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ModuleApprovalFragment extends BaseFragment implements ModuleApprovalView,
        RequestCabSelectionFragment.SelectionListener, RequestTicketApprovalFragment.ApprovalListener,
        ApproveRejectBottomSheetFragment.ApproveRejectBottomSheetFragmentListener {

    /**
     * Record id from the arguments; when it is null, finishIfInvalid finishes the activity.
     */
    private String moduleId;
    /**
     * Used only for TICKETS, where it also picks the ticket component; a null or empty value with
     * TICKETS finishes the activity.
     */
    private String ticketSessionId;
    /**
     * Selects the parent component in startDataLoad; only TICKETS and CHANGES build an injector.
     */
    private ModuleType2 module;
    /**
     * Read with a default of false when the key is absent, and passed into the component factory.
     */
    private boolean moduleOpen;
    /**
     * Held only in memory, not in the arguments Bundle, so an instance rebuilt from its arguments
     * alone has a null callback; every use here checks for null.
     */
    private ApprovalCallback callback;
    private String workspaceId;
    /**
     * Set when the remark sheet opens and read when the reason arrives; it is not cleared
     * afterwards, so it keeps the last status and item until another sheet replaces them.
     */
    private ApprovalPendingStatus pendingStatus;

    /**
     * Created in setupRecyclerView, so the methods that use it assume onCreateView has run.
     */
    private ModuleApprovalAdapter adapter;
    private LinearLayoutManager layoutManager;

    private Unbinder unbinder;

    @BindView(R.id.approval_tab_container)
    ConstraintLayout approvalTabContainer;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.pd_progress)
    ProgressBar pdProgress;

    /**
     * Not assigned in this class; ModuleApprovalFragmentAccessor sets it. While it is null,
     * onCreateView returns no view and onActivityCreated does nothing.
     */
    SolutionView presenter;
    @BindView(R.id.rv_approvals)
    FSRecyclerView rvApprovals;
    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    /**
     * Set through the accessor as well; the same bus is handed to the adapter, and this fragment
     * is registered on it only from onStart to onStop.
     */
    EventBus lifecycleManager;

    /**
     * Hides the empty view and drops the rows, so stale items and the empty message are not shown
     * while a reload is pending.
     */
    private void resetList() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        adapter.clearItems();
    }

    /**
     * Finishes the host activity instead of throwing or returning a flag, so onCreate must check
     * isFinishing afterwards. Example: TICKETS with ticketSessionId "" finishes the activity,
     * while CHANGES with a null session id passes.
     */
    private void finishIfInvalid() {
        if ((module == null || moduleId == null || (module == ModuleType2.TICKETS &&
                StringUtils.isNullOrEmpty(ticketSessionId))) && getActivity() != null) {
            getActivity().finish();
        }
    }

    // Tickets and changes provide the approval component from different parent components
    private void startDataLoad() {
        // Built after readArguments because the module, ids and moduleOpen all feed the factory.
        ModuleApprovalFragmentInjector component;
        if (module == ModuleType2.TICKETS) {
            component = TalneRoApp.getAppComponent(requireContext())
                    .getTicketComponent(ticketSessionId, moduleId)
                    .moduleApprovalComponentFactory()
                    .create(module, moduleId, workspaceId, moduleOpen);
        } else if (module == ModuleType2.CHANGES) {
            component = TalneRoApp.getAppComponent(requireContext()).getChangeComponent()
                    .moduleApprovalComponentFactory()
                    .create(module, moduleId, workspaceId, moduleOpen);
        } else {
            // Reached only when finishIfInvalid did not finish, so a non-null module of any other
            // type ends onCreate with this exception.
            throw new IllegalArgumentException("Module not supported");
        }
        // Runs in onCreate, before onCreateView checks the presenter.
        component.inject(this);
    }

    /**
     * Keys must match storeArguments; a null Bundle leaves every field null or false, which
     * finishIfInvalid then rejects.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            module = arguments.getParcelable("EXTRA_KEY_MODULE");
            moduleId = arguments.getString("EXTRA_KEY_MODULE_ID");
            ticketSessionId = arguments.getString("EXTRA_KEY_TICKET_SESSION_ID");
            moduleOpen = arguments.getBoolean("EXTRA_KEY_IS_MODULE_NOT_DELETED_OR_CLOSED_OR_RESOLVED", false);
            workspaceId = arguments.getString("EXTRA_KEY_WORKSPACE_ID");
        }
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views, and before resetList, which
     * needs the adapter.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        rvApprovals.setLayoutManager(layoutManager);
        // The adapter receives the same EventBus that delivers onApprovalAdapterEvent.
        adapter = new ModuleApprovalAdapter(lifecycleManager);
        FSErrorView emptyView = new FSErrorView(getContext(), 2131231259, "",
                getString(2131886224));
        // The empty view is registered with the list and also placed in vgEmptyViewContainer,
        // whose visibility showEmptyState, showLoadingState and resetList switch.
        rvApprovals.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);

        rvApprovals.setAdapter(adapter);
    }

    /**
     * Does nothing when no sheet was opened, or when the pending status is neither APPROVED nor
     * REJECTED.
     */
    private void dispatchApprovalAction(String reason) {
        if (pendingStatus != null) {
            switch (pendingStatus.getStatus()) {
                case APPROVED:
                    presenter.approveApproval(pendingStatus.getItem(), reason);
                    break;
                case REJECTED:
                    presenter.rejectApproval(pendingStatus.getItem(), reason);
                    break;
            }
        }
    }

    /**
     * Offers send reminder first, then cancel, each only when the item's flag allows it; with
     * neither flag, no sheet is shown.
     */
    private void showMoreOptions(ModuleApprovalItemViewModel approvalItemViewModel) {
        List<Option> options = new ArrayList<>();

        if (approvalItemViewModel.isShowSendReminderAction()) {
            // The option's value is the enum name, here "SEND_REMINDER", which reaches the
            // presenter inside the chosen Option.
            options.add(new Option(getString(2131886194), ApprovalOption.SEND_REMINDER.toString()));
        }

        if (approvalItemViewModel.isShowCancelAction()) {
            options.add(new Option(getString(2131886763), ApprovalOption.CANCEL.toString()));
        }

        if (!options.isEmpty()) {
            String tag = "FRAGMENT_TAG_APPROVAL_OPTION_CHOOSER";
            // Uses the fragment's own manager; removing an earlier chooser with the same tag
            // inside the transaction that shows the new one leaves at most one on screen.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment alreadyFragment = fragmentManager.findFragmentByTag(tag);
            if (alreadyFragment != null) {
                ft.remove(alreadyFragment);
            }

            // The lambda captures the item, so the chosen option is forwarded together with the
            // row it came from.
            SelvoLinBottomSheetDialogFragment
                    .newInstance(getString(2131886237), options, selectedOption -> onOptionChosen(approvalItemViewModel, selectedOption), null, false, false)
                    .show(ft, tag);
        }
    }

    private void showRemarkDialog(UpdateApprovalStatus updateApprovalStatus, ModuleApprovalItemViewModel item) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_APPROVAL_REMARK");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ApproveRejectArgs approvalRemarkArgs = new ApproveRejectArgs(updateApprovalStatus);
        // Stored before the sheet is shown, so onReasonEntered can find the status and item later.
        pendingStatus = new ApprovalPendingStatus(updateApprovalStatus, item);
        DialogFragment approvalRemarkDialog = ApproveRejectBottomSheetFragment.Companion.newInstance(approvalRemarkArgs);
        // Not cancelable, so the sheet can only close through its own actions.
        approvalRemarkDialog.setCancelable(false);
        approvalRemarkDialog.show(ft, "FRAGMENT_TAG_APPROVAL_REMARK");
    }

    private void onOptionChosen(ModuleApprovalItemViewModel approvalItemViewModel, Option option) {
        presenter.onApprovalOptionSelected(approvalItemViewModel, option);
    }

    /**
     * Every reload here goes through this one presenter call.
     */
    private void requestData() {
        presenter.reloadApprovals();
    }

    /**
     * Public entry for the host screen, passing the stored workspace id.
     */
    public void requestApproval() {
        presenter.openRequestApproval(workspaceId);
    }

    @Override
    public void onRejectClicked(ModuleApprovalItemViewModel item) {
        // Called back through the view interface; onApprovalAdapterEvent forwards row clicks to
        // the presenter methods of the same name.
        showRemarkDialog(UpdateApprovalStatus.REJECTED, item);
    }

    @Override
    public void onApproveClicked(ModuleApprovalItemViewModel item) {
        showRemarkDialog(UpdateApprovalStatus.APPROVED, item);
    }

    @Override
    public void onItemsChanged(List items) {
        adapter.notifyItemsChanged(items);
    }

    @Override
    public void onRetryClicked() {
        requestData();
    }

    /**
     * Reloads and notifies the callback whatever the success flag says.
     */
    @Override
    public void onSelectionFinished(boolean success) {
        requestData();
        if (callback != null) {
            callback.onApprovalsUpdated();
        }
    }

    @Override
    public void onMoreOptionsClicked(ModuleApprovalItemViewModel item) {
        showMoreOptions(item);
    }

    @Override
    public void showLoadingState() {
        // Within this class, only showEmptyState hides the progress bar again.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pdProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReasonEntered(String reason) {
        // Arrives from the remark sheet's listener interface and uses the stored pendingStatus.
        dispatchApprovalAction(reason);
    }

    @Override
    public void onErrorOccurred() {
        showMessageDialog(null, getString(2131886142), false);
    }

    @Override
    public void showRequestApprovalAction(String label) {
    }

    @Override
    public void showEmptyState() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pdProgress.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return 2131296791;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    /**
     * Clears the list before reloading, so old rows do not linger while the new load runs.
     */
    @Override
    public void onApprovalChanged() {
        resetList();
        requestData();
        if (callback != null) {
            callback.onApprovalsUpdated();
        }
    }

    /**
     * Notifies the host only; the list itself is not reloaded here.
     */
    @Override
    public void onApprovalRequested() {
        if (callback != null) {
            callback.onApprovalsUpdated();
        }
    }

    @Override
    public void hideRequestApprovalAction() {
    }

    @Override
    public void onItemsLoaded(List items) {
        adapter.setItems(items);
    }

    @Override
    public void showCabSelection(String approvalRequestId, RequestApprovalStageInfo requestApprovalStageInfo) {
        // Shown through the activity's manager, with this fragment as listener, so the result
        // comes back through onSelectionFinished.
        RequestCabSelectionFragment fragment = RequestCabSelectionFragment.newInstance(approvalRequestId, requestApprovalStageInfo, this);
        fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void showSnackbar(int message) {
        new SnackbarBuilder(vgRoot, getString(message))
                .build()
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            return;
        }
        // Only non-agents request data here; for agents the parallel approvals access check runs
        // first.
        if (presenter.isUserAgent()) {
            presenter.checkParallelApprovalsAccess();
        } else {
            requestData();
        }
    }

    /**
     * Delivered on the main thread and only while registered; actions other than these three are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalAdapterEvent(ApprovalActionData actionData) {
        switch (actionData.getAction()) {
            case APPROVE_CLICKED:
                presenter.onApproveClicked(actionData.getPayload());
                break;
            case REJECT_CLICKED:
                presenter.onRejectClicked(actionData.getPayload());
                break;
            case MORE_OPTION_CLICKED:
                presenter.onMoreOptionsClicked(actionData.getPayload());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Validates the arguments before the injector is built; if the activity is finishing, the
        // presenter stays null and the lifecycle methods below skip their work.
        readArguments(getArguments());
        finishIfInvalid();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        startDataLoad();
    }

    /**
     * Returns no view when the injector did not supply a presenter. Otherwise it binds, sets up
     * the list and resets it before attachView, so presenter callbacks find the adapter ready.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (presenter == null) {
            return null;
        }
        View view = inflater.inflate(2131493051, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        resetList();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds only when a presenter exists, matching onCreateView, which binds only in that
        // case.
        if (presenter != null) {
            presenter.detachView();
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleApprovalRemarkTranslateClickedEvent(ApprovalRemarkTranslateClickedEvent event) {
        // Passes the approval id, remark index and remark view model through unchanged.
        presenter.onRemarkTranslateClicked(event.getApprovalId(), event.getRemarkIndex(), event.getRemarkVM());
    }

    @Override
    public void onStart() {
        // Start and stop tracking run before the super call, and bus registration runs after it.
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        if (lifecycleManager != null) {
            lifecycleManager.register(this);
        }
    }

    @Override
    public void onStop() {
        ViewEventTracker.trackFragmentStop(this);
        super.onStop();
        if (lifecycleManager != null) {
            lifecycleManager.unregister(this);
        }
    }

    @Override
    public void onRefresh(Boolean parallelApprovalsAccess) {
        requestData();
    }

    /**
     * Passes no ticket session id, so a TICKETS fragment created this way fails finishIfInvalid;
     * the value named ticketDisplayId is stored as the module id.
     */
    public static ModuleApprovalFragment newInstance(ModuleType2 moduleType2, String ticketDisplayId, boolean isModuleOpen, String activityAction, ApprovalCallback callback, String workspaceId) {
        ModuleApprovalFragment fragment = new ModuleApprovalFragment();
        fragment.storeArguments(moduleType2, ticketDisplayId, null, isModuleOpen, activityAction, callback, workspaceId);
        return fragment;
    }

    /**
     * Variant for tickets, which need the session id to pass validation and to find the ticket
     * component.
     */
    public static ModuleApprovalFragment newInstanceWithTicketSession(ModuleType2 moduleType2, String ticketId, String ticketSessionId, boolean isModuleOpen, String activityAction, ApprovalCallback callback, String workspaceId) {
        ModuleApprovalFragment fragment = new ModuleApprovalFragment();
        fragment.storeArguments(moduleType2, ticketId, ticketSessionId, isModuleOpen, activityAction, callback, workspaceId);
        return fragment;
    }

    protected void storeArguments(ModuleType2 module, String moduleId, String ticketSessionId, boolean moduleOpen, String activityAction, ApprovalCallback callback, String workspaceId) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_KEY_MODULE", module);
        arguments.putString("EXTRA_KEY_MODULE_ID", moduleId);
        arguments.putString("EXTRA_KEY_TICKET_SESSION_ID", ticketSessionId);
        arguments.putBoolean("EXTRA_KEY_IS_MODULE_NOT_DELETED_OR_CLOSED_OR_RESOLVED", moduleOpen);
        // Stored under a key that readArguments does not read.
        arguments.putString("notificationAction", activityAction);
        arguments.putString("EXTRA_KEY_WORKSPACE_ID", workspaceId);
        // The callback stays on this instance rather than in the Bundle.
        this.callback = callback;
        setArguments(arguments);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void showRequestApproval(String requestId, RequestApprovalStageInfo requestApprovalStageInfo, String workEmail) {
        // Replaces any earlier request sheet with the same tag in the transaction that shows the
        // new one.
        String tag = "FRAGMENT_TAG_REQUEST_APPROVAL";
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        RequestTicketApprovalFragment requestTicketApprovalFragment = RequestTicketApprovalFragment.newInstance(getContext(),
                requestId,
                requestApprovalStageInfo,
                this,
                workEmail);
        // The child fragment gets a reference to its locked container, and this fragment is its
        // ApprovalListener.
        BottomSheetContainer bottomSheetDialog = BottomSheetContainer.newLockedInstance(requestTicketApprovalFragment);
        requestTicketApprovalFragment.setBottomSheet(bottomSheetDialog);
        bottomSheetDialog.show(fragmentTransaction, tag);
    }

    /**
     * Told after an approval change, a CAB selection finishes, or an approval request completes.
     */
    public interface ApprovalCallback {
        void onApprovalsUpdated();
    }

    /**
     * Enum names serve as the option values built in showMoreOptions.
     */
    public enum ApprovalOption {
        SEND_REMINDER,
        CANCEL
    }

}
