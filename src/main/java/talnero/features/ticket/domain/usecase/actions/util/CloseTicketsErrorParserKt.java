/*
 * Exposes one public string constant that holds the violated-business-rules error code.
 */
package talnero.features.ticket.domain.usecase.actions.util;

public final class CloseTicketsErrorParserKt {
    public static final String VIOLATED_BR = "violated_business_rules";
}
