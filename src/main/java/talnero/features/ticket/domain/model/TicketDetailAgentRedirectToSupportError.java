/*
 * A single shared exception value that is reachable only through INSTANCE because the constructor
 * is private, so it can be thrown and matched by identity.
 */
package talnero.features.ticket.domain.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class TicketDetailAgentRedirectToSupportError extends Exception {
    public static final int $stable = 0;
    public static final TicketDetailAgentRedirectToSupportError INSTANCE = new TicketDetailAgentRedirectToSupportError();

    private TicketDetailAgentRedirectToSupportError() {
    }
}
