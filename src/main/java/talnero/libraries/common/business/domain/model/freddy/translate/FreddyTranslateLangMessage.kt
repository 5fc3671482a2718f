/*
 * Serializable message holding a nullable list of translated strings and an optional reference.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

import kotlinx.serialization.Serializable

@Serializable
data class FreddyTranslateLangMessage(
    val translatedText: List<String>?,
    val ref: FreddyTranslateLangRef?
)
