/*
 * An exception with no message or cause, reachable only through the shared INSTANCE because the
 * constructor is private; callers can therefore match it by identity.
 */
package com.talnero.helpdesk.data.ticket.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OcsDetailEmptyResponseError extends Exception {
    public static final int $stable = 0;
    public static final OcsDetailEmptyResponseError INSTANCE = new OcsDetailEmptyResponseError();

    private OcsDetailEmptyResponseError() {
        super();
    }
}
