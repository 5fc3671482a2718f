/*
 * Holds two private error-code strings, one for violated business rules and one for violated
 * closure rules.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

public final class ConversationErrorParserKt {
  private static final String VIOLATED_BUSINESS_RULES_CODE = "violated_business_rules";

  private static final String VIOLATED_CLOSURE_RULES_CODE = "violated_closure_rules";
}
