/*
 * Pairs an entity with its detected language, given as a String.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

data class FreddyDetectLangEntityResponse(
  val entity: FreddyDetectLangEntity,
  val detectedLanguage: String
)
