/*
 * Shows one account's notifications, either unread only or all, in a paged list with date
 * sections. newInstance stores the account id and filter as arguments, onCreate reads them and
 * injects dependencies, and onCreateView binds the views, wires adapter callbacks to the
 * presenter, attaches this view and starts the first load. The presenter then drives the screen
 * through the AccountView methods, while unread counts and the mark-all-read action go up to the
 * host activity. The view is detached from the presenter when the fragment's view is destroyed.
 */
package com.talnero.helpdesk.ui.user.notifications.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.notifications.adapter.NotificationListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.account.AccountView;
import app.base2.BaseFragment;
import app.change.route.ChangeRoute;
import app.notification.NotificationViewModel;
import app.notifications.NotificationHelper;
import app.notifications.NotificationIntentFactory;
import app.notifications.NotificationUtils;
import app.pushnotification.PushNotificationListView;

/**
 * One tab of NotificationsListActivity: the notifications of one account, either unread only or
 * all, in date sections, loaded page by page.
 */
public class NotificationsListFragment extends BaseFragment implements AccountView {
    /**
     * Argument keys; newInstance writes them and onCreate reads them back, so both sides must use
     * the same keys.
     */
    private static final String ARG_ACCOUNT_ID = "accountId";
    private static final String ARG_READ_FILTER = "readFilter";

    /**
     * Stored as a Serializable argument; UNREAD makes every load ask for unread notifications
     * only, ALL asks for all of them.
     */
    public enum ReadFilterType {
        UNREAD,
        ALL
    }

    /**
     * Implemented by the host activity; the reference is held only between onAttach and onDetach.
     */
    public interface Listener {
        void setUnreadCount(long unreadCount);

        void showMarkAllRead();

        void hideMarkAllRead();

