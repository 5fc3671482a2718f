/*
 * Turns push payload JSON into stored notifications and keeps the notification bar, the local
 * alert table and the server in step. processNotification applies a per-account burst window kept
 * in NotificationStore and handles read and read-all sync events by deleting rows and cancelling
 * bar entries. It drops stale notifications, then saves an ArticleRecord that carries the
 * notification under unrelated field names. getAllUnreadNotificationsForRandomId reads those
 * records back with the reverse mapping. The random notification id kept in the record's count
 * field links database rows to bar entries.
 */
package com.talnero.helpdesk.domain.notifications.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.remoteconfig.DateParser;
import app.remoteconfig.RemoteConfigReader;

import app.notifications.NotificationHelper;
import app.notifications.NotificationUtils;

import app.notification.NotificationViewModel;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.notifications.NotificationApi;
import com.talnero.helpdesk.data.notifications.NotificationStore;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.notifications.model.NotificationItem;
import com.talnero.helpdesk.domain.notifications.model.NotificationPayload;
import com.talnero.helpdesk.domain.notifications.model.OcsNotificationAction;
import com.talnero.helpdesk.domain.notifications.model.SafeNotificationItem;
import com.talnero.helpdesk.v2.domain.user.extension.AuthenticatedUserInteractorExtensionKt;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.logging.Logger2;

import app.model2.ArticleRecord;

import notification.storage.NotificationBurstEntity;

