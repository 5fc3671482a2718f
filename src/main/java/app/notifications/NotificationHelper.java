package app.notifications;

import app.change.route.ActionSpec;
import app.change.route.ChangeRoute;
import app.change.route.PendingNotification;
import app.notification.AttachmentNotificationModel;
import app.notification.TodoNotificationViewModel;
import app.remoteconfig.RemoteConfigReader;
import avatar.AvatarLoader;
import app.logging.Logger2;
import notifications.NotificationChannels.NotificationChannelType;
import ticket.content.ActionId;
import ticket.content.TicketUtils;
import app.text.StringUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.notifications.model.NotificationPayload;
import com.talnero.helpdesk.domain.notifications.model.OcsNotificationAction;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.notifications.receiver.GcmPushNotificationReceiver;
import com.google.gson.Gson;

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.datasource.model.AccountDetailAPIModel;
import talnero.libraries.user.data.model.user.User;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

/**
 * Extends ContextWrapper so getString, getSystemService, getApplicationContext and
 * TaskStackBuilder.create(this) all run against the wrapped context passed to the constructor.
 */
public class NotificationHelper extends ContextWrapper {
    private static final String TAG = "b";

    /**
     * Holds the PendingNotification entries of the current batch, filled by showNotifications. Its
     * size is the count that queueNotification waits for before posting.
     */
    private List pendingNotifications = new LinkedList();
    /**
     * Maps a group key to a deque of payloads with the newest at the head. The key is the module
     * id, or the payload id for approval, OCS and delegate-create payloads. postGroupSummaries
     * reads it after posting, so it must keep its full deques.
     */
    private Map pendingByAccount;
    /**
     * Receives each entry once its avatar step is done; cleared together with pendingNotifications
     * after every post.
     */
    private Queue queue = new LinkedList();
    /**
     * Batch title from the most recent showNotifications call; each group summary uses it as its
     * content title.
     */
    private String title;

    private UserInteractor userInteractor;
    /**
     * Fetched once at construction, so the agent checks and action lists of every later batch use
     * this same snapshot.
     */
    private User user;
    private Gson gson;
    /**
     * Created lazily by getNotificationManager; use that method rather than this field directly.
     */
    private NotificationManager notificationManager;
    private final NotificationIntentFactory intentFactory;

    /**
     * Only stores its collaborators and reads the current user once; no notification work happens
     * here.
     */
    public NotificationHelper(Context context, UserInteractor userInteractor, Gson gson, NotificationIntentFactory intentFactory) {
        super(context);
        this.userInteractor = userInteractor;
        this.gson = gson;
        this.user = userInteractor.getUser();
        this.intentFactory = intentFactory;
    }

    /**
     * Posts every queued entry and then the group summaries. Each entry gets its large icon, if
     * any, before build(), because changes made to the builder after build() are not in the posted
     * Notification. OCS entries are posted only when remote config enables them. Every other entry
     * is always posted and counted.
     */
    private void postQueuedNotifications() {
        Iterator queueNotificationItr = queue.iterator();
        boolean ocsNotificationEnabled = RemoteConfigReader.isOcsEnabled();
        int count = 0;
        while (queueNotificationItr.hasNext()) {
            PendingNotification queueNotification = (PendingNotification) queueNotificationItr.next();
            NotificationPayload payload = queueNotification.getPayload();
            int notificationId = queueNotification.getId();
            NotificationCompat.Builder builder = queueNotification.getBuilder();

            // OCS entries reach the queue with a null icon because loadAvatars skips them, so they
            // keep the builder's default look.
            if (queueNotification.getLargeIcon() != null) {
                builder.setLargeIcon(queueNotification.getLargeIcon());
            }
            Notification notification = builder.build();

            // Ordinary entries are cancelled and then posted again under the same id. Approval and
            // OCS entries are simply notified over whatever is already shown with that id.
            if (!payload.isApprovalNotification() && !payload.isOcsNotification()) {
                getNotificationManager().cancel(notificationId);
            }

            if (queueNotification.getPayload().isOcsNotification()) {
                if (ocsNotificationEnabled) {
                    notifyNotification(notificationId, notification);
                }
            } else {
                count++;
                notifyNotification(notificationId, notification);
            }
        }

        // Example: a batch holding only OCS entries with OCS disabled gives count 0 and false, so
        // no summary is posted; one ordinary entry is enough to post summaries.
        if (count > 0 || ocsNotificationEnabled) {
            postGroupSummaries(NotificationChannelType.HELPDESK.getChannelId());
        }

        // Emptying both lists resets the size match in queueNotification so the next batch starts
        // from zero.
        pendingNotifications.clear();
        queue.clear();
    }

