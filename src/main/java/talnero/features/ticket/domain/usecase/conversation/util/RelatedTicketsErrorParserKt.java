/*
 * Publishes one error-code constant for related-ticket validation failures.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

public final class RelatedTicketsErrorParserKt {
  public static final String VALIDATION_FAILED = "invalid_value";
}
