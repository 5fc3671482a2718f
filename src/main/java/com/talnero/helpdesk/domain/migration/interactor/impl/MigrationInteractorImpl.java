/*
 * Decides from the stored app version code which one-off upgrade steps apply and chains them in a
 * fixed order into one Completable: Firebase main-project token re-registration, clearing saved
 * ticket filters, deleting old notification channels, unregistering the secondary-project pipe id,
 * and republishing app shortcuts. Completion flags and the retry counter live behind MigrationApi,
 * so a finished step is skipped on later runs while a failed one runs again. isMigrationPending
 * tells whether migrate has work to do.
 */
package com.talnero.helpdesk.domain.migration.interactor.impl;

import io.reactivex.Completable;

import app.analytics2.AnalyticsTracker;
import app.user.navigation.AppShortcutPublisher;
import app.database.dao.ListSettingsRepository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.migration.MigrationApi;
import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor;
import com.talnero.helpdesk.domain.migration.interactor.helper.FSNotificationChannelMigrationHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.common.GoogleApiAvailability;

public class MigrationInteractorImpl implements MigrationInteractor {
    private static final String TAG = "com.talnero.helpdesk.domain.migration.interactor.impl.MigrationInteractorImpl";

    public static String FIREBASE_SECONDARY_PROJECT_REMOVAL_MIGRATION_3_ERROR = "Firebase Secondary Project Removal Migration 3 - Error";

    public static String FIREBASE_SECONDARY_PROJECT_REMOVAL_MIGRATION_3_DONE = "Firebase Secondary Project Removal Migration 3 - Done";
    private static final int MAX_RETRIES = 3;
    private AnalyticsTracker analytics;
    private AppStore appStore;
    private Context context;
    private final AppShortcutPublisher fsAppShortcutsUtil;
    private FSNotificationChannelMigrationHelper notificationChannelMigrationHelper;
    private MigrationApi migrationApi;
    private ListSettingsRepository storeDao;

    public MigrationInteractorImpl(@NonNull Context context, @NonNull AppStore appStore, @NonNull MigrationApi migrationApi, @NonNull AnalyticsTracker analyticsTracker, @NonNull TalneRoDatabase talneRoDatabase, @NonNull FSNotificationChannelMigrationHelper fSNotificationChannelMigrationHelper, @NonNull AppShortcutPublisher appShortcutPublisher) {
        this.context = context;
        this.appStore = appStore;
        this.migrationApi = migrationApi;
        this.analytics = analyticsTracker;
        this.storeDao = talneRoDatabase.getDomainDao();
        this.notificationChannelMigrationHelper = fSNotificationChannelMigrationHelper;
        this.fsAppShortcutsUtil = appShortcutPublisher;
    }

