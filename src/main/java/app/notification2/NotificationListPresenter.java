/*
 * Presents a paged notification list grouped into date sections, and handles reading, clearing and
 * marking all notifications read for the current account. loadNotifications fetches a page, paired
 * with agents-groups data when the user is an agent, and the mapper turns it into a
 * NotificationPage. applyNotificationList then merges that page into four per-section lists that
 * persist across pages, and rebuilds one flat list with null header slots. notificationIds, the
 * section lists, notificationItems and sectionHeaders are shared state that only a refresh clears,
 * and nextPageCursor decides whether more pages are fetched.
 */
package app.notification2;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.notification.NotificationPage;
import app.notification.NotificationViewModel;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.notifications.model.NotificationListResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.AccountView;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.pushnotification.PushNotificationListView;
import notification.mapping.NotificationMapper;
import app.logging.Logger2;

public class NotificationListPresenter extends BaseAccountPresenter implements PushNotificationListView {
    private static final String TAG = "Z3.p";
    /**
     * Ids already placed in a section, either as an entry or stacked under one. A notification
     * whose id is here is dropped, so a page that repeats items adds nothing. Cleared only on
     * refresh.
     */
    private Set notificationIds;

    /**
     * Flat list handed to the view: a null marks each section header and is followed by that
     * section's entries. Positions passed to onNotificationViewed and insertNotificationsAt index
     * into this list.
     */
    private LinkedList notificationItems;
    /**
     * Section lists hold the newest entry at the head. They keep entries from every page loaded
     * since the last refresh, so each new page is regrouped together with the earlier ones.
     */
    private LinkedList recentNotifications;
    private LinkedList yesterdayNotifications;
    private LinkedList lastWeekNotifications;
    private LinkedList olderNotifications;
    /**
     * Maps a header's index in notificationItems to its section name, as built by
     * groupNotificationsByDate.
     */
    private Map sectionHeaders;

    /**
     * Cursor for the next page. An empty or null value means there is no further page, which is
     * what hasNextPage reports. It starts empty, so only a refresh can fetch the first page.
     */
    private String nextPageCursor;
    private NotificationInteractor notificationInteractor;
    /**
     * Position last passed to onNotificationViewed, and the row that restoreSelection refreshes;
     * it starts at 0.
     */
    private int selectedPosition;
    /**
     * Read once at construction; its isAgent result decides whether list requests also fetch
     * agents-groups data.
     */
    private User user;
    private AgentsGroupsRelationUseCase agentsGroupsRelationUseCase;
    /**
     * Latest list request, disposed on refresh so that a late result from the old request does not
     * merge into the cleared state.
     */
    private Disposable pendingRequest;

    private NotificationMapper notificationMapper;

    /**
     * The toString of each value is what sectionHeaders stores for a header.
     */
    public static enum NotificationDateGroup {
        RECENT,
        YESTERDAY,
        LAST_WEEK,
        OLDER
    }

    public NotificationListPresenter(UserInteractor userInteractor, NotificationInteractor notificationInteractor, NotificationMapper notificationMapper, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        super(userInteractor);
        this.nextPageCursor = "";
        this.notificationItems = new LinkedList();
        this.notificationIds = new HashSet();
        this.sectionHeaders = new HashMap();
        this.recentNotifications = new LinkedList();
        this.yesterdayNotifications = new LinkedList();
        this.lastWeekNotifications = new LinkedList();
        this.olderNotifications = new LinkedList();
        this.notificationInteractor = notificationInteractor;
        this.notificationMapper = notificationMapper;
        this.user = userInteractor.getUser();
        this.agentsGroupsRelationUseCase = agentsGroupsRelationUseCase;
    }

    private void onNotificationListLoaded(boolean refresh, NotificationPage notificationPage) {
        applyNotificationList(notificationPage, refresh);
    }

    private void onNotificationListError(boolean refresh, Throwable error) {
        showListError(error, refresh);
    }

    private static void onCleanupCompleted() {
    }

    private static void logMarkReadError(Throwable error) {
        Logger2.logError(TAG, error);
    }

