/*
 * Reply to a day pass consume call; either flag may be null.
 */
package talnero.libraries.user.data.datasource.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsumeDayPassAPIResponseModel(
    val success: Boolean?,
    val daypassNotAvailable: Boolean?
)
