/*
 * Marker annotation without members, kept at runtime for reflection.
 */
package talnero.features.ticket.domain.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TicketSessionId {
}
