/*
 * Holds private integer level constants for the values two and three.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form.helper;

public final class TicketFormFieldAgentUtilsKt {
    private static final int LEVEL_THREE = 3;
    private static final int LEVEL_TWO = 2;
}
