/*
 * Serialized day pass status; unlike its siblings, the consumed flag is non-null.
 */
package talnero.libraries.user.data.datasource.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DayPassConsumptionStatusAPIModel(
    val isDaypassConsumed: Boolean,
)