    /**
     * Builds one InboxStyle summary per account from pendingByAccount. Each line is the title of
     * the newest payload of one group, and setNumber is the number of groups for that account. The
     * summary shares the account id as its group key with the children from createGroupBuilder, so
     * the system nests them under it.
     */
    private void postGroupSummaries(String channelId) {
        Map values = new HashMap();
        Map counts = new HashMap();
        Map portals = new HashMap();
        Set accountIds = new HashSet();

        // The head of each deque is its newest payload, so the summary takes its account id and
        // title from that payload.
        for (Object o : pendingByAccount.values()) {
            Deque dequePayload = (Deque) o;
            if (dequePayload == null || dequePayload.peek() == null) continue;

            NotificationPayload payload = (NotificationPayload) dequePayload.peek();
            String accountId = payload.getAccountId();
            accountIds.add(accountId);
            String portalName = getPortalName(accountId);
            if (!TextUtils.isEmpty(portalName)) {
                portals.put(accountId, portalName);
            }

            // Example: two module groups for account "55" with titles "Printer down" and "VPN"
            // give values {"55": ["Printer down", "VPN"]}, so setNumber is 2.
            if (values.get(accountId) == null) {
                values.put(accountId, new LinkedList());
            }
            ((List) values.get(accountId)).add(payload.getExtraData().getTitle());

            if (counts.get(accountId) == null) {
                counts.put(accountId, 0);
            }
            counts.put(accountId, ((int) counts.get(accountId)) + dequePayload.size());
        }

        // Each account id appears once here because accountIds is a set, so each account gets one
        // summary.
        for (Object o : accountIds) {
            String accountId = (String) o;
            // The summary's notification id and PendingIntent request code are both derived from
            // the account id; non-numeric ids give -1 and get no summary.
            int parsedAccountId = parseNotificationId(accountId);
            if (parsedAccountId == -1) continue;
            List valuesList = (List) values.get(accountId);
            String portalName = (String) portals.get(accountId);

            // Tapping the summary opens the home route for the account with no action and no
            // notification ids, the same target as buildContentIntent.
            Intent intent = intentFactory.createIntent(this, new NotificationIntentFactory.NotificationInput.OutOfApp(
                    new ChangeRoute.Home(true), accountId, null, Collections.emptyList(), 0));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(NotificationsListActivity.class);
            stackBuilder.addNextIntent(intent);
            // FLAG_ONE_SHOT lets the PendingIntent fire once, and FLAG_UPDATE_CURRENT replaces the
            // extras of an earlier one with the same request code and intent.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(parsedAccountId, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Context context = getApplicationContext();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setTicker(getString(R.string.notif_ticker))
                    .setNumber(valuesList.size())
                    .setContentText(getString(R.string.notif_more_updates))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_primary_color))
                    .setGroup(accountId)
                    .setGroupSummary(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);

            // The portal name is appended only when getPortalName found a non-empty one; otherwise
            // the plain title is used and no summary text is set.
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle()
                    .setBigContentTitle(portalName != null ? String.format("%s (%s)", getString(R.string.notif_title), portalName) : getString(R.string.notif_title))
                    .setSummaryText(portalName != null ? String.format(" (%s)", portalName) : null);
            for (Object o1 : valuesList) {
                String value = (String) o1;
                // Null titles are skipped so the inbox never shows an empty line.
                if (value != null) {
                    style.addLine(value);
                }
            }

            builder.setStyle(style);