import java.util.concurrent.TimeUnit;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationInteractorImp extends BaseAuthenticatedInteractor implements NotificationInteractor {
    private static final int PUSH_NOTIFICATION_DISABLED_BANNER_INTERVAL = 14;
    private static final String TAG = NotificationInteractorImp.class.getSimpleName();
    private Context context;
    private Gson gson;
    private AppStore appStore;
    private TalneRoDatabase talneRoDatabase;
    private FormatDateUseCase formatDateUseCase;
    private NotificationApi notificationApi;
    /**
     * Holds the per-account burst entities that checkForNotificationBurst reads and overwrites for
     * every non-exempt notification.
     */
    private final NotificationStore notificationStore;

    public NotificationInteractorImp(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
                                     @NonNull Context context,
                                     @NonNull NotificationApi notificationApi,
                                     @NonNull AppStore appStore,
                                     @NonNull NotificationStore notificationStore,
                                     @NonNull TalneRoDatabase talneRoDatabase,
                                     @NonNull Gson gson,
                                     @NonNull FormatDateUseCase formatDateUseCase) {
        super(authenticatedUserInteractor);
        this.context = context;
        this.notificationApi = notificationApi;
        this.appStore = appStore;
        this.notificationStore = notificationStore;
        this.talneRoDatabase = talneRoDatabase;
        this.gson = gson;
        this.formatDateUseCase = formatDateUseCase;
    }

    // Keeps a sliding window of recent notification times per account and locks delivery once the burst limit is hit.
    private SafeNotificationItem checkForNotificationBurst(String accountId, long burstCheckTimeInMillis, long burstTime, int burstLimit) {
        // A missing entity means no history, so the window starts empty and the shown flag counts
        // as false.
        NotificationBurstEntity notificationBurstEntity = notificationStore.getNotificationBurstEntityForAccountId(accountId);
        LinkedList prevNotificationTime = notificationBurstEntity != null ? notificationBurstEntity.getPrevNotificationTimeMillis() : new LinkedList();
        boolean specialNotificationShown = notificationBurstEntity != null && notificationBurstEntity.isSpecialNotificationShown();
        // The oldest time sits at the head, so the window has expired once the check time is at
        // least burstTime past it and the history restarts. Example: burstTime 60000, oldest
        // 10000, check 70000 gives 60000, so the list is cleared and ends up holding only 70000.
        if (prevNotificationTime.isEmpty() || (burstCheckTimeInMillis - (Long) prevNotificationTime.peekFirst()) >= burstTime) {
            prevNotificationTime.clear();
        } else if (prevNotificationTime.size() >= burstLimit) {
            prevNotificationTime.removeFirst();
            prevNotificationTime.addLast(burstCheckTimeInMillis);
            // This expression is true whatever the old flag was, so the entity is saved with the
            // flag set. The result is locked only when the flag was not yet set, so the first
            // notification over the limit is locked and later ones in the same burst are not.
            boolean newSpecialNotificationShownStatus = !specialNotificationShown || specialNotificationShown;
            boolean isLocked = !specialNotificationShown;
            this.notificationStore.upsertNotificationBurstEntity(new NotificationBurstEntity(accountId, prevNotificationTime, newSpecialNotificationShownStatus));
            return new SafeNotificationItem(accountId, isLocked, specialNotificationShown, null);
        }
        // Reached after a reset or while under the limit: the time is appended and the flag is
        // saved as false, so the shown state clears once a burst is over.
        prevNotificationTime.addLast(burstCheckTimeInMillis);
        this.notificationStore.upsertNotificationBurstEntity(new NotificationBurstEntity(accountId, prevNotificationTime, false));
        return new SafeNotificationItem(accountId, false, false, null);
    }

    /**
     * Deletes the rows with this random id and cancels the matching bar entry at call time, before
     * anything subscribes. The returned Completable only reports the outcome and fails when the
     * database or its alert DAO is missing.
     */
    private Completable cleanTheReadNotifFromBarAndDBUsingRandomId(int randomNotificationId, String accountId) {
        if (this.talneRoDatabase == null || this.talneRoDatabase.getAlertDao() == null) {
            return Completable.error(new Exception());
        }
        this.talneRoDatabase.getAlertDao().deleteNotificationByRandomId(randomNotificationId, accountId);
        removeIndividualNotificationFromBar(randomNotificationId);
        return Completable.complete();
    }

    /**
     * Same clean-up keyed by server notification id: the stored record supplies the random id from
     * its count field, and an unknown id completes without touching the bar.
     */
    private Completable cleanTheReadNotificationFromBarAndDB(String notificationId, String accountId) {
        if (this.talneRoDatabase == null || this.talneRoDatabase.getAlertDao() == null) {
            return Completable.error(new Exception());
        }
        ArticleRecord articleRecord = this.talneRoDatabase.getAlertDao().getNotificationById(notificationId, accountId);
        if (articleRecord != null) {
            int randomNotificationId = articleRecord.getCount();
            this.talneRoDatabase.getAlertDao().deleteNotificationByRandomId(randomNotificationId, accountId);
            removeIndividualNotificationFromBar(randomNotificationId);
        }
        return Completable.complete();
    }

    /**
     * Packs a notification into an ArticleRecord whose field names do not describe their contents.
     * getAllUnreadNotificationsForRandomId unpacks the same fields, so changing one mapping needs
     * the matching change in the other. The extra data read here must already be set by
     * populateValuesFromExtra.
     */
    private ArticleRecord getNotificationEntity(NotificationViewModel notificationViewModel, NotificationPayload notificationPayload) {
        ArticleRecord articleRecord = new ArticleRecord();
        articleRecord.setTitle(notificationViewModel.getMessage());
        articleRecord.setBody(String.valueOf(notificationViewModel.getId()));
        articleRecord.setCreatedAt(notificationViewModel.getModuleId());
        articleRecord.setModifiedAt(notificationViewModel.getModuleType());
        articleRecord.setDraft(notificationViewModel.isRead());
        articleRecord.setAgent(NotificationUtils.isApprovalRequest(notificationPayload.notificationType));
        articleRecord.setAuthor(notificationViewModel.getApprovalToken());
        articleRecord.setUrl(notificationPayload.getExtraData().getSubject());
        articleRecord.setExternalUrl(notificationPayload.getNotificationType());
        articleRecord.setStatus(notificationPayload.getExtraData().getActorId());
        articleRecord.setCategory(notificationPayload.getActor());
        articleRecord.setTag(notificationPayload.getAccountId());
        articleRecord.setSubtitle(notificationPayload.getUser());
        articleRecord.setSummary(notificationPayload.getAction());
        articleRecord.setKeyword(notificationPayload.getExtraData().getActionUrl());
        articleRecord.setLabel(notificationPayload.getExtraData().getCreatedAt());
        articleRecord.setIcon(notificationPayload.getExtraData().getUpdatedAt());
        // A null read time, and below it a null priority, is stored as an empty string.
        if (notificationPayload.getReadAt() == null) {
            articleRecord.setSourceUrl("");
        } else {
            articleRecord.setSourceUrl(notificationPayload.getReadAt());
        }
        if (notificationViewModel.getPriority() == null) {
            articleRecord.setNote("");
        } else {
            articleRecord.setNote(notificationViewModel.getPriority());
        }
        // The count field carries the random notification id that keys deletions, lookups and the
        // bar entry.
        articleRecord.setCount(notificationPayload.getRandomNotificationId());
        // Ocs actions are kept as JSON and parsed back into a list through a TypeToken
        // type.
        articleRecord.setArtType(this.gson.toJson(notificationViewModel.getOcsNotificationActions()));
        articleRecord.setEditable(notificationViewModel.isOcsNotification());
        // The timestamp field gets the account's user pk and stays unset when no user entity
        // matches the account.
        UserEntity userEntity = AuthenticatedUserInteractorExtensionKt.getUserEntityForAccountSync(getAuthenticatedUserInteractor(), notificationPayload.getAccountId());
        if (userEntity != null) {
            articleRecord.setTimestamp(userEntity.getUserPk());
        }
        return articleRecord;
    }

    /**
     * Parses the same JSON a second time, as a NotificationItem, and converts it with
     * NotificationUtils into the view model that gets stored.
     */
    private NotificationViewModel parsePayload(String notificationJson) {
        NotificationItem notificationItem = (NotificationItem) this.gson.fromJson(notificationJson, NotificationItem.class);
        return NotificationUtils.toNotificationModel(this.context, notificationItem, this.gson, this.formatDateUseCase);
    }

    /**
     * Reads the extra field, itself a JSON string, into ExtraData; optString gives an empty string
     * for a missing key. On malformed JSON the stack trace is printed and the payload's extra data
     * is left unchanged.
     */
    private void populateValuesFromExtra(NotificationPayload notificationPayload) {
        try {
            JSONObject extraObject = new JSONObject(notificationPayload.getExtra());
            NotificationPayload.ExtraData extraData = new NotificationPayload.ExtraData();
            extraData.setActionUrl(extraObject.optString("action_url"));
            extraData.setActorId(extraObject.optString("actor_id"));
            extraData.setDisplayId(extraObject.optString("display_id"));
            extraData.setSubject(extraObject.optString("subject"));
            extraData.setTitle(extraObject.optString("title"));
            extraData.setCreatedAt(extraObject.optString("created_at"));
            extraData.setUpdatedAt(extraObject.optString("updated_at"));
            notificationPayload.setExtraData(extraData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cancel happens at call time, and the returned Completable is already complete.
     */
    private Completable removeIndividualNotificationFromBar(int randomNotificationId) {
        ((NotificationManager) this.context.getSystemService("notification")).cancel(randomNotificationId);
        return Completable.complete();
    }

    private Completable removeSummaryNotificationFromBar(String accountId) {
        // A result of -1 is skipped; any other value is cancelled as this account's summary entry.
        int summaryNotificationId = NotificationHelper.parseNotificationId(accountId);
        if (summaryNotificationId != -1) {
            ((NotificationManager) this.context.getSystemService("notification")).cancel(summaryNotificationId);
        }
        return Completable.complete();
    }

    /**
     * Counts the account's remaining stored notifications and cancels the summary entry only when
     * none are left, so it must run after the individual row is deleted. On error the trace is
     * printed and nothing is cancelled.
     */
    private void removeTheNotifSummaryForThisAccountIfNeeded(String accountId) {
        if (this.talneRoDatabase != null && this.talneRoDatabase.getAlertDao() != null) {
            this.talneRoDatabase.getAlertDao().getNotificationCountForAccount(accountId).subscribe(
                    numberOfRemainingIndividualAccountNotifs -> {
                        if (((Integer) numberOfRemainingIndividualAccountNotifs).intValue() == 0) {
                            removeSummaryNotificationFromBar(accountId);
                        }
                    },
                    throwable -> ((Throwable) throwable).printStackTrace());
        }
    }

    private void respondToReadAllCallbackByCleaningAllNotifsForTheAccount(String accountId) {
        // This deletes at call time, so ignoring its returned Completable still removes the rows.
        deleteAllNotificationsForTheAccount(accountId);
        removeSummaryNotificationFromBar(accountId);
    }

    /**
     * Runs the local clean-up for one notification id and, once that completes, checks whether the
     * summary entry can go; failures are logged under TAG.
     */
    private void respondToReadCallbackByCleaningTheNotifFromDevice(String notificationIdToCleanOutTheMatchingNotifFromBar, String accountId) {
        cleanTheReadNotificationFromBarAndDB(notificationIdToCleanOutTheMatchingNotifFromBar, accountId).subscribe(
                () -> removeTheNotifSummaryForThisAccountIfNeeded(accountId),
                throwable -> Logger2.logError(TAG, (Throwable) throwable));
    }

    // Drops notifications that arrive later than the remotely configured delay, for blocked accounts only.
    private boolean shouldBlockThisCustomerFromGettingNotifications(NotificationPayload payload) {
        if (!RemoteConfigReader.isBlockedFromStaleNotifications()) {
            return false;
        }
        long secondsWithinWhichTheNotifMustBeSent = RemoteConfigReader.getNotificationsTtl();
        Date notificationCreatedDate = DateParser.parse(payload.getExtraData().getCreatedAt());
        // A created date that DateParser cannot parse never blocks. The age is truncated to whole
        // seconds before it is compared with the TTL: with a TTL of 300, an age of 300.9 s gives
        // 300 and passes, while 301 s is stale.
        if (notificationCreatedDate == null || (System.currentTimeMillis() - notificationCreatedDate.getTime()) / 1000 <= secondsWithinWhichTheNotifMustBeSent) {
            return false;
        }
        // A stale notification with a null or empty account id is blocked whatever the customer
        // list holds.
        if (payload.getAccountId() == null || TextUtils.isEmpty(payload.getAccountId())) {
            return true;
        }
        // The blocked list holds JSON elements, so the account id is wrapped in a JsonPrimitive to
        // compare as a JSON string.
        return RemoteConfigReader.getStaleNotificationBlockedCustomers().contains(new JsonPrimitive(payload.getAccountId()));
    }

    private Completable unregisterDevice(long pushNotiId) {
        return this.notificationApi.unRegisterDevice(pushNotiId);
    }

    @Override
    public boolean canShowPushNotificationDisabledBanner() {
        // A stored time of 0 means never dismissed. Otherwise the elapsed time is truncated to
        // whole days: 13.9 days gives 13 and hides the banner, while 14 or more shows it again.
        long timeLastDismissed = this.appStore.getPushNotificationDisabledBannerDismissedTime();
        if (timeLastDismissed == 0) {
            return true;
        }
        if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timeLastDismissed) < 14) {
            return false;
        }
        return true;
    }

    @Override
    public Completable cleanTheseNotifsFromDeviceAndMarkThemAsRead(@NonNull ArrayList<String> notificationIds, String accountId) {
        // Only the first id is cleaned from the bar and the local store, at call time, and an
        // empty list skips this step; every id goes to the server through the returned
        // Completable.
        if (!notificationIds.isEmpty()) {
            String firstNotificationId = (String) notificationIds.get(0);
            cleanTheReadNotificationFromBarAndDB(firstNotificationId, accountId).subscribe(
                    () -> removeTheNotifSummaryForThisAccountIfNeeded(accountId),
                    throwable -> Logger2.logError(TAG, (Throwable) throwable));
        }
        return this.notificationApi.markTheseNotificationsAsRead(notificationIds);
    }

    /**
     * Deletes the account's rows at call time and returns an already complete Completable, even
     * when the database or DAO is missing; bar entries are not touched.
     */
    @Override
    public Completable deleteAllNotificationsForTheAccount(String accountId) {
        if (!(this.talneRoDatabase == null || this.talneRoDatabase.getAlertDao() == null)) {
            this.talneRoDatabase.getAlertDao().deleteAllNotificationsForAccount(accountId);
        }
        return Completable.complete();
    }

    /**
     * Rebuilds payloads by reversing getNotificationEntity field by field. Fields that only that
     * mapping writes, such as the read time in sourceUrl and the user pk in timestamp, are not
     * restored.
     */
    @Override
    public Single getAllUnreadNotificationsForRandomId(int artId) {
        return this.talneRoDatabase.getAlertDao().getAllUnreadNotificationsForRandomId(artId).map(notifList -> {
            List<NotificationPayload> payloads = new ArrayList<>();
            for (ArticleRecord article : (List<ArticleRecord>) notifList) {
                NotificationPayload notificationPayload = new NotificationPayload();
                NotificationPayload.ExtraData extraData = new NotificationPayload.ExtraData();
                extraData.setTitle(article.getTitle());
                extraData.setActorId(article.getStatus());
                extraData.setSubject(article.getUrl());
                extraData.setActionUrl(article.getKeyword());
                extraData.setCreatedAt(article.getLabel());
                extraData.setUpdatedAt(article.getIcon());
                extraData.setOcsActions((List) this.gson.fromJson(article.getArtType(), new TypeToken<ArrayList<OcsNotificationAction>>() {
                }.getType()));
                extraData.setPriority(article.getNote());
                notificationPayload.extraData = extraData;
                notificationPayload.setRead(article.isDraft());
                notificationPayload.setModuleId(article.getCreatedAt());
                notificationPayload.setId(article.getBody());
                notificationPayload.setModuleType(article.getModifiedAt());
                notificationPayload.setNotificationType(article.getExternalUrl());
                notificationPayload.setActor(article.getCategory());
                notificationPayload.setAction(article.getSummary());
                notificationPayload.setAccountId(article.getTag());
                notificationPayload.setUser(article.getSubtitle());
                notificationPayload.setApprovalNotification(article.isAgent());
                notificationPayload.setOcsNotification(article.isEditable());
                notificationPayload.setApprovalToken(article.getAuthor());
                notificationPayload.setRandomNotificationId(article.getCount());
                payloads.add(notificationPayload);
            }
            return payloads;
        });
    }

    @Override
    public Single getNotificationList(boolean readStatus, boolean unreadStatus, boolean isUserOrAccountBased, String nextPageUrl) {
        return this.notificationApi.getNotificationListWithReadFilter(readStatus, unreadStatus, isUserOrAccountBased, nextPageUrl);
    }

    @Override
    public Single getUnreadNotificationsCount() {
        return this.talneRoDatabase.getAlertDao().getUnreadNotificationsCount();
    }

    @Override
    public Completable markAllNotificationAsReadForThisAccount(String accountId) {
        // Local rows are deleted only after the server call completes. If that call fails, the
        // deletion never runs and the error reaches the subscriber; bar entries are not cancelled
        // here.
        return this.notificationApi.markAllNotificationsAsRead().andThen(Completable.fromAction(
                () -> this.talneRoDatabase.getAlertDao().deleteAllNotificationsForAccount(accountId)));
    }

    @Override
    public Completable onPushNotificationItemClicked(@NonNull ArrayList<String> notificationIds, @NonNull String accountId, int randomId) {
        // Local clean-up by random id runs at call time, whether or not the result is subscribed;
        // the ids reach the server only when the returned Completable is subscribed.
        cleanTheReadNotifFromBarAndDBUsingRandomId(randomId, accountId).subscribe(
                () -> removeTheNotifSummaryForThisAccountIfNeeded(accountId),
                throwable -> Logger2.logError(TAG, (Throwable) throwable));
        return this.notificationApi.markTheseNotificationsAsRead(notificationIds);
    }

    @Override
    public void onPushNotificationItemDismissed(@NonNull String accountId, @NonNull int randomId) {
        // Same local clean-up as a click, but with no server call.
        cleanTheReadNotifFromBarAndDBUsingRandomId(randomId, accountId).subscribe(
                () -> removeTheNotifSummaryForThisAccountIfNeeded(accountId),
                throwable -> Logger2.logError(TAG, (Throwable) throwable));
    }

    /**
     * Synchronized so that concurrent pushes do not interleave the read-modify-write of the burst
     * entity and the random id lookup. Returns the burst result with its random id for a stored
     * notification, or the locked result with nothing stored.
     */
    @Override
    @NonNull
    public synchronized SafeNotificationItem processNotification(@NonNull String notificationJson,
                                                                 long burstCheckTimeInMillis,
                                                                 long burstTime, int burstLimit) {
        NotificationViewModel notificationViewModel = null;
        String notificationId = "";
        Integer randomNotificationId = null;
        NotificationPayload notificationPayload = null;
        SafeNotificationItem safeNotificationItem = null;
        if (notificationJson != null) {
            notificationPayload = (NotificationPayload) new Gson().fromJson(notificationJson, NotificationPayload.class);
            notificationId = notificationPayload.getId();
            String accountId = notificationPayload.getAccountId();
            // Exempt types bypass the burst window entirely: they are never recorded in it and
            // never locked.
            if (NotificationUtils.isBurstCheckExempt(notificationPayload.getNotificationType())) {
                safeNotificationItem = new SafeNotificationItem(accountId, false, false, null);
            } else {
                safeNotificationItem = checkForNotificationBurst(accountId, burstCheckTimeInMillis, burstTime, burstLimit);
            }
            // A locked result returns before anything is stored, and its random id stays unset.
            if (safeNotificationItem.isNotificationLocked()) {
                return safeNotificationItem;
            }
            if (TextUtils.isEmpty(notificationPayload.getNotificationType())) {
                // A payload without a type is a read/read-all sync event from the notification system.
                if (!(TextUtils.isEmpty(accountId) || notificationPayload.getNotificationSystem() == null || TextUtils.isEmpty(notificationPayload.getNotificationSystem().getNotificationEvent()))) {
                    if ("read_all".equals(notificationPayload.getNotificationSystem().getNotificationEvent())) {
                        respondToReadAllCallbackByCleaningAllNotifsForTheAccount(accountId);
                    } else if ("read".equals(notificationPayload.getNotificationSystem().getNotificationEvent()) && !TextUtils.isEmpty(notificationId)) {
                        respondToReadCallbackByCleaningTheNotifFromDevice(notificationId, accountId);
                    }
                }
                // Sync events always return null, including ignored ones that have no account id
                // or carry an unknown event name.
                return null;
            } else {
                // Must come before the stale check and the record mapping, because both read the
                // extra data it fills.
                populateValuesFromExtra(notificationPayload);
                if (shouldBlockThisCustomerFromGettingNotifications(notificationPayload)) {
                    // The burst window has already counted this notification even though it is
                    // dropped here.
                    return null;
                }
                notificationViewModel = parsePayload(notificationJson);
            }
        }
        if (notificationViewModel != null) {
            // Looks up the random id already stored for the same approval and Ocs flags, module
            // type, module id and account, so repeat notifications about one module reuse one bar
            // id.
            Integer existingRandomId = this.talneRoDatabase.getAlertDao().getRandomNotificationId(notificationViewModel.isApprovalNotification(), notificationViewModel.isOcsNotification(), notificationViewModel.getModuleType(), notificationViewModel.getModuleId(), notificationPayload.getAccountId());
            // A fresh id is drawn when none is stored, when the stored id is 0 or 1234, or for
            // delegate creation notifications, which therefore never share an id.
            if (existingRandomId == null || existingRandomId.intValue() == 0 || existingRandomId.intValue() == 1234 || notificationViewModel.isDelegateCreationNotification()) {
                randomNotificationId = Integer.valueOf(new Random().nextInt());
            } else {
                randomNotificationId = existingRandomId;
            }
            // Set on the payload first because getNotificationEntity copies it into the record's
            // count field.
            notificationPayload.setRandomNotificationId(randomNotificationId);
            this.talneRoDatabase.getAlertDao().insertNotification(getNotificationEntity(notificationViewModel, notificationPayload));
        } else if (!TextUtils.isEmpty(notificationPayload.getAccountId())) {
            this.talneRoDatabase.getAlertDao().clearNotification(notificationPayload.getAccountId(), notificationId);
        }
        safeNotificationItem.setRandomNotifId(randomNotificationId);
        return safeNotificationItem;
    }

    @Override
    public void savePushNotificationDisabledBannerDismissedTime(long dismissedTimeInMillis) {
        // Stores the time that canShowPushNotificationDisabledBanner compares against; passing 0
        // makes the banner show again.
        this.appStore.setPushNotificationDisabledBannerDismissedTime(dismissedTimeInMillis);
    }

    @Override
    public Completable unregisterDeviceAndClearAllNotificationsForTheAccount(long pushNotificationId, String accountId) {
        // Only the unregister call is deferred. deleteAllNotificationsForTheAccount and
        // removeSummaryNotificationFromBar run while the chain is built, so local rows and the
        // summary entry are cleared even if the unregister fails or is never subscribed.
        return unregisterDevice(pushNotificationId).andThen(deleteAllNotificationsForTheAccount(accountId)).andThen(removeSummaryNotificationFromBar(accountId));
    }
}
