/*
 * Throwable for migration token failures whose getMessage returns the stored field, not the
 * superclass message, which stays unset.
 */
package com.talnero.helpdesk.domain.migration.exception;

public class MigrationFirebaseMainProjectTokenError extends Throwable {
    String message;

    public MigrationFirebaseMainProjectTokenError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
