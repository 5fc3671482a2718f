/*
 * Holds a private regex capturing the text inside trailing angle brackets; for example, "Team <x>"
 * yields "x".
 */
package talnero.features.ticket.domain.usecase.conversation.util;

public final class PostResponseValidationKt {
  private static final String EMAIL_WITH_NAME_CONTAINS_REGEX = "^.*?<(.*)>$";
}
