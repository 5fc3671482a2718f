/*
 * Serializable model pairing an id and an assign string with optional numeric values.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Only subValue has a default, so callers must still pass value, even if it is null.
 */
@Serializable
data class QuickActionParam(
    val id: Long,
    val assign: String,
    val value: Long?,
    val subValue: Long? = null,
)
