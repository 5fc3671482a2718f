/*
 * Serializable reference pairing a nullable string id with a nullable integer part.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

import kotlinx.serialization.Serializable

@Serializable
data class FreddyTranslateLangRef(
    val id: String?,
    val part: Int?
)
