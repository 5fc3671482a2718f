package com.talnero.helpdesk.domain.migration.interactor;

import reactive.RxCompletable;

/**
 * Upgrade migrations plus a stored retry-attempt counter.
 */
public interface MigrationInteractor {
    boolean isMigrationPending();

    RxCompletable migrate();

    boolean canRetry();

    void resetRetryAttemptedCount();

    void increaseRetryAttemptedCount();
}
