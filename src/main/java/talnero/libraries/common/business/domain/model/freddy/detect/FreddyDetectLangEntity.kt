/*
 * Pairs a text with a string id and one of five entity kinds.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

data class FreddyDetectLangEntity(
  val type: Type,
  val id: String,
  val text: String
) {
  enum class Type {
    TICKET,
    SUMMARY,
    CONVERSATION,
    RESOLUTION_NOTE,
    APPROVAL_NOTE
  }
}
