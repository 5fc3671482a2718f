/*
 * Implements the notification DAO with hand-written SQL on a RoomDatabase. Writes go through
 * execute on the writable database, single-value reads go through count, and row reads go through
 * select, which maps each cursor row back into an ArticleRecord. COLUMNS fixes one column order
 * that the insert's bind arguments and select's index reads both follow, so all three must change
 * together. Calls that return Single run their query on subscription; the others run at once on
 * the caller's thread.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model2.ArticleRecord;
import io.reactivex.Single;

/**
 * DashboardDao over the NotificationEntity table that TalneRoDatabase_Impl creates. ArticleRecord
 * fields map to the columns as NotificationInteractorImp fills them (body = id, createdAt =
 * module_id, count = random_notification_id ...).
 */
public final class NotificationDaoImpl implements DashboardDao {
    /**
     * Lists twenty-three columns, matching the insert's 23 placeholders and select's indexes 0 to
     * 22. uid is never written here and is only used for ordering.
     */
    private static final String COLUMNS = "`notification_title`, `id`, `is_read`, `module_id`, `module_type`, "
            + "`is_approval_notification`, `approval_token`, `subject`, `notification_type`, `actor_id`, `actor`, "
            + "`account_id`, `user`, `action`, `action_url`, `created_at`, `updated_at`, `read_at`, "
            + "`random_notification_id`, `ocs_notification_actions`, `is_ocs_notification`, `priority`, `userFk`";

    private final RoomDatabase db;

    public NotificationDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertNotification(ArticleRecord n) {
        // Each argument's position must equal its column's position in COLUMNS. For example,
        // getCount is the 19th argument and lands in random_notification_id. Booleans go in as 1
        // or 0, matching select's != 0 reads.
        execute("INSERT INTO `NotificationEntity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                n.getTitle(), n.getBody(), n.isDraft() ? 1 : 0, n.getCreatedAt(), n.getModifiedAt(),
                n.isAgent() ? 1 : 0, n.getAuthor(), n.getUrl(), n.getExternalUrl(), n.getStatus(), n.getCategory(),
                n.getTag(), n.getSubtitle(), n.getSummary(), n.getKeyword(), n.getLabel(), n.getIcon(), n.getSourceUrl(),
                n.getCount(), n.getArtType(), n.isEditable() ? 1 : 0, n.getNote(), n.getTimestamp());
    }

    @Override
    public ArticleRecord getNotificationById(String notificationId, String accountId) {
        List<ArticleRecord> rows = select("SELECT " + COLUMNS + " FROM `NotificationEntity` WHERE `id` = ? AND `account_id` = ? LIMIT 1",
                notificationId, accountId);
        // Gives null rather than throwing when no row has this id in that account.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public Integer getRandomNotificationId(boolean isApprovalNotification, boolean isOcsNotification, String moduleType, String moduleId, String accountId) {
        // Takes the random id from the newest matching row by uid. The boxed result is null when
        // nothing matches or when the stored value is NULL.
        return count("SELECT `random_notification_id` FROM `NotificationEntity` WHERE `is_approval_notification` = ? AND `is_ocs_notification` = ? "
                        + "AND `module_type` = ? AND `module_id` = ? AND `account_id` = ? ORDER BY `uid` DESC LIMIT 1",
                isApprovalNotification ? 1 : 0, isOcsNotification ? 1 : 0, moduleType, moduleId, accountId);
    }

    @Override
    public Single<List<ArticleRecord>> getAllUnreadNotificationsForRandomId(int randomNotificationId) {
        // Returns one group's unread rows, oldest first by uid, with no account filter. The query
        // runs each time the Single is subscribed, not when this method is called.
        return Single.fromCallable(() -> select("SELECT " + COLUMNS + " FROM `NotificationEntity` WHERE `random_notification_id` = ? AND `is_read` = 0 ORDER BY `uid`",
                randomNotificationId));
    }

    @Override
    public Single<Integer> getNotificationCountForAccount(String accountId) {
        return Single.fromCallable(() -> count("SELECT COUNT(*) FROM `NotificationEntity` WHERE `account_id` = ?", accountId));
    }

    @Override
    public Single<Integer> getUnreadNotificationsCount() {
        // Counts unread rows across every account, unlike getNotificationCountForAccount, which
        // counts both read and unread rows of one account.
        return Single.fromCallable(() -> count("SELECT COUNT(*) FROM `NotificationEntity` WHERE `is_read` = 0"));
    }

    @Override
    public void deleteNotificationByRandomId(int randomNotificationId, String accountId) {
        execute("DELETE FROM `NotificationEntity` WHERE `random_notification_id` = ? AND `account_id` = ?", randomNotificationId, accountId);
    }

    @Override
    public void deleteAllNotificationsForAccount(String accountId) {
        execute("DELETE FROM `NotificationEntity` WHERE `account_id` = ?", accountId);
    }

    @Override
    public void clearNotification(String accountId, String notificationId) {
        execute("DELETE FROM `NotificationEntity` WHERE `account_id` = ? AND `id` = ?", accountId, notificationId);
    }

    /**
     * Binds the args to the placeholders in order. Every write goes through here, so the insert
     * and all deletes block the caller's thread.
     */
    private void execute(String sql, Object... args) {
        db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    private Integer count(String sql, Object... args) {
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(sql, args))) {
            // Reads the first column of the first row only. An empty result or SQL NULL becomes
            // null rather than 0; COUNT(*) always yields a row.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        }
    }

    private List<ArticleRecord> select(String sql, Object... args) {
        List<ArticleRecord> rows = new ArrayList<>();
        // Try-with-resources closes the cursor even if mapping throws. An empty result gives an
        // empty list, never null.
        try (Cursor c = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                ArticleRecord n = new ArticleRecord();
                n.setTitle(c.getString(0));
                n.setBody(c.getString(1));
                n.setDraft(c.getInt(2) != 0);
                n.setCreatedAt(c.getString(3));
                n.setModifiedAt(c.getString(4));
                n.setAgent(c.getInt(5) != 0);
                n.setAuthor(c.getString(6));
                n.setUrl(c.getString(7));
                n.setExternalUrl(c.getString(8));
                n.setStatus(c.getString(9));
                n.setCategory(c.getString(10));
                n.setTag(c.getString(11));
                n.setSubtitle(c.getString(12));
                n.setSummary(c.getString(13));
                n.setKeyword(c.getString(14));
                n.setLabel(c.getString(15));
                n.setIcon(c.getString(16));
                n.setSourceUrl(c.getString(17));
                // isNull is checked first so that a NULL stays null instead of being read as a
                // number; timestamp at index 22 is handled the same way.
                n.setCount(c.isNull(18) ? null : c.getInt(18));
                n.setArtType(c.getString(19));
                n.setEditable(c.getInt(20) != 0);
                n.setNote(c.getString(21));
                n.setTimestamp(c.isNull(22) ? null : c.getLong(22));
                rows.add(n);
            }
        }
        return rows;
    }
}
