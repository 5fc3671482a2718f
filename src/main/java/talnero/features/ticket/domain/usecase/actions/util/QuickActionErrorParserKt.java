/*
 * Keeps two private error-code strings, one for business-rule violations and one for closure-rule
 * violations.
 */
package talnero.features.ticket.domain.usecase.actions.util;

public final class QuickActionErrorParserKt {
    private static final String VIOLATED_BUSINESS_RULES_CODE = "violated_business_rules";

    private static final String VIOLATED_CLOSURE_RULES_CODE = "violated_closure_rules";
}
