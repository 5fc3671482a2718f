/*
 * Serializable translate error: nullable code and message, plus a nullable reference object.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

import kotlinx.serialization.Serializable

@Serializable
data class FreddyTranslateLangErrorMessage(
    val code: String?,
    val message: String?,
    val ref: FreddyTranslateLangRef?,
)