            // Posted under the parsed account id, which is also the id that cancelById cancels.
            notifyNotification(parsedAccountId, builder.build());
        }
    }

    /**
     * Synchronized on this helper, so queue additions and the size comparison are not interleaved
     * between threads.
     */
    private void queueNotification(PendingNotification queueNotification) {
        synchronized (this) {
            queue.add(queueNotification);

            // Equality holds only after the last pending entry arrives, so the batch is posted
            // once. With an empty pendingNotifications this method is never reached and nothing is
            // posted.
            if (queue.size() == pendingNotifications.size()) {
                postQueuedNotifications();
            }
        }
    }

    /**
     * Uses the account's custom translations when the payload has an account id, otherwise an
     * empty map, and lets NotificationUtils.buildStackedText compose the inbox line.
     */
    private String buildBody(NotificationPayload payload) {
        Map translationMap = new HashMap();
        if (StringUtils.isNotEmpty(payload.accountId)) {
            translationMap = userInteractor.getCustomTranslationsForAccountId(payload.accountId);
        }
        return NotificationUtils.buildStackedText(payload, translationMap, this);
    }

    /**
     * Base builder for one group's child notification. The group key is the account id, matching
     * the summary built in postGroupSummaries.
     */
    private NotificationCompat.Builder createGroupBuilder(String accountId) {
        return new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.HELPDESK.getChannelId())
                .setSmallIcon(R.drawable.ic_notification).setColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_primary_color))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setGroup(accountId);
    }

    /**
     * Groups payloads in arrival order into deques keyed as described for pendingByAccount.
     * Delegate-create payloads are kept whatever their fields. Every other payload needs all the
     * checked fields non-empty and is otherwise dropped. Example: payloads A and B on module 7,
     * then C on module 9, give {7: [B, A], 9: [C]}.
     */
    private Map groupPayloadsByModule(List list) {
        Map result = new LinkedHashMap();
        for (Object o : list) {
            NotificationPayload payload = (NotificationPayload) o;
            // Delegate-create payloads are keyed by their own id, so each stands alone; a later
            // one with the same id replaces the earlier one.
            if (payload.isDelegateCreateNotification()) {
                Deque queue = new LinkedList();
                queue.addFirst(payload);
                result.put(payload.getId(), queue);
            } else if (!TextUtils.isEmpty(payload.getId()) && !TextUtils.isEmpty(payload.getModuleId())
                    && !TextUtils.isEmpty(payload.getModuleType()) && !TextUtils.isEmpty(payload.getNotificationType())
                    && !TextUtils.isEmpty(payload.getActor()) && payload.getExtraData() != null
                    && !TextUtils.isEmpty(payload.getExtraData().getTitle())
                    && !TextUtils.isEmpty(payload.getExtraData().getActorId())) {
                // An ordinary payload joins an existing group only when that group's head has the
                // same module id. It goes to the front, so the head is always the most recent
                // payload.
                if (result.get(payload.getModuleId()) != null && ((Deque) result.get(payload.getModuleId())).peek() != null
                        && ((NotificationPayload) ((Deque) result.get(payload.getModuleId())).peek()).getModuleId().equals(payload.getModuleId())
                        && !payload.isApprovalNotification() && !payload.isOcsNotification()) {
                    Deque queue = (Deque) result.get(payload.getModuleId());
                    queue.addFirst(payload);
                    // Removing and re-putting moves the key to the end of the LinkedHashMap, so
                    // groups are ordered by their most recent payload.
                    result.remove(payload.getModuleId());
                    result.put(payload.getModuleId(), queue);
                } else if (!payload.isApprovalNotification() && !payload.isOcsNotification()) {
                    Deque queue = new LinkedList();
                    queue.addFirst(payload);
                    result.put(payload.getModuleId(), queue);
                } else {
                    // Approval and OCS payloads are never merged; each is keyed by its own id.
                    Deque queue = new LinkedList();
                    queue.addFirst(payload);
                    result.put(payload.getId(), queue);
                }
            }
        }
        return result;
    }

    /**
     * Builder for the single special notification posted by showNotifications; it opens the
     * account's home screen through buildContentIntent.
     */
    private NotificationCompat.Builder createSpecialBuilder(String accountId) {
        return new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.HELPDESK.getChannelId())
                .setContentIntent(buildContentIntent(accountId))
                .setTicker(getString(R.string.notif_download_tip_title))
                .setContentText(getString(R.string.notif_download_title))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_primary_color));
    }

    /**
     * Returns the bitmap held by a BitmapDrawable, or renders any other drawable onto a new
     * ARGB_8888 bitmap of its intrinsic size. Null input gives null. If creating the bitmap
     * throws, the result is null; if only drawing throws, the partly drawn bitmap is returned.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int bitmapWidth = drawable.getIntrinsicWidth();
                int bitmapHeight = drawable.getIntrinsicHeight();
                // Drawables with no intrinsic size report -1, so 48 pixels is used for that side
                // instead.
                if (bitmapWidth <= 0) bitmapWidth = 48;
                if (bitmapHeight <= 0) bitmapHeight = 48;
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Maps a numeric id string to an int in [0, Integer.MAX_VALUE - 1] by taking it modulo
     * Integer.MAX_VALUE; empty or non-numeric input gives -1. Example: "2147483650" gives 3, and
     * "10000000005" gives 10000000005 - 4 × 2147483647 = 1410065417.
     */
    public static int parseNotificationId(String accountId) {
        int parsedId = -1;
        if (!TextUtils.isEmpty(accountId)) {
            try {
                parsedId = new BigInteger(accountId).mod(new BigInteger("" + Integer.MAX_VALUE)).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return parsedId;
    }

    /**
     * Runs after showNotifications has filled pendingNotifications. Each non-OCS entry gets a
     * letter avatar colored by its actor id, and every entry is passed to queueNotification. The
     * last call there posts the batch.
     */
    private void loadAvatars() {
        for (Object o : pendingNotifications) {
            PendingNotification notification = (PendingNotification) o;
            if (!notification.getPayload().isOcsNotification()) {
                // The actor name is known to be non-empty because both groupPayloadsByModule and
                // the validity check in showNotifications require it, so substring(0, 1) has a
                // character to take.
                String initials = notification.getPayload().getActor().substring(0, 1);
                notification.setLargeIcon(toBitmap(AvatarLoader.getInstance().loadAvatar(initials,
                        getAvatarColor(notification.getPayload().getExtraData().getActorId()))));
            }
            queueNotification(notification);
        }
    }

    /**
     * Unknown module types map to an empty string, so a title reads like "#-12 : title". Callers
     * pass module types that groupPayloadsByModule already required to be non-empty, since
     * switching on a null string throws NullPointerException.
     */
    private String getModuleAbbreviation(String moduleType) {
        switch (moduleType) {
            case "request":
                return "REQ";
            case "service_request":
                return "SR";
            case "change":
                return "CHN";
            case "issue":
                return "ISSUE";
            case "query":
                return "QUERY";
            case "incident":
                return "INC";
            case "case":
                return "CASE";
            default:
                return "";
        }
    }

    /**
     * Picks one of four fixed colors from the actor id modulo 4, or a random index when the id is
     * empty.
     */
    private int getAvatarColor(String actorId) {
        int colorIndex;
        int color = -9186855;

        if (!TextUtils.isEmpty(actorId)) {
            long accountId = parseIdAsLong(actorId);
            // Example: actorId "7" gives 7 % 4 = 3, the fourth case. A non-numeric id parses to 0
            // and gives case 0. A negative id such as "-5" gives -1, which matches no case, so the
            // initial value is returned.
            colorIndex = (int) (accountId % 4);
        } else {
            colorIndex = randomColorIndex();
        }

        switch (colorIndex) {
            case 0:
                color = -12970;
                break;
            case 1:
                color = -9186855;
                break;
            case 2:
                color = -6130274;
                break;
            case 3:
                color = -8278844;
        }
        return color;
    }

    /**
     * Reads the stored account detail JSON for the account and returns its portal name. The result
     * is null when there is no user entity, the detail is empty, or Gson yields null.
     */
    private String getPortalName(String accountId) {
        UserEntity userEntity = userInteractor.getUserEntityForAccountId(accountId);
        String portalName = null;
        if (userEntity != null && StringUtils.isNotEmpty(userEntity.getAccountDetail())) {
            AccountDetailAPIModel accountDetail = gson.fromJson(userEntity.getAccountDetail(), AccountDetailAPIModel.class);
            if (accountDetail != null) {
                portalName = accountDetail.getPortalName();
            }
        }

        return portalName;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Resolves the in-app route from the payload's approval, module and delegate fields, then
     * builds the intent through intentFactory. The intent carries the account, the optional action
     * string, the ids of every payload in the group and the notification id.
     */
    private Intent buildIntent(NotificationPayload payload, ArrayList notificationIdList, String action, int notificationId) {
        ChangeRoute route = NotificationUtils.INSTANCE.resolveTarget(
                payload.isApprovalNotification(),
                payload.getApprovalToken(),
                payload.getModuleType(),
                payload.getModuleId(),
                payload.isDelegateCreateNotification()
        );
        Intent intent = intentFactory.createIntent(this, new NotificationIntentFactory.NotificationInput.OutOfApp(
                route, payload.getAccountId(), action, notificationIdList, notificationId));

        // setFlags replaces any flags the factory set, leaving exactly NEW_TASK and CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Wraps the intent with its parent stack in a PendingIntent under the given request code.
     * Returns null if building fails; the caller then skips the button.
     */
    private NotificationCompat.Action buildAction(Intent intent, String actionText, int notificationId) {
        NotificationCompat.Action action = null;
        try {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            action = new NotificationCompat.Action.Builder(0, actionText, pendingIntent).build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return action;
    }

    /**
     * Same home-route target as the group summary intent, used as the special notification's
     * content intent.
     */
    private PendingIntent buildContentIntent(String accountId) {
        Intent intent = intentFactory.createIntent(this, new NotificationIntentFactory.NotificationInput.OutOfApp(
                new ChangeRoute.Home(true), accountId, null, Collections.emptyList(), 0));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NotificationsListActivity.class);
        stackBuilder.addNextIntent(intent);
        // The request code is the parsed account id, so an empty or non-numeric account id gives
        // -1.
        return stackBuilder.getPendingIntent(parseNotificationId(accountId), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Converts a numeric priority string to its display name; null, empty or non-numeric input
     * yields an empty string.
     */
    public static String getPriorityLabel(String priority, Context context) {
        String priorityLabel = "";
        if (priority != null && !priority.isEmpty()) {
            try {
                priorityLabel = TicketUtils.getPriorityNameForLevel(Integer.parseInt(priority), context);
            } catch (Exception e) {
                // No-op
            }
        }
        return priorityLabel;
    }

    /**
     * Returns 0 and logs when the id is not a valid long, so getAvatarColor falls back to case 0.
     */
    private long parseIdAsLong(String id) {
        long accountId1 = 0;
        try {
            accountId1 = Long.parseLong(id);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return accountId1;
    }

    /**
     * A new Random per call gives an index from 0 to 3, so an empty actor id can get a different
     * color each time.
     */
    private int randomColorIndex() {
        Random random = new Random();
        return random.nextInt(4);
    }

    /**
     * Catches and prints any exception from notify, so a failed post does not stop the remaining
     * entries or the summaries.
     */
    private void notifyNotification(int id, Notification notification) {
        try {
            getNotificationManager().notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelNotification(int id) {
        getNotificationManager().cancel(id);
    }

    /**
     * Cancels the group summary of an account, which postGroupSummaries posts under
     * parseNotificationId of the account id; ids that parse to -1 are ignored.
     */
    public void cancelById(String accountId) {
        try {
            int generatedAccountId = parseNotificationId(accountId);
            if (generatedAccountId != -1) {
                getNotificationManager().cancel(generatedAccountId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an unposted low-priority builder on the OTHER channel; the caller posts it, for
     * example through showNotification.
     */
    public NotificationCompat.Builder createOngoingBuilder(String text, boolean ongoing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.OTHER.getChannelId())
                .setContentTitle(text)
                .setTicker(text)
                .setOngoing(ongoing)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.brand_primary_color));

        return builder;
    }

    public NotificationCompat.Builder createTodoBuilder(TodoNotificationViewModel model) {
        Intent intent = HomeActivity.createIntentWithAction(this, NavigationAction.Action.TODO);
        intent.setAction("com.ralrolor.talnero.todonotification");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code and action are fixed, so every call resolves to the same PendingIntent
        // and FLAG_UPDATE_CURRENT refreshes its extras in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 10002, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.HELPDESK.getChannelId())
                .setContentTitle(model.getTitle())
                .setContentText(model.getMessage())
                .setTicker(getString(R.string.notif_ticker))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.brand_primary_color));

        return builder;
    }

    /**
     * Unlike notifyNotification, exceptions from notify reach the caller here.
     */
    public void showNotification(int id, NotificationCompat.Builder builder) {
        getNotificationManager().notify(id, builder.build());
    }

    /**
     * Entry point for a batch. It clears the previous batch, posts a special notification instead
     * when the model asks for one, and otherwise builds one builder per group. loadAvatars then
     * queues and posts them. Any exception is printed and ends the batch where it was thrown.
     */
    public void showNotifications(AttachmentNotificationModel notificationModel) {
        try {
            pendingNotifications.clear();
            queue.clear();
            // The special notification always uses the same id, so a new one replaces the previous
            // one, and no grouped notifications are built for this call.
            if (notificationModel.getNotificationItem().getShouldShowSpecialNotification()) {
                NotificationCompat.Builder specialBuilder = createSpecialBuilder(notificationModel.getNotificationItem().getAccountId());
                notifyNotification(1234, specialBuilder.build());
                return;
            }

            pendingByAccount = groupPayloadsByModule(notificationModel.getActions());
            // Each deque is copied before it is polled below, so pendingByAccount keeps its full
            // deques for the heads and titles that postGroupSummaries reads later.
            Map payloadsWithImage = new LinkedHashMap();
            for (Object o : pendingByAccount.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String moduleId = (String) entry.getKey();
                Deque dequePayload1 = (Deque) entry.getValue();
                payloadsWithImage.put(moduleId, new LinkedList(dequePayload1));
            }

            title = notificationModel.getTitle();
            for (Object o : payloadsWithImage.values()) {
                Deque dequePayload = (Deque) o;
                if (dequePayload == null) continue;

                NotificationPayload payload = null;
                // The polled head is the newest payload of the group and supplies the title,
                // module, account and notification id of the whole notification.
                if (dequePayload.peek() != null) {
                    payload = (NotificationPayload) dequePayload.poll();
                }

                // Groups whose head lacks any of these fields are skipped and produce no
                // notification.
                boolean isValidAction = payload != null && payload.getExtraData() != null
                        && !TextUtils.isEmpty(payload.getExtraData().getTitle())
                        && !TextUtils.isEmpty(payload.getNotificationType())
                        && !TextUtils.isEmpty(payload.getExtraData().getActorId())
                        && !TextUtils.isEmpty(payload.getActor())
                        && !TextUtils.isEmpty(payload.getAccountId());

                if (!isValidAction) continue;

                Intent contentIntent = null;
                NotificationCompat.Action action;
                // The payload's random id serves as notification id and as base request code for
                // every PendingIntent of this notification.
                int parsedNotificationId = payload.getRandomNotificationId();
                NotificationCompat.Builder builder = createGroupBuilder(payload.getAccountId());
                StringBuilder contentTitle = new StringBuilder();
                String notificationTitle = payload.getExtraData().getTitle();
                String ocsNotificationTitle = notificationTitle;
                ArrayList notificationIdList = new ArrayList();

                // Delegate-create groups hold a single payload, shown as expandable big text under
                // a fixed title.
                if (payload.isDelegateCreateNotification()) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(notificationTitle);
                    builder.setStyle(bigTextStyle);
                    notificationIdList.add(payload.getId());
                    contentTitle.append(getString(R.string.todo_create_notification_title));
                } else {
                    NotificationCompat.InboxStyle bigTextStyle = new NotificationCompat.InboxStyle();
                    notificationIdList.add(payload.getId());
                    int pushCount = 0;
                    // The loop drains the older payloads of the group. Each one with an id and
                    // type adds its id to notificationIdList, so opening the notification covers
                    // the whole group.
                    while (dequePayload.peek() != null) {
                        NotificationPayload currentPayload = (NotificationPayload) dequePayload.poll();
                        if (!TextUtils.isEmpty(currentPayload.getId()) && !TextUtils.isEmpty(currentPayload.getNotificationType())) {
                            // At most 8 older payloads get an inbox line, but the ids of all of
                            // them are still collected.
                            if (pushCount < 8) {
                                bigTextStyle.addLine(buildBody(currentPayload));
                            }
                            notificationIdList.add(currentPayload.getId());
                            ++pushCount;
                        }
                    }

                    // The count includes the polled head. Example: module type "change", id "12"
                    // and two older payloads give pushCount 2, shown as "(3) #CHN-12 : title".
                    if (pushCount > 0) {
                        builder.setStyle(bigTextStyle);
                        contentTitle.append("(").append(++pushCount).append(") ");
                    }
                    contentTitle.append("#").append(getModuleAbbreviation(payload.getModuleType()))
                            .append("-").append(payload.getModuleId()).append(" : ").append(notificationTitle);
                }

                builder.setContentTitle(contentTitle);

                // The default content intent carries no action; the OCS, approval and delegate
                // branches below replace it.
                Intent notificationIntent = buildIntent(payload, notificationIdList, null, parsedNotificationId);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(notificationIntent);
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(parsedNotificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);

                // When the user dismisses the notification, this broadcast reports the account id
                // and notification id. cancelFromExtras reads the same "randomNotificationId" key.
                Intent notificationDismissedIntent = new Intent(this, GcmPushNotificationReceiver.class);
                notificationDismissedIntent.putExtra("accountId", payload.getAccountId());
                notificationDismissedIntent.putExtra("randomNotificationId", parsedNotificationId);
                notificationDismissedIntent.setAction("action_push_notification_dismissed");
                PendingIntent pendingIntentForDismissedNotification = PendingIntent.getBroadcast(
                        getApplicationContext(), parsedNotificationId, notificationDismissedIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setDeleteIntent(pendingIntentForDismissedNotification);

                // Approval notifications with a token and delegate-create ones get no buttons and
                // take the last branch; every other payload gets OCS buttons or the action buttons
                // for its type.
                if (!payload.isDelegateCreateNotification() && (!payload.isApprovalNotification() || TextUtils.isEmpty(payload.getApprovalToken()))) {
                    // OCS notifications move to the CRITICAL channel and show the priority label,
                    // module abbreviation, module id and subject. The head title is used when the
                    // subject is empty.
                    if (payload.isOcsNotification()) {
                        builder.setChannelId(NotificationChannelType.CRITICAL.getChannelId());
                        builder.setContentTitle(getString(R.string.ocs_notification_title));
                        String priority = getPriorityLabel(payload.getExtraData().getPriority(), this);
                        String subject = payload.getExtraData().getSubject();
                        String ticketSubject = (subject != null && !subject.isEmpty()) ? payload.getExtraData().getSubject() : ocsNotificationTitle;
                        String ocsContentText = String.format(getString(R.string.ocs_notification_body), priority, getModuleAbbreviation(payload.getModuleType()), payload.getModuleId(), ticketSubject);
                        builder.setContentText(ocsContentText);

                        // Tapping an OCS notification sends the "acknowledge" action together with
                        // the module id.
                        contentIntent = buildIntent(payload, notificationIdList, "acknowledge", parsedNotificationId);
                        contentIntent.putExtra("MODULE_ID", payload.getModuleId());
                        stackBuilder = TaskStackBuilder.create(this);
                        stackBuilder.addNextIntentWithParentStack(contentIntent);
                        pendingIntent = stackBuilder.getPendingIntent(parsedNotificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);

                        // Acknowledge and escalate buttons are added only for agents. Each carries
                        // the action's URL and key in its own PendingIntent.
                        if (payload.extraData.getOcsActions() != null) {
                            for (OcsNotificationAction ocsAction : payload.extraData.getOcsActions()) {
                                if (ocsAction.getId().equals(ActionId.ACKNOWLEDGE.getActionId())) {
                                    contentIntent = null;
                                    // Add Acknowledge only if user is Agent
                                    if (user.isAgent()) {
                                        contentIntent = buildIntent(payload, notificationIdList, "acknowledge", parsedNotificationId);
                                        contentIntent.putExtra("isOcsNotification", true);
                                        contentIntent.putExtra("ocsActionUrl", ocsAction.getUrl());
                                        contentIntent.putExtra("ocsActionKey", ocsAction.getActionKey());

                                        stackBuilder = TaskStackBuilder.create(this);
                                        stackBuilder.addNextIntentWithParentStack(contentIntent);
                                        // Appending a digit to the notification id gives each
                                        // button its own request code, so it does not overwrite
                                        // the content intent's extras. Example: id 42 gives "425",
                                        // which parses to 425.
                                        pendingIntent = stackBuilder.getPendingIntent(NotificationHelper.parseNotificationId(parsedNotificationId + "5"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        action = new NotificationCompat.Action.Builder(0, ocsAction.getName(), pendingIntent).build();
                                        builder.addAction(action);
                                    }
                                } else if (ocsAction.getId().equals(ActionId.ESCALATE.getActionId())) {
                                    contentIntent = null;
                                    // Add Escalate only if user is Agent
                                    if (user.isAgent()) {
                                        contentIntent = buildIntent(payload, notificationIdList, "escalate", parsedNotificationId);
                                        contentIntent.putExtra("isOcsNotification", true);
                                        contentIntent.putExtra("ocsActionUrl", ocsAction.getUrl());
                                        contentIntent.putExtra("ocsActionKey", ocsAction.getActionKey());
                                        stackBuilder = TaskStackBuilder.create(this);
                                        stackBuilder.addNextIntentWithParentStack(contentIntent);
                                        pendingIntent = stackBuilder.getPendingIntent(NotificationHelper.parseNotificationId(parsedNotificationId + "6"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        action = new NotificationCompat.Action.Builder(0, ocsAction.getName(), pendingIntent).build();
                                        builder.addAction(action);
                                    }
                                }
                            }
                        }
                    } else {
                        // The action list depends on the notification type, the user, and whether
                        // the user can edit ticket properties in at least one workspace. Blank
                        // types and types without an ActionSpec are skipped.
                        List actions = NotificationUtils.actionsForType(
                                payload.getNotificationType(), user, userInteractor.canEditTicketPropertiesForAtleastOneWorkspace());
                        if (!actions.isEmpty()) {
                            String actionText;
                            for (int i = 0; i < actions.size(); ++i) {
                                String actionType = (String) actions.get(i);
                                if (TextUtils.isEmpty(actionType)) continue;

                                ActionSpec actionSpec = NotificationUtils.actionButtonFor(actionType);
                                if (actionSpec == null) continue;

                                Intent intent = buildIntent(payload, notificationIdList, actionType, parsedNotificationId);
                                actionText = getString(actionSpec.getLabelResId());
                                // Button i uses the suffix i + 3. Example: id 42 gives request
                                // codes 423, 424 and so on, each distinct from the content
                                // intent's 42.
                                NotificationCompat.Action action2 = buildAction(intent, actionText, parseNotificationId(parsedNotificationId + String.valueOf(i + 3)));
                                if (action2 != null) {
                                    builder.addAction(action2);
                                }
                            }
                        }
                    }
                } else {
                    // Approval-with-token and delegate-create notifications open their resolved
                    // route with no action string.
                    contentIntent = buildIntent(payload, notificationIdList, null, parsedNotificationId);
                    contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(contentIntent);
                    pendingIntent = stackBuilder.getPendingIntent(parsedNotificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }

                // Every valid group ends up in pendingNotifications with no icon yet; loadAvatars
                // fills the icon.
                if (payload.isDelegateCreateNotification() || payload.isApprovalNotification() || payload.isOcsNotification()) {
                    pendingNotifications.add(new PendingNotification(parsedNotificationId, builder, payload, null));
                } else {
                    // An ordinary notification already showing under this id is removed now, then
                    // posted again when the batch is flushed.
                    getNotificationManager().cancel(parsedNotificationId);
                    pendingNotifications.add(new PendingNotification(parsedNotificationId, builder, payload, null));
                }
            }
            loadAvatars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the notification named in a dismissal broadcast's extras. A missing key reads as 0,
     * so id 0 is cancelled.
     */
    public void cancelFromExtras(Bundle extras) {
        if (extras != null) {
            int notificationId = extras.getInt("randomNotificationId");
            getNotificationManager().cancel(notificationId);
        }
    }
}