        void onNotificationRead();
    }

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.rv_notifications)
    FSRecyclerView recyclerView;
    @BindView(R.id.srl_notification)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.backtotop)
    FSBackToTopLayout backToTop;
    @BindView(R.id.vg_parent_empty_state)
    ViewGroup vgEmptyViewContainer;

    /**
     * Injected in onCreate, so these stay null until then.
     */
    @Inject
    NotificationListAdapter adapter;
    @Inject
    EventBus tracker;
    @Inject
    NotificationHelper notificationHelper;
    @Inject
    NotificationIntentFactory notificationIntentProvider;
    @Inject
    PushNotificationListView presenter;

    private Listener listener;
    private Unbinder unbinder;
    private String accountId;
    private ReadFilterType readFilterType;

    /**
     * Sets the arguments that onCreate reads; a fragment built with the plain constructor has no
     * arguments and fails in onCreate.
     */
    public static NotificationsListFragment newInstance(String accountId, ReadFilterType readFilterType) {
        NotificationsListFragment fragment = new NotificationsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_ID, accountId);
        args.putSerializable(ARG_READ_FILTER, readFilterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements Listener.
        listener = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments bundle, which Android keeps when it recreates the fragment, so
        // the tab keeps its account and filter.
        accountId = getArguments().getString(ARG_ACCOUNT_ID);
        readFilterType = (ReadFilterType) getArguments().getSerializable(ARG_READ_FILTER);
        TalneRoApp.get(getContext()).getUserComponent().notificationsListComponent().create().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields; every line below that touches a view depends on this.
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(vgEmptyViewContainer);
        recyclerView.setAdapter(adapter);
        // A tap reports the row position to the presenter, a load-more request fetches the next
        // page without refreshing, and a pull to refresh starts again from the first page.
        adapter.setOnItemClickListener((view, child, position) -> presenter.onNotificationViewed(position));
        adapter.setReadListener(presenter::deleteNotificationsFromDevice);
        adapter.setShowMoreListener(presenter::insertNotificationsAt);
        adapter.setLoadMoreListener(() -> loadNotifications(false));
        srlRefresh.setOnRefreshListener(() -> loadNotifications(true));

        // Attached before the first load so the presenter has a view to send results to; that
        // first load is a refresh.
        presenter.attachView(this);
        loadNotifications(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so it also runs when the user comes back from
        // an opened notification.
        presenter.restoreSelection();
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the presenter is detached; after this the AccountView methods
        // below must not be called, since they touch the cleared view fields.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so calls arriving after detach do not reach a departed activity; this is why
        // each forward to listener checks for null.
        listener = null;
        super.onDetach();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notifications_list;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    private void loadNotifications(boolean refresh) {
        // Only the unread tab filters by read state, asking for read = false.
        presenter.loadNotifications(refresh, readFilterType == ReadFilterType.UNREAD, false);
    }

    /**
     * Public entry for marking this tab's notifications read; the presenter does the work and
     * reports back through the methods below.
     */
    public void markAllNotificationsRead() {
        presenter.markAllAsRead();
    }

    // region ======================================================================= AccountView
    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public void cancelTrayNotifications(String accountId) {
        // The account's stored notifications are purged next, so its tray summary goes too.
        notificationHelper.cancelById(accountId);
    }

    @Override
    public void showRefreshing(boolean refresh) {
        srlRefresh.setRefreshing(refresh);
    }

    @Override
    public void showPageLoading() {
        // Shows the adapter's load-more footer as loading; hidePageLoading and showAllLoaded later
        // set it to NONE or ALL_RESULTS_LOADED, and both also stop the pull-to-refresh spinner.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }

    @Override
    public void resetList() {
        // Clears expanded rows and the back-to-top state but keeps the items, which
        // showNotifications replaces.
        adapter.clearExpanded();
        backToTop.reset();
    }

    @Override
    public void showAllLoaded() {
        srlRefresh.setRefreshing(false);
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void hidePageLoading(boolean refresh) {
        srlRefresh.setRefreshing(false);
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }

    @Override
    public void loadNextPage() {
        // Stacking left fewer rows than the page had, so the next page is fetched at once.
        loadNotifications(false);
    }

    @Override
    public void showNotifications(List notifications, Map sectionHeaders) {
        // Section titles are set before the items so the adapter has them when rows are added; the
        // old items are then cleared and the given list added, so each call must carry every row
        // to show, not just the new page.
        adapter.setGroupTitles(sectionHeaders);
        adapter.clearItems();
        adapter.addItems(notifications);
    }

    @Override
    public void setUnreadCount(long unreadCount) {
        // The host may already be detached, so the count is dropped in that case.
        if (listener != null) {
            listener.setUnreadCount(unreadCount);
        }
    }

    @Override
    public void showMarkAllRead() {
        if (listener != null) {
            listener.showMarkAllRead();
        }
    }

    @Override
    public void hideMarkAllRead() {
        if (listener != null) {
            listener.hideMarkAllRead();
        }
    }

    @Override
    public void refreshItemAt(int position) {
        // Redraws only the row at position after the presenter changes its data.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onNotificationsRead(ArrayList readIds) {
        // Only tells the host that something was read.
        if (listener != null) {
            listener.onNotificationRead();
        }
    }

    @Override
    public void openNotification(NotificationViewModel notification) {
        // The target screen is chosen from the notification's approval flag and token, module type
        // and id, and delegate-creation flag; the intent then carries that route and the
        // notification's own account id.
        ChangeRoute route = NotificationUtils.INSTANCE.resolveTarget(
                notification.isApprovalNotification(),
                notification.getApprovalToken(),
                notification.getModuleType(),
                notification.getModuleId(),
                notification.isDelegateCreationNotification()
        );
        // requireContext throws IllegalStateException if the fragment is not attached.
        Intent intent = notificationIntentProvider.createIntent(requireContext(),
                new NotificationIntentFactory.NotificationInput.InApp(route, notification.getAccountId(), null));
        startActivity(intent);
    }

    @Override
    public void startRefreshing() {
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void reload() {
        // Restarts from the first page, the same as a pull to refresh.
        loadNotifications(true);
    }
    // endregion ==================================================================
}
