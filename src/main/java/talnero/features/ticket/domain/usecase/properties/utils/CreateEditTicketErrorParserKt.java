/*
 * Holds four private string constants naming error codes: data type mismatch, invalid value,
 * violated business rules and violated closure rules.
 */
package talnero.features.ticket.domain.usecase.properties.utils;

public final class CreateEditTicketErrorParserKt {
    private static final String DATA_TYPE_MISMATCH_CODE = "datatype_mismatch";
    private static final String INVALID_VALUE_CODE = "invalid_value";
    private static final String VIOLATED_BUSINESS_RULES_CODE = "violated_business_rules";
    private static final String VIOLATED_CLOSURE_RULES_CODE = "violated_closure_rules";
}
