/*
 * Shows one ticket's description and conversations in a RecyclerView, and turns the calls of its
 * TicketFormView presenter into screens, sheets and toasts. onCreate reads the arguments, then
 * builds the component and injects the fields. onCreateView attaches the presenter and asks it to
 * load the ticket. showDetail builds the conversation adapter, runs any pending notification
 * action once, and passes the ticket to a TicketDetailHost. Row taps arrive in two ways: as
 * EventBus events while the fragment is started, and as adapter listener calls.
 * TicketDetailActivity reads getTicketDetailAction to build its options sheet and calls back
 * onActionSelected; forms launched for a result reload the ticket when they report success.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.args.UserItem;
import app.base2.BaseFragment;
import app.bottomsheet.BottomSheetContainer;
import app.error.MessageException;
import app.intents.IntentHelper;
import app.template.TemplateRenderer;
import app.ticket.common.TicketDraft;
import app.ticket.detail.TicketDetailHost;
import app.ticket.detail.TicketDetailView;
import app.ui.TicketFormView;
import app.user.navigation.SystemUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketWatcherActivity;
import com.talnero.helpdesk.ui.user.timeentry.activity.AddEditTimeEntryActivity;
import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2Activity;
import com.talnero.helpdesk.v2.ui.ticket.scenario.view.activity.TicketCyraTiaActivity;
import account.Option;
import account.ModuleType2;
import lantarix.LantaRixArgs;
import lantarix.LantaRixContract;
import cyratia.TicketCyraTiaArgs;
import ticket.viewmodel.TicketDueDateViewModel;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketConversationAdapter;

import language.FsPirateLanguage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import assets.RequestedItemArgs;
import events.SummaryMoreActionsEvent;
import kotlin.Pair;
import ticket.content.TicketUtils;
import ticket.summary.AddEditSummaryArgs;
import ticket.viewmodel.SummaryState;
import ticket.summary.contract.TicketSummaryEditContract;
import ticket.viewmodel.RequestedItemViewModel;
import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketDetailAction;
import ticket.viewmodel.TicketDetailViewModel;
import ticket.viewmodel.TicketListItemViewModel;
import ticket.viewmodel.TicketRequestedItemDetail;
import ticketmodel.TaskHolder;
import ticketmodel.UserHolder;

/**
 * Overview tab of a ticket's detail screen: the ticket's details in one list. Its component is
 * created from the six arguments of newInstance, under the DetailComponent of the ticket id. The
 * ticket's description heads the list and its conversations follow.
 */
