/*
 * Tracks launch-migration progress in a private preferences file. Each step has a boolean that
 * reads false until its setter marks it done, and a retry counter starts at 0. It also queries the
 * app database for every stored user's userPk and for one user's irisId.
 */
package com.talnero.helpdesk.data.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.talnero.helpdesk.app.TalneRoApp;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data migrations run at launch need: which steps are done and how often a run was
 * retried (kept in preferences), and the stored users with their notification (Iris) ids.
 */
public class MigrationApi {
    /**
     * If this file name or any key changes, earlier progress reads as not done (false) and the
     * retry count reads as 0.
     */
    private static final String PREFS = "talnero_migration";
    private static final String KEY_RETRY_COUNT = "migration_retry_attempted_count";
    private static final String KEY_FIREBASE_ONE = "migration_one_firebase_secondary_project_removal";
    private static final String KEY_FIREBASE_TWO = "migration_two_firebase_secondary_project_removal";
    private static final String KEY_FIREBASE_THREE = "migration_three_firebase_secondary_project_removal";
    private static final String KEY_FIREBASE_FOUR = "migration_four_firebase_secondary_project_removal";
    private static final String KEY_TICKET_FILTER_V2 = "ticket_filter_v2_migration";

    private final Context context;

    public MigrationApi(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call. Within one process the platform returns the same SharedPreferences
     * object for a given name.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so on a fresh install every step reports not done.
     */
    private boolean isDone(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so an
     * isDone right after this call already sees true.
     */
    private void setDone(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    public int getMigrationRetryAttemptedCount() {
        return prefs().getInt(KEY_RETRY_COUNT, 0);
    }

    /**
     * Stores the count as given, with no increment here. To go from 1 to 2 a caller passes 2.
     */
    public void setMigrationRetryAttemptedCount(int count) {
        prefs().edit().putInt(KEY_RETRY_COUNT, count).apply();
    }

    public boolean isMigrationOneForFirebaseSecondaryProjectRemovalCompleted() {
        return isDone(KEY_FIREBASE_ONE);
    }

    public void setMigrationOneForFirebaseSecondaryProjectRemovalCompleted() {
        setDone(KEY_FIREBASE_ONE);
    }

    public boolean isMigrationTwoForFirebaseSecondaryProjectRemovalCompleted() {
        return isDone(KEY_FIREBASE_TWO);
    }

    public void setMigrationTwoForFirebaseSecondaryProjectRemovalCompleted() {
        setDone(KEY_FIREBASE_TWO);
    }

    public boolean isMigrationThreeForFirebaseSecondaryProjectRemovalCompleted() {
        return isDone(KEY_FIREBASE_THREE);
    }

    public void setMigrationThreeForFirebaseSecondaryProjectRemovalCompleted() {
        setDone(KEY_FIREBASE_THREE);
    }

    public boolean isMigrationFourForFirebaseSecondaryProjectRemovalCompleted() {
        return isDone(KEY_FIREBASE_FOUR);
    }

    public void setMigrationFourForFirebaseSecondaryProjectRemovalCompleted() {
        setDone(KEY_FIREBASE_FOUR);
    }

    public boolean isTicketFilterV2MigrationCompleted() {
        return isDone(KEY_TICKET_FILTER_V2);
    }

    public void setTicketFilterV2MigrationCompleted() {
        setDone(KEY_TICKET_FILTER_V2);
    }

    /**
     * Collects userPk from every UserEntity row in cursor order. An empty table gives an empty
     * list. try-with-resources closes the cursor even when a read throws.
     */
    public List<Long> getAllUsersPK() {
        List<Long> users = new ArrayList<>();
        try (Cursor cursor = TalneRoApp.get(context).getTalneRoDatabase(context).query("SELECT userPk FROM UserEntity", null)) {
            while (cursor.moveToNext()) {
                users.add(cursor.getLong(0));
            }
        }
        return users;
    }

    /**
     * userPk is bound as a query argument. Returns the first matching row's irisId, or null when
     * no row has that pk; a stored null irisId also comes back as null.
     */
    public String getIrisId(long userPk) {
        try (Cursor cursor = TalneRoApp.get(context).getTalneRoDatabase(context).query("SELECT irisId FROM UserEntity WHERE userPk = ?",
                new Object[]{userPk})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // This build holds no push library, so no device has a push token of the old projects to move:
    // the token steps have nothing to unregister or register.
    public Completable getAndUnRegisterMainProjectInValidToken() {
        return Completable.complete();
    }

    public Completable getAndRegisterMainProjectValidToken() {
        return Completable.complete();
    }

    public Completable unRegisterSecondaryProjectPipeIdForAllUsers() {
        return Completable.complete();
    }
}
