/*
 * Declares three public error-code strings for move failures; the single-item rule violation maps
 * to a generic code rather than a move-prefixed one.
 */
package talnero.features.ticket.domain.usecase.actions.util;

public final class LantaRixErrorParserKt {
    public static final String MOVE_ACCESS_DENIED = "move_access_denied";

    public static final String MOVE_BUSINESS_RULES_VIOLATED = "move_business_rules_violated";

    public static final String MOVE_BUSINESS_RULES_VIOLATED_FOR_SINGLE_ITEM = "invalid_value";
}
