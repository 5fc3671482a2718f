/*
 * Result of consuming a day pass; only daypassNotAvailable may be null.
 */
package talnero.libraries.user.data.model

data class ConsumeDayPassResponse(
    val success: Boolean,
    val daypassNotAvailable: Boolean?
)
