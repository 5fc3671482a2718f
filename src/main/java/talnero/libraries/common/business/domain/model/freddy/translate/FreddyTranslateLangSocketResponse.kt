/*
 * Serializable socket response bundling translated messages, error messages, a context and a
 * message id, with every field nullable so any may be absent.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

import kotlinx.serialization.Serializable

@Serializable
data class FreddyTranslateLangSocketResponse(
    val messages: List<FreddyTranslateLangMessage>?,
    val errorMessages: List<FreddyTranslateLangErrorMessage>?,
    val context: FreddyTranslateLangContext?,
    val messageId: String?
)