public class TicketDetailOverviewFragment extends BaseFragment implements TicketDetailView,
        TicketConversationAdapter.WebResourceInterceptor, TicketConversationAdapter.ConversationListener,
        TicketRequestedItemDetailFragment.OnRequestedItemListener {

    /**
     * Bundle keys shared by newInstance and readArguments; the notification action instead uses
     * the literal key "notificationAction" in both places, so those two literals must stay equal.
     */
    private static final String EXTRA_KEY_TICKET_ID = "EXTRA_KEY_TICKET_ID";
    private static final String EXTRA_KEY_TICKET_DUE_DATE = "EXTRA_KEY_TICKET_DUE_DATE";
    private static final String EXTRA_KEY_IS_FLAGGED = "EXTRA_KEY_IS_FLAGGED";
    private static final String EXTRA_KEY_IS_OUTBOUND_EMAIL = "EXTRA_KEY_IS_OUTBOUND_EMAIL";
    private static final String EXTRA_KEY_TICKET_UID = "EXTRA_KEY_TICKET_UID";
    private static final String EXTRA_KEY_IS_CREATOR_BLOCKED = "EXTRA_KEY_IS_CREATOR_BLOCKED";

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.vg_content_container)
    ViewGroup vgContentContainer;
    @BindView(R.id.rvTicketDetail)
    RecyclerView rvTicketDetail;
    @BindView(R.id.vg_progress_container)
    ViewGroup vgProgressContainer;

    /**
     * The same object goes to the host as the overview in showTicket; the activity reads its
     * approval, child-ticket, resolution-notes and asset actions from it to build its tabs.
     */
    @Inject
    TicketFormView presenter;
    /**
     * Registered here for row events and also given to the adapter, so rows and this fragment
     * share one bus.
     */
    @Inject
    EventBus eventBus;
    @Inject
    GetWebViewResourceResponseUseCase webViewResourceUseCase;
    @Inject
    User user;
    /**
     * Passed straight to the conversation adapter together with the user's type; the fragment
     * itself makes no other use of either.
     */
    @Inject
    FsPirateLanguage attachmentHelper;

    private Unbinder unbinder;
    /**
     * Rebuilt on every showDetail, so it is null until the first ticket arrives; only
     * showConversationsLoader and updateTicketDetail check for that.
     */
    private TicketConversationAdapter adapter;
    /** The summary editor; a saved summary reloads the ticket. */
    private final ActivityResultLauncher<AddEditSummaryArgs> summaryEditor = registerForActivityResult(
            new TicketSummaryEditContract(), updated -> {
                // These launchers are field initializers because AndroidX requires registration
                // before the fragment is created. A false result leaves the ticket as it is shown.
                if (updated) presenter.reloadTicket();
            });
    /** The move screen's workspace, group and agent: the ticket moves there. */
    private final ActivityResultLauncher<LantaRixArgs> lantaRixLauncher = registerForActivityResult(
            new LantaRixContract(), result -> presenter.moveTicket(result));
    /** The properties form; a saved edit reloads the ticket. */
    private final ActivityResultLauncher<Intent> ticketEditor = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The properties form, watchers, merge, scenarios and reply screens all use this
                // launcher: RESULT_OK from any of them reloads the ticket, and a cancel changes
                // nothing.
                if (result.getResultCode() == Activity.RESULT_OK) presenter.reloadTicket();
            });

    private String ticketId;
    private String ticketDueDate;
    private boolean isFlagged;
    private boolean isOutBoundEmail;
    private String ticketUID;
    private boolean isCreatorBlocked;
    /**
     * Taken from the arguments, consumed at most once in showDetail, and passed to the edit forms
     * until it has been cleared.
     */
    private String notificationAction;
    /**
     * Null until the presenter reports the allowed actions; while it is null, the activity's
     * options item does nothing.
     */
    private TicketDetailAction ticketDetailAction;
    /**
     * Null until showDetail runs; onTranslateClicked and hideDescription check for null before
     * using it.
     */
    private TicketDetailViewModel ticketDetail;

    /**
     * The host passes only the ticket id and the notification action, with null and false for the
     * rest. All seven values are read back in onCreate, and all except the notification action go
     * into the component.
     */
    public static TicketDetailOverviewFragment newInstance(String ticketId, String ticketDueDate, boolean isFlagged,
                                                           boolean isOutBoundEmail, String ticketUID, boolean isCreatorBlocked,
                                                           String notificationAction) {
        TicketDetailOverviewFragment fragment = new TicketDetailOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_TICKET_ID, ticketId);
        args.putString(EXTRA_KEY_TICKET_DUE_DATE, ticketDueDate);
        args.putBoolean(EXTRA_KEY_IS_FLAGGED, isFlagged);
        args.putBoolean(EXTRA_KEY_IS_OUTBOUND_EMAIL, isOutBoundEmail);
        args.putString(EXTRA_KEY_TICKET_UID, ticketUID);
        args.putBoolean(EXTRA_KEY_IS_CREATOR_BLOCKED, isCreatorBlocked);
        args.putString("notificationAction", notificationAction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.id.vg_content_container;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come first: the component is created from them.
        readArguments(getArguments());
        TalneRoApp.getInstance(getContext())
                .getHomeComponent()
                .getAuthBuilder()
                .create(ticketId)
                .ticketDetailOverviewBuilder()
                .create(ticketId, ticketDueDate, isFlagged, isOutBoundEmail, ticketUID, isCreatorBlocked)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_detail_overview, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvTicketDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.attachView(this);
        // attachView comes first, so the presenter already has this view to report to when the
        // load result arrives; the load is requested again on each view creation.
        presenter.loadTicket(ticketId);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The conversation's rows post their taps on the bus while the overview is shown.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        // Mirrors the register call in onStart. EventBus rejects a second register of the same
        // subscriber, so the two calls have to stay paired across stop and start.
        eventBus.unregister(this);
        super.onStop();
    }

    /** An attachment or document of the description or a conversation: opened, or downloaded first. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentClicked(UserHolder event) {
        // ThreadMode.MAIN delivers each of these handlers on the main thread, whichever thread
        // posted the event, so the presenter calls below start there.
        presenter.openAttachment(event.getUser());
    }

    /** A conversation's actions button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationActionsClicked(TaskHolder event) {
        presenter.onConversationActionsClicked(event.getTask());
    }

    /** The summary row's more-actions button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSummaryMoreActionsClicked(SummaryMoreActionsEvent event) {
        presenter.onSummaryMoreActionsClicked(event.getSummary());
    }

    @Override
    public void onDestroyView() {
        // The presenter attached in onCreateView is disposed together with the view, so a
        // recreated view attaches and loads again.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void showDetail(TicketDetailViewModel ticketDetailViewModel) {
        // Kept for the translate toggle and hideDescription. The adapter starts with an empty
        // list; later pages are added through showRemainingConversations.
        ticketDetail = ticketDetailViewModel;
        adapter = new TicketConversationAdapter(requireContext(), new ArrayList<>(), eventBus, user.getUserType(),
                ticketDetailViewModel.getFirstConversation(), this, this, attachmentHelper,
                ticketDetailViewModel.getApprovalDetail());
        // Requested items are optional; without them, the adapter keeps its own default for them.
        if (ticketDetailViewModel.getRequestedItems() != null) {
            adapter.setRequestedItems(ticketDetailViewModel.getRequestedItems());
        }
        // A notification's status or assign action opens the properties form once, on its field; its
        // reply and add-note actions open the reply screen.
        TicketUtils.TicketAction2 pushAction = "statusChange".equals(notificationAction) || "assignTo".equals(notificationAction)
                ? TicketUtils.TicketAction2.TICKET_PROPERTIES : "reply".equals(notificationAction) ? TicketUtils.TicketAction2.REPLY
                : "addNote".equals(notificationAction) || "addANote".equals(notificationAction) ? TicketUtils.TicketAction2.ADD_NOTE : null;
        // Example: an "assignTo" action maps to TICKET_PROPERTIES, and performAction runs once.
        // Any other or missing action gives null, and nothing is run.
        if (pushAction != null) {
            try {
                // The action is cleared only after this call returns, so a properties form opened
                // during the call still receives it.
                presenter.performAction(pushAction);
            } catch (MessageException e) {
                showMessage(e.getMessage());
            }
            // Cleared even when performAction threw, so a reload that calls showDetail again never
            // repeats the action; the activity's reload also rebuilds this tab with a null action.
            notificationAction = null;
        }
        rvTicketDetail.setAdapter(adapter);
        // Checked with instanceof because the host is optional here; TicketDetailActivity builds
        // its menu tabs only on its first showTicket call.
        if (getActivity() instanceof TicketDetailHost) {
            ((TicketDetailHost) getActivity()).showTicket(ticketDetailViewModel, presenter);
        }
    }

    @Override
    public void showRemainingConversations(List<TicketConversationViewModel> conversations, int remaining) {
        // Depends on the adapter built in showDetail. remaining is the count of conversations not
        // yet loaded; setting NONE ends the load-more row's spinner.
        adapter.setExtraItemCount(remaining);
        adapter.setLoadingType(TicketConversationAdapter.LoadingType.NONE);
        adapter.setConversations(conversations);
    }

    @Override
    public void onSummaryClicked() {
        // The ticket id must parse as a long, for example "1042" becomes 1042L; a non-numeric id
        // throws NumberFormatException here.
        summaryEditor.launch(new AddEditSummaryArgs(Long.parseLong(ticketId), AddEditSummaryArgs.Mode.Automatic.INSTANCE));
    }

    @Override
    public void onLoadMoreClicked() {
        // LOADING is set before the request, so repeated taps see a loading row;
        // showRemainingConversations or hideConversationsLoader sets NONE again.
        adapter.setLoadingType(TicketConversationAdapter.LoadingType.LOADING);
        presenter.loadMoreConversations();
    }

    @Override
    public void onRefreshRequested() {
        presenter.reloadTicket();
    }

    @Override
    public void onTranslateClicked() {
        if (ticketDetail != null) {
            // The description is the first conversation, so this toggles translation of the ticket
            // body itself.
            presenter.toggleTranslation(ticketDetail.getFirstConversation());
        }
    }

    /** A requested item's row: its detail opens in a sheet, loaded by the detail's own presenter. */
    @Override
    public void onRequestedItemSelected(int selectedIndex) {
        RequestedItemViewModel item = adapter.getRequestedItem(selectedIndex);
        // Copies the row's view model into the detail record, field by field in the constructor's
        // order; the ticket id must parse as a long, as in onSummaryClicked.
        TicketRequestedItemDetail requestedItem = new TicketRequestedItemDetail.TicketRequestedItemDetailAgent(item.getCost(),
                item.getQuantity(), item.isCostVisible(), item.isQuantityVisible(), item.getName(), item.getIconUrl(),
                item.getStage(), item.getRequestedItemId());
        openRequestedItem(new RequestedItemArgs(requestedItem, Long.parseLong(ticketId)));
    }

    @Override
    public void onConversationTranslateClicked(TicketConversationViewModel viewModel) {
        presenter.toggleTranslation(viewModel);
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Resource requests from the conversations' web views are answered by the presenter, not
        // by this fragment.
        return presenter.interceptRequest(request);
    }

    @Override
    public void onTicketDetailAction(TicketDetailAction ticketDetailAction) {
        this.ticketDetailAction = ticketDetailAction;
        // Makes the activity rebuild its options menu now that the allowed actions are known.
        requireActivity().invalidateOptionsMenu();
    }

    /** The actions that the server allows on the shown ticket, once loaded. */
    public TicketDetailAction getTicketDetailAction() {
        return ticketDetailAction;
    }

    /** An entry of the detail's action menu, chosen in its options sheet. */
    public void onActionSelected(TicketUtils.TicketAction2 action) {
        try {
            // Called from TicketDetailActivity.onSelected with TicketAction2.valueOf of the option
            // id; an action the presenter rejects becomes a toast.
            presenter.performAction(action);
        } catch (MessageException e) {
            showMessage(e.getMessage());
        }
    }

    @Override
    public void showCloseConfirmation() {
        // Shown on the child fragment manager, so the dialog belongs to this fragment; confirming
        // calls onCloseConfirmed.
        TicketCloseConfirmationDialogFragment.newInstance(1, false, notifyRequester -> presenter.onCloseConfirmed())
                .show(getChildFragmentManager(), "TICKET_CLOSE_CONFIRMATION_TAG");
    }

    @Override
    public void showMandatoryFieldsError() {
        showMessage(getString(R.string.mandatory_fields_missing_error));
    }

    @Override
    public void showInfo(String message) {
        showMessage(message);
    }

    @Override
    public void onTicketUpdated(String message, boolean closeScreen) {
        // The cast assumes TicketDetailActivity is the host. It sets RESULT_OK with the updated
        // flag, and finishes when closeScreen is true.
        showMessage(message);
        ((TicketDetailActivity) requireActivity()).onTicketUpdated(closeScreen);
    }

    @Override
    public void showWatchers(String ticketId, List<UserItem> agents) {
        ticketEditor.launch(TicketWatcherActivity.createIntent(requireContext(), ticketId, new ArrayList<>(agents)));
    }

    @Override
    public void showMergeTickets(ArrayList tickets) {
        ticketEditor.launch(TicketMergeActivity.createIntent(requireContext(), tickets));
    }

    @Override
    public void showAddTime(String ticketId) {
        // Started without a result callback, so returning from the time entry screen does not
        // reload the ticket.
        startActivity(AddEditTimeEntryActivity.createIntent(requireContext(), ModuleType2.TICKETS, ticketId, true, null));
    }

    @Override
    public void showLantaRix(LantaRixArgs args) {
        // The chosen workspace, group and agent come back through lantaRixLauncher, which passes
        // them to moveTicket.
        lantaRixLauncher.launch(args);
    }

    @Override
    public void showScenarios(TicketCyraTiaArgs args) {
        ticketEditor.launch(TicketCyraTiaActivity.Companion.createIntent(requireContext(), args));
    }

    @Override
    public void showDueDates(List<TicketDueDateViewModel> dueDates) {
        // The chosen option and date go to updateDueBy. The dialog is handed its container before
        // show, so it has the container it lives in.
        TicketDueDateDialogFragment dueDateFragment = TicketDueDateDialogFragment.newInstance(dueDates,
                (option, dueDate) -> presenter.updateDueBy(option, dueDate));
        BottomSheetContainer container = BottomSheetContainer.newInstance(dueDateFragment);
        dueDateFragment.setDialog(container);
        container.show(getChildFragmentManager(), "TICKET_DUE_DATE_TAG");
    }

    @Override
    public void shareTicket(String url, String subject) {
        SystemUtils.shareText(requireContext(), url, subject);
    }

    @Override
    public void showLoading() {
        // The ticket, progress and attachment loaders all share this one overlay: if two of them
        // overlap, the first hide clears it for both.
        vgProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vgProgressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showAttachmentStatus(String status) {
        showMessage(status);
    }

    @Override
    public void close() {
        // Finishes the whole detail activity, not only this tab; closeScreen does the same.
        requireActivity().finish();
    }

    @Override
    public void closeScreen() {
        close();
    }

    /**
     * From here to hideEmptyView, the overrides have empty bodies: this view shows a single
     * ticket, so these list calls change nothing.
     */
    @Override
    public void removeTicket(int position) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void setActionsVisible(boolean visible, boolean enabled) {
    }

    @Override
    public void showTickets(List tickets) {
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
    }

    @Override
    public void onResult(Pair result) {
    }

    @Override
    public void updateTicket(int position, TicketListItemViewModel ticketListItemViewModel) {
    }

    @Override
    public void clearTickets() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void addTickets(List tickets, String cursor) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void hideConversationsLoader() {
        // A page that came, or failed, ends the load-more row's loading: it can be tapped again.
        adapter.setLoadingType(TicketConversationAdapter.LoadingType.NONE);
    }

    @Override
    public void showAttachmentLoader() {
        showLoading();
    }

    @Override
    public void hideAttachmentLoader() {
        hideLoading();
    }

    @Override
    public void openAttachment(String fileName, String url) {
        // The file name serves as both the download's title and its description; the authorization
        // settings string goes in between.
        IntentHelper.INSTANCE.downloadFile(requireActivity(), url, fileName,
                getString(R.string.using_authorization_settings), fileName);
    }

    @Override
    public void openDownloadedAttachment(long downloadId) {
        SystemUtils.openDownload(getContext(), downloadId);
    }

    @Override
    public void navigateToAgentPortal(String ticketId) {
        // A requester-portal load that the server sends to the agent portal: nothing in this version
        // opens the agent portal's detail from here.
    }

    @Override
    public void openEditTicketDetails(TicketDetailsAgent ticket, List fields, UserItem userItem, String statusToBeUpdated,
                                      List additionalActions, Long workspaceId, boolean readOnly) {
        // The approval status is passed as the string of its numeric value, or as null when the
        // ticket has none.
        String approvalStatus = ticket.getApprovalStatus() != null ? String.valueOf(ticket.getApprovalStatus().getValue()) : null;
        // The agent portal is fixed here, while openEditTicket takes the portal from the response;
        // both return through ticketEditor.
        ticketEditor.launch(TicketCreateEditActivity.createIntent(requireContext(), String.valueOf(ticket.getDisplayId()),
                Portal.AGENT_PORTAL, ticket.getType(), userItem, ticket.getSubject(), new ArrayList<>(ticket.getTags()), fields,
                statusToBeUpdated, false, approvalStatus, additionalActions, notificationAction, workspaceId));
    }

    @Override
    public void showTicketHeader(String ticketId, boolean readOnly) {
        // Uses the same "#id" format the activity sets as its title in onCreate.
        requireActivity().setTitle("#" + ticketId);
    }

    @Override
    public void showTicketId(String ticketId) {
        // The new detail screen is started before this one finishes, so Back skips the ticket that
        // was shown before.
        startActivity(TicketDetailActivity.createIntent(requireContext(), ticketId));
        close();
    }

    @Override
    public void showPortalName(String portalName) {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Without a support action bar, the portal name is not shown anywhere.
            actionBar.setSubtitle(portalName);
        }
    }

    /** The reply, forward or note screen on the draft; a sent one reloads the ticket. */
    @Override
    public void showReplyScreen(TicketDraft draft) {
        ticketEditor.launch(TicketResponse2Activity.Companion.newIntent(requireContext(), draft));
    }

    @Override
    public void showConversationActions(TicketConversationViewModel conversation, List<Option> actions) {
        // The conversation is captured in the callback, so the chosen option goes to the presenter
        // with the row it was opened from.
        SelvoLinBottomSheetDialogFragment sheet = SelvoLinBottomSheetDialogFragment.newInstance(
                TemplateRenderer.INSTANCE.render(getString(R.string.select_action)), actions,
                option -> presenter.onConversationActionSelected(conversation, option), null, false, false);
        sheet.show(getChildFragmentManager(), "CONVERSATION_ACTIONS_TAG");
    }

    @Override
    public void showSummaryActions(SummaryState.SummaryData summary, List<Option> actions) {
        SelvoLinBottomSheetDialogFragment sheet = SelvoLinBottomSheetDialogFragment.newInstance(
                TemplateRenderer.INSTANCE.render(getString(R.string.select_action)), actions,
                option -> presenter.onSummaryActionSelected(summary, option), null, false, false);
        sheet.show(getChildFragmentManager(), "SUMMARY_ACTIONS_TAG");
    }

    @Override
    public void openSummaryEditor(AddEditSummaryArgs args) {
        summaryEditor.launch(args);
    }

    @Override
    public void showConversationsLoader() {
        // Guarded because this can be called before showDetail has built the adapter.
        if (adapter != null) {
            adapter.setLoadingType(TicketConversationAdapter.LoadingType.LOADING);
        }
    }

    /** The shown description loses its body or its attachments, as the ticket's business rules say. */
    @Override
    public void hideDescription(boolean hideDescription, boolean hideAttachments) {
        // Edits the shown description's view model in place. Example: hideAttachments alone keeps
        // the body, but empties the attachment list and clears its flag.
        TicketConversationViewModel description = ticketDetail == null ? null : ticketDetail.getFirstConversation();
        if (description != null) {
            if (hideDescription) {
                description.setBodyHtml(null);
            }
            if (hideAttachments) {
                description.setAttachments(new ArrayList<>());
                description.setHasAttachments(false);
            }
        }
    }

    @Override
    public void updateTicketDetail(TicketDetailViewModel ticketDetailViewModel) {
        // Replaces the held detail and tells the adapter its overview changed; the adapter itself
        // is not rebuilt.
        ticketDetail = ticketDetailViewModel;
        if (adapter != null) {
            adapter.notifyOverviewChanged();
        }
    }

    @Override
    public void refresh() {
        presenter.reloadTicket();
    }

    @Override
    public void openEditTicket(TicketDetailResponse ticketDetailResponse, UserItem userItem, String statusToBeUpdated,
                               List additionalActions, Long workspaceId) {
        Ticket ticket = ticketDetailResponse.getHelpdeskTicket();
        // Built from the older response model: the portal, type and form fields come from the
        // response, and the approval status is passed as it is.
        ticketEditor.launch(TicketCreateEditActivity.createIntent(requireContext(), ticket.getDisplayId(),
                ticketDetailResponse.getTicketPortal(), ticket.getTicketType(), userItem, ticket.getSubject(),
                new ArrayList<>(ticket.getTags()), ticketDetailResponse.getTicketFormFields(), statusToBeUpdated, false,
                ticket.getApprovalStatus(), additionalActions, notificationAction, workspaceId));
    }

    @Override
    public void openRequestedItem(RequestedItemArgs requestedItemArgs) {
        // This fragment is the item listener. The sheet goes on the child fragment manager, and
        // the detail is handed its container before show.
        TicketRequestedItemDetailFragment detailFragment = TicketRequestedItemDetailFragment.Companion.newInstance(
                requestedItemArgs, this);
        BottomSheetContainer container = BottomSheetContainer.newInstance(detailFragment);
        detailFragment.setBottomSheetDialog(container);
        container.show(getChildFragmentManager(), "REQUESTED_ITEM_DETAIL_FRAGMENT_TAG");
    }

    private void readArguments(Bundle args) {
        // With no arguments, every field keeps its default, null or false, and the component is
        // then created with a null ticket id.
        if (args != null) {
            ticketId = args.getString(EXTRA_KEY_TICKET_ID);
            ticketDueDate = args.getString(EXTRA_KEY_TICKET_DUE_DATE);
            isFlagged = args.getBoolean(EXTRA_KEY_IS_FLAGGED);
            isOutBoundEmail = args.getBoolean(EXTRA_KEY_IS_OUTBOUND_EMAIL);
            ticketUID = args.getString(EXTRA_KEY_TICKET_UID);
            isCreatorBlocked = args.getBoolean(EXTRA_KEY_IS_CREATOR_BLOCKED);
            notificationAction = args.getString("notificationAction");
        }
    }
}