    private static void logCleanupError(Throwable error) {
        Logger2.logError(TAG, error);
    }

    private static void onCleanupAndReadCompleted() {
    }

    /**
     * Does nothing when no view is attached; otherwise it ends the refresh spinner and shows the
     * error as a message.
     */
    private void onMarkAllAsReadError(Throwable error) {
        if (this.view != null) {
            ((AccountView) this.view).stopRefreshing();
            handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * On success the view stops refreshing, reloads and hides the mark-all action, but only if a
     * view is attached.
     */
    private void onMarkAllAsReadCompleted() {
        if (this.view != null) {
            ((AccountView) this.view).stopRefreshing();
            ((AccountView) this.view).reload();
            ((AccountView) this.view).hideMarkAllRead();
        }
    }

    /**
     * Sends the given ids to be cleared from the device and marked read for the resolved account,
     * then opens the notification without waiting for that call. A failure is only logged. Nothing
     * happens when no view is attached.
     */
    private void clearNotificationsAndMarkRead(NotificationViewModel notificationViewModel, ArrayList arrayList) {
        if (this.view != null) {
            this.disposables.add(this.notificationInteractor.cleanTheseNotifsFromDeviceAndMarkThemAsRead(arrayList, resolveAccountId()).compose(Schedulers.observableSchedulers())
                    .subscribe(() -> onCleanupAndReadCompleted(), error -> logCleanupError(error)));
            ((AccountView) this.view).openNotification(notificationViewModel);
        }
    }

    /**
     * Cancels tray notifications and deletes stored notifications for the account, but only when a
     * view is attached and the account id resolves to a non-empty value.
     */
    private void showAccountAndPurgeNotifications() {
        if (this.view != null) {
            String accountId = resolveAccountId();
            if (!TextUtils.isEmpty(accountId)) {
                ((AccountView) this.view).cancelTrayNotifications(accountId);
                deleteAllNotificationsForAccount(accountId);
            }
        }
    }

    private void deleteAllNotificationsForAccount(String accountId) {
        if (!TextUtils.isEmpty(accountId)) {
            this.disposables.add(this.notificationInteractor.deleteAllNotificationsForTheAccount(accountId).compose(Schedulers.observableSchedulers())
                    .subscribe(() -> onDeleteCompleted(), error -> logDeleteError(error)));
        }
    }

    private static void onDeleteCompleted() {
    }

    private static void logDeleteError(Throwable error) {
        Logger2.logError(TAG, error);
    }

    /**
     * Each pair holds the response first and the agents-groups model second, or null for
     * non-agents; this is the shape mapToNotificationPage hands to the mapper.
     */
    private static Pair pairWithAgentsGroups(AgentsGroupsRelationModel agentsGroupsRelationModel, NotificationListResponse notificationListResponse) {
        return new Pair(notificationListResponse, agentsGroupsRelationModel);
    }

    private static Pair pairWithoutAgentsGroups(NotificationListResponse notificationListResponse) {
        return new Pair(notificationListResponse, null);
    }

    private SingleSource mapToNotificationPage(Pair pair) {
        return this.notificationMapper.toSingle(pair);
    }

    private void showListError(Throwable error, boolean refresh) {
        if (this.view != null) {
            ((AccountView) this.view).hidePageLoading(refresh);
            handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * Ignored when no view is attached or when the page carries a null notification list.
     */
    private void applyNotificationList(NotificationPage notificationPage, boolean refresh) {
        if (this.view != null && notificationPage.getNotifications() != null) {
            // An empty page ends the loading state and takes the page's cursor; the current list
            // stays as it was.
            if (notificationPage.getNotifications().isEmpty()) {
                this.nextPageCursor = notificationPage.getNextPageCursor();
                ((AccountView) this.view).hidePageLoading(refresh);
                return;
            }
            // Grouping merges the page into the section lists and returns the whole rebuilt list,
            // so notificationItems is replaced rather than appended to.
            Map hashMap = new HashMap();
            List groupNotificationsByDate = groupNotificationsByDate(notificationPage.getNotifications(), hashMap);
            int size = this.notificationItems.size();
            this.notificationItems.clear();
            this.notificationItems.addAll(groupNotificationsByDate);
            int size2 = this.notificationItems.size();
            this.nextPageCursor = notificationPage.getNextPageCursor();
            // If the flat list grew by fewer rows than the page had notifications, some entries
            // were stacked or dropped as duplicates, so another page is requested at once when one
            // exists. Example: 10 rows before and a page of 5 where 3 stack under existing entries
            // gives 12 rows; 2 < 5, so loadNextPage is called. A new section header also counts
            // toward the growth.
            if (size2 - size < notificationPage.getNotifications().size() && hasNextPage()) {
                ((AccountView) this.view).loadNextPage();
            }
            ((AccountView) this.view).hidePageLoading(refresh);
            // Kept so that insertNotificationsAt can shift the header positions later.
            this.sectionHeaders = hashMap;
            ((AccountView) this.view).showNotifications(groupNotificationsByDate, hashMap);
            // The unread count and the mark-all action are updated only on a refresh or while more
            // pages remain, judged by the cursor just stored.
            if (hasNextPage() || refresh) {
                ((AccountView) this.view).setUnreadCount(notificationPage.getUnreadCount());
                if (notificationPage.getUnreadCount() > 0) {
                    ((AccountView) this.view).showMarkAllRead();
                } else {
                    ((AccountView) this.view).hideMarkAllRead();
                }
            }
        }
    }

    /**
     * Uses the view's account id, and falls back to the current user entity's id when the view
     * gives an empty one. Returns an empty string when no view is attached. The result may still
     * be empty or null when neither source has an id.
     */
    private String resolveAccountId() {
        String accountId;
        if (this.view != null) {
            accountId = ((AccountView) this.view).getAccountId();
            if (TextUtils.isEmpty(accountId)) {
                UserEntity currentUserEntity = this.userInteractor.getCurrentUserEntity();
                if (currentUserEntity != null) {
                    accountId = currentUserEntity.getAccountId();
                }
            }
        } else {
            accountId = "";
        }
        return accountId;
    }

    // Stacks a notification under the newest one for the same module item, unless it is an approval or delegate creation
    private void addNotificationToSection(NotificationViewModel notificationViewModel, LinkedList linkedList) {
        // A notification with an empty stack becomes its own parent and the first member of its
        // stack, so every entry has a parent whose stack lists its whole group.
        if (notificationViewModel.getStackedNotificationsWithSameId().isEmpty()) {
            notificationViewModel.getStackedNotificationsWithSameId().add(notificationViewModel);
            notificationViewModel.setParentVM(notificationViewModel);
            notificationViewModel.getStackedNotificationIdsSet().add(notificationViewModel.getId());
        }
        // The first entry of an empty section is always added. After that, a notification whose id
        // is already recorded is dropped silently.
        if (linkedList.isEmpty()) {
            linkedList.add(notificationViewModel);
            this.notificationIds.add(notificationViewModel.getId());
        } else if (!this.notificationIds.contains(notificationViewModel.getId())) {
            // Only the head (newest) and the tail (oldest) entries are compared, so entries in the
            // middle never take a new member. A notification newer than the head goes to the
            // front. It takes over the head's group when module id and type match, its id is not
            // already stacked there, neither is an approval, and it is not a delegate creation.
            if (((NotificationViewModel) linkedList.peek()).getDate().getTime() < notificationViewModel.getDate().getTime()) {
                if (((NotificationViewModel) linkedList.peek()).getModuleId().equals(notificationViewModel.getModuleId()) && ((NotificationViewModel) linkedList.peek()).getModuleType().equals(notificationViewModel.getModuleType()) && !((NotificationViewModel) linkedList.peek()).getStackedNotificationIdsSet().contains(notificationViewModel.getId()) && !((NotificationViewModel) linkedList.peek()).isApprovalNotification() && !notificationViewModel.isApprovalNotification() && !notificationViewModel.isDelegateCreationNotification()) {
                    // Example: the section holds A at 10:00 for module 5, and B at 11:00 for
                    // module 5 arrives. A is removed, and each member of A's stack is reparented
                    // to B and added to B's stack, leaving B at the front with stack [B, A].
                    Iterator it = ((NotificationViewModel) linkedList.poll()).getStackedNotificationsWithSameId().iterator();
                    while (it.hasNext()) {
                        NotificationViewModel stackedNotification = (NotificationViewModel) it.next();
                        stackedNotification.setParentVM(notificationViewModel);
                        notificationViewModel.getStackedNotificationsWithSameId().add(stackedNotification);
                        notificationViewModel.getStackedNotificationIdsSet().add(stackedNotification.getId());
                    }
                    linkedList.addFirst(notificationViewModel);
                    this.notificationIds.add(notificationViewModel.getId());
                } else {
                    linkedList.addFirst(notificationViewModel);
                    this.notificationIds.add(notificationViewModel.getId());
                }
            } else if (((NotificationViewModel) linkedList.getLast()).getModuleId().equals(notificationViewModel.getModuleId()) && ((NotificationViewModel) linkedList.getLast()).getModuleType().equals(notificationViewModel.getModuleType()) && !((NotificationViewModel) linkedList.getLast()).getStackedNotificationIdsSet().contains(notificationViewModel.getId()) && !((NotificationViewModel) linkedList.getLast()).isApprovalNotification() && !notificationViewModel.isApprovalNotification() && !notificationViewModel.isDelegateCreationNotification()) {
                // Joining a group only adds to the tail's stack and id set. The notification is
                // not inserted into the section list itself, but its id is recorded so it is not
                // added again.
                notificationViewModel.setParentVM(((NotificationViewModel) linkedList.getLast()).getParentVM());
                ((NotificationViewModel) linkedList.getLast()).getStackedNotificationsWithSameId().add(notificationViewModel);
                ((NotificationViewModel) linkedList.getLast()).getStackedNotificationIdsSet().add(notificationViewModel.getId());
                this.notificationIds.add(notificationViewModel.getId());
            } else {
                // Otherwise it is appended as the new oldest entry.
                linkedList.add(notificationViewModel);
                this.notificationIds.add(notificationViewModel.getId());
            }
        }
    }

    // Null entries in the result are section headers; the map holds each header's position and section name
    private List groupNotificationsByDate(List list, Map map) {
        // Each notification is classified in this order: today, yesterday, within the last week,
        // else older; the first match wins.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NotificationViewModel notificationViewModel = (NotificationViewModel) it.next();
            if (isToday(notificationViewModel.getDate())) {
                addNotificationToSection(notificationViewModel, this.recentNotifications);
            } else if (isYesterday(notificationViewModel.getDate())) {
                addNotificationToSection(notificationViewModel, this.yesterdayNotifications);
            } else if (isLastWeek(notificationViewModel.getDate())) {
                addNotificationToSection(notificationViewModel, this.lastWeekNotifications);
            } else {
                addNotificationToSection(notificationViewModel, this.olderNotifications);
            }
        }
        // Example: 2 recent, none yesterday and 3 last week give [null, r1, r2, null, l1, l2, l3]
        // with map {0: RECENT, 3: LAST_WEEK}. Here i is the index of the next slot.
        LinkedList linkedList = new LinkedList();
        int i = 0;
        if (!this.recentNotifications.isEmpty()) {
            map.put(0, NotificationDateGroup.RECENT.toString());
            linkedList.add(null);
            i = 1;
            for (Object notification : this.recentNotifications) {
                linkedList.add((NotificationViewModel) notification);
                i++;
            }
        }
        if (!this.yesterdayNotifications.isEmpty()) {
            map.put(i, NotificationDateGroup.YESTERDAY.toString());
            linkedList.add(null);
            i++;
            for (Object notification : this.yesterdayNotifications) {
                linkedList.add((NotificationViewModel) notification);
                i++;
            }
        }
        if (!this.lastWeekNotifications.isEmpty()) {
            map.put(i, NotificationDateGroup.LAST_WEEK.toString());
            linkedList.add(null);
            i++;
            for (Object notification : this.lastWeekNotifications) {
                linkedList.add((NotificationViewModel) notification);
                i++;
            }
        }
        // The older section comes last, so i is not advanced past it.
        if (!this.olderNotifications.isEmpty()) {
            map.put(i, NotificationDateGroup.OLDER.toString());
            linkedList.add(null);
            for (Object notification : this.olderNotifications) {
                linkedList.add((NotificationViewModel) notification);
            }
        }
        return linkedList;
    }

    private boolean hasNextPage() {
        return !TextUtils.isEmpty(this.nextPageCursor);
    }

    /**
     * Counts elapsed days rounded up, 8.64E7 being the milliseconds in a day, and accepts 2 to 7.
     * Example: a date 36 hours ago gives ceil(1.5) = 2, so it counts as last week when it is
     * neither today nor yesterday. A future date gives 0 or less and falls to older.
     */
    private boolean isLastWeek(Date date) {
        int ceil = (int) Math.ceil((((double) Calendar.getInstance().getTimeInMillis()) - date.getTime()) / 8.64E7d);
        return ceil > 1 && ceil <= 7;
    }

    private boolean isYesterday(Date date) {
        // Shifting the date forward one day and testing for today in the device's local time
        // matches dates on the previous calendar day.
        return DateUtils.isToday(date.getTime() + 86400000L);
    }

    private boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    @Override // app.pushnotification.PushNotificationListView
    public void deleteNotificationsFromDevice(String str, ArrayList arrayList) {
        // The first argument is not used. The ids are cleared and marked read for the resolved
        // account, and failures are only logged.
        this.disposables.add(this.notificationInteractor.cleanTheseNotifsFromDeviceAndMarkThemAsRead(arrayList, resolveAccountId()).compose(Schedulers.observableSchedulers())
                .subscribe(() -> onCleanupCompleted(), error -> logMarkReadError(error)));
    }

    @Override // app.pushnotification.PushNotificationListView
    public void loadNotifications(boolean refresh, boolean firstListFlag, boolean secondListFlag) {
        // Does nothing when no view is attached.
        if (this.view != null) {
            ((AccountView) this.view).showRefreshing(refresh);
            ((AccountView) this.view).showPageLoading();
            // A refresh disposes the pending request and clears every accumulated list, set and
            // map before the view's list is reset, so the new first page is grouped from scratch.
            if (refresh) {
                if (this.pendingRequest != null) {
                    this.pendingRequest.dispose();
                }
                this.notificationItems.clear();
                this.notificationIds.clear();
                this.sectionHeaders.clear();
                this.recentNotifications.clear();
                this.yesterdayNotifications.clear();
                this.lastWeekNotifications.clear();
                this.olderNotifications.clear();
                ((AccountView) this.view).resetList();
            }
            // Without a refresh, a request is made only while a next-page cursor exists; otherwise
            // the view is told that everything is loaded.
            if (hasNextPage() || refresh) {
                // Agents fetch the agents-groups relation alongside the list and zip the two into
                // a pair, while other users pair the response with null. Either pair goes through
                // the mapper to a NotificationPage, and the captured refresh flag is passed to the
                // success and error handlers.
                this.pendingRequest = (this.user.isAgent()
                        ? Single.zip(UseCaseExtensionKt.invokeRX(this.agentsGroupsRelationUseCase, new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()),
                        this.notificationInteractor.getNotificationList(refresh, firstListFlag, secondListFlag, this.nextPageCursor),
                        (model, response) -> pairWithAgentsGroups((AgentsGroupsRelationModel) model, (NotificationListResponse) response))
                        : this.notificationInteractor.getNotificationList(refresh, firstListFlag, secondListFlag, this.nextPageCursor)
                        .map(response -> pairWithoutAgentsGroups((NotificationListResponse) response)))
                        .flatMap(pair -> mapToNotificationPage((Pair) pair)).compose(Schedulers.completableSchedulers())
                        .subscribe(page -> onNotificationListLoaded(refresh, (NotificationPage) page),
                        error -> onNotificationListError(refresh, (Throwable) error));
                // Also added to disposables, so it is disposed along with the presenter's other
                // subscriptions.
                this.disposables.add(this.pendingRequest);
                return;
            }
            ((AccountView) this.view).showAllLoaded();
        }
    }

    /**
     * Attaches the view, then cancels tray notifications and deletes the stored ones for the
     * account; it does not request a page itself.
     */
    public void attachViewAndLoad(AccountView accountView) {
        super.attachView(accountView);
        showAccountAndPurgeNotifications();
    }

    @Override // app.pushnotification.PushNotificationListView
    public void restoreSelection() {
        // Refreshes the row at selectedPosition, which is 0 if no notification has been viewed
        // yet.
        if (this.view != null) {
            ((AccountView) this.view).refreshItemAt(this.selectedPosition);
        }
    }

    @Override // app.pushnotification.PushNotificationListView
    public void insertNotificationsAt(int i, LinkedList linkedList) {
        // Walking the list backwards and inserting each item at i + 1 keeps the items in their
        // order. Example: inserting [x, y] at i = 2 puts y at 3, then x at 3, pushing y to 4.
        Iterator descendingIterator = linkedList.descendingIterator();
        while (descendingIterator.hasNext()) {
            this.notificationItems.add(i + 1, (NotificationViewModel) descendingIterator.next());
        }
        // Header keys above i are collected first and then moved by the list size, so the map is
        // not changed while its key set is being iterated.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Integer num : (Set<Integer>) this.sectionHeaders.keySet()) {
            if (num.intValue() > i) {
                arrayList.add(num);
            }
        }
        for (Integer headerPosition : arrayList) {
            String str = (String) this.sectionHeaders.get(headerPosition);
            this.sectionHeaders.remove(headerPosition);
            this.sectionHeaders.put(Integer.valueOf(headerPosition.intValue() + linkedList.size()), str);
        }
        ((AccountView) this.view).showNotifications(this.notificationItems, this.sectionHeaders);
    }

    @Override // app.pushnotification.PushNotificationListView
    public void markAllAsRead() {
        if (this.view != null) {
            ((AccountView) this.view).startRefreshing();
            // Starts the refresh spinner, then asks the interactor to mark everything read for the
            // resolved account. Completion and errors go to onMarkAllAsReadCompleted and
            // onMarkAllAsReadError.
            this.disposables.add(this.notificationInteractor.markAllNotificationAsReadForThisAccount(resolveAccountId()).compose(Schedulers.observableSchedulers())
                    .subscribe(() -> onMarkAllAsReadCompleted(), error -> onMarkAllAsReadError(error)));
        }
    }

    @Override // app.pushnotification.PushNotificationListView
    public void onNotificationViewed(int position) {
        if (this.view != null) {
            // The position must point at a notification, not a null header slot, because the
            // item's parent is read next.
            this.selectedPosition = position;
            NotificationViewModel notificationViewModel = (NotificationViewModel) this.notificationItems.get(position);
            ArrayList arrayList = new ArrayList();
            // Every unread member of the item's group, found through its parent's stack, is marked
            // read locally and its id collected. The view is notified after each one with the ids
            // collected so far.
            Iterator it = notificationViewModel.getParentVM().getStackedNotificationsWithSameId().iterator();
            while (it.hasNext()) {
                NotificationViewModel stackedNotification = (NotificationViewModel) it.next();
                if (!stackedNotification.isRead()) {
                    stackedNotification.setRead(true);
                    arrayList.add(stackedNotification.getId());
                    ((AccountView) this.view).onNotificationsRead(arrayList);
                }
            }
            // The collected ids, possibly none, are sent for clearing and marking read, and the
            // notification is opened.
            clearNotificationsAndMarkRead(notificationViewModel, arrayList);
        }
    }

    @Override
    public void attachView(ErrorView errorView) {
        attachViewAndLoad((AccountView) errorView);
    }
}
