/*
 * Contract for checking whether migrations are pending, running them as a Completable, and
 * managing a retry counter.
 */
package com.talnero.helpdesk.domain.migration.interactor;

import io.reactivex.Completable;

public interface MigrationInteractor {
    boolean isMigrationPending();

    Completable migrate();

    boolean canRetry();

    void resetRetryAttemptedCount();

    void increaseRetryAttemptedCount();
}