    // A status of 0 means Play Services are available
    private boolean checkPlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0;
    }

    /**
     * Builds a one-entry parameter map holding the error message and logs it under the given event
     * name.
     */
    private void heapTrackForFirebaseMigrationError(String errorMessage, String eventName) {
        HashMap hashMap = new HashMap();
        hashMap.put("Error Message", errorMessage);
        this.analytics.logEventWithParams(eventName, hashMap);
    }

    private void heapTrackForFirebaseMigrationSuccess(String eventName) {
        // Logs the event once per stored user, each with that user's Iris Id; a null or empty user
        // list logs nothing.
        List<Long> allUsersPK = this.migrationApi.getAllUsersPK();
        if (allUsersPK != null) {
            for (Long userPk : allUsersPK) {
                String irisId = this.migrationApi.getIrisId(userPk);
                HashMap hashMap = new HashMap();
                hashMap.put("Iris Id", irisId);
                this.analytics.logEventWithParams(eventName, hashMap);
            }
        }
    }

    @Override // com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
    public boolean canRetry() {
        // Accepts counts 0 through 3, so four attempts pass when the count is raised once per
        // failure; a count of 4 returns false.
        return this.migrationApi.getMigrationRetryAttemptedCount() <= 3;
    }

    @Override // com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
    public void increaseRetryAttemptedCount() {
        // Read-increment-write through MigrationApi, e.g. a stored 2 becomes 3.
        int migrationRetryAttemptedCount = this.migrationApi.getMigrationRetryAttemptedCount();
        this.migrationApi.setMigrationRetryAttemptedCount(migrationRetryAttemptedCount + 1);
    }

    @Override // com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
    public boolean isMigrationPending() {
        double appVersionCode = this.appStore.getAppVersionCode();
        boolean pending = false;
        // A version code of -1.0 skips every check and reports nothing pending.
        if (appVersionCode != -1.0) {
            pending = appVersionCode < 149.0 && !this.migrationApi.isMigrationThreeForFirebaseSecondaryProjectRemovalCompleted();
            if (appVersionCode < 155.0 && !this.migrationApi.isTicketFilterV2MigrationCompleted()) {
                pending = true;
            }
            if (appVersionCode < 168.0) {
                pending = true;
            }
            if (appVersionCode < 168.0 && !this.migrationApi.isMigrationFourForFirebaseSecondaryProjectRemovalCompleted()) {
                pending = true;
            }
            // Any known version below 169 returns true here whatever the flags say, e.g. 150 gives
            // true; from 169 upward every check above fails too, so the result is false.
            if (appVersionCode < 169.0) {
                return true;
            }
        }
        return pending;
    }

    @Override // com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
    public Completable migrate() {
        double appVersionCode = this.appStore.getAppVersionCode();
        // Starting from an already-completed Completable lets each applicable step be appended
        // with andThen; if none applies, subscribers complete at once.
        Completable completable = Completable.complete();
        // Each step starts only after the previous one completes, and an error ends the chain, so
        // later steps and their flags are skipped. Unlike isMigrationPending, -1.0 is not
        // special-cased here and passes every version check.
        if (appVersionCode < 149.0 && !this.migrationApi.isMigrationThreeForFirebaseSecondaryProjectRemovalCompleted()) {
            completable = completable.andThen(migrationsForFirebaseMainProjectValidToken().doOnComplete(() -> {
                // All three flags are set together only once the whole token step succeeds; a
                // failure leaves them unset for the next run.
                this.migrationApi.setMigrationOneForFirebaseSecondaryProjectRemovalCompleted();
                this.migrationApi.setMigrationTwoForFirebaseSecondaryProjectRemovalCompleted();
                this.migrationApi.setMigrationThreeForFirebaseSecondaryProjectRemovalCompleted();
                heapTrackForFirebaseMigrationSuccess(FIREBASE_SECONDARY_PROJECT_REMOVAL_MIGRATION_3_DONE);
            }).doOnError((error) -> {
                // Reports the error only when the count is 3, the highest value canRetry still
                // accepts, so earlier failed attempts are not logged.
                if (this.migrationApi.getMigrationRetryAttemptedCount() == 3) {
                    heapTrackForFirebaseMigrationError(((Throwable) error).getMessage(), FIREBASE_SECONDARY_PROJECT_REMOVAL_MIGRATION_3_ERROR);
                }
            }));
        }
        if (appVersionCode < 155.0 && !this.migrationApi.isTicketFilterV2MigrationCompleted()) {
            completable = completable.andThen(migrateTicketFilterV2());
        }
        if (appVersionCode < 168.0) {
            completable = completable.andThen(this.notificationChannelMigrationHelper.deleteOldNotificationChannels());
        }
        if (appVersionCode < 168.0 && !this.migrationApi.isMigrationFourForFirebaseSecondaryProjectRemovalCompleted()) {
            completable = completable.andThen(migrationFourForFirebaseSecondaryProjectRemoval());
        }
        // Shortcuts have no completion flag, so they are republished on every subscription while
        // the version is below 169.
        return appVersionCode < 169.0 ? completable.andThen(migrateAppShortcuts()) : completable;
    }

    public Completable migrateAppShortcuts() {
        return Completable.fromAction(() -> this.fsAppShortcutsUtil.publishShortcuts());
    }

    public Completable migrateTicketFilterV2() {
        return Completable.create(singleEmitter -> {
            // Clears the saved custom filter of every list-setting row and writes each row back;
            // the flag is set only after all rows are updated, and an exception from the DAO
            // reaches subscribers as onError.
            this.storeDao.getAllListItems().forEach(ticketStoreEntity -> {
                ticketStoreEntity.setSavedCustomFilter(null);
                this.storeDao.updateListViewSetting(ticketStoreEntity);
            });
            this.migrationApi.setTicketFilterV2MigrationCompleted();
            singleEmitter.onComplete();
        });
    }

    public Completable migrationFourForFirebaseSecondaryProjectRemoval() {
        // The flag is set only when unregistering completes, so a failed run repeats this step
        // next time.
        return this.migrationApi.unRegisterSecondaryProjectPipeIdForAllUsers().doOnComplete(() -> this.migrationApi.setMigrationFourForFirebaseSecondaryProjectRemovalCompleted());
    }

    public Completable migrationsForFirebaseMainProjectValidToken() {
        // Deferred so the Play Services and flag checks run at subscription time, after earlier
        // chained steps, not when migrate builds the chain.
        return Completable.defer(() -> {
            if (!checkPlayServices()) {
                // Fails the step without touching any flag when Play Services are unavailable.
                return Completable.error(new Exception("Play Services not available."));
            }
            Completable completable = Completable.complete();
            // Each sub-step is appended only while its own flag is unset, and unregistering the
            // invalid token runs before registering a valid one.
            if (!this.migrationApi.isMigrationOneForFirebaseSecondaryProjectRemovalCompleted()) {
                completable = completable.andThen(this.migrationApi.getAndUnRegisterMainProjectInValidToken());
            }
            return !this.migrationApi.isMigrationTwoForFirebaseSecondaryProjectRemovalCompleted() ? completable.andThen(this.migrationApi.getAndRegisterMainProjectValidToken()) : completable;
        });
    }

    @Override // com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
    public void resetRetryAttemptedCount() {
        // Zero makes canRetry pass again.
        this.migrationApi.setMigrationRetryAttemptedCount(0);
    }
}
