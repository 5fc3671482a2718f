/*
 * Holds a requester decoded from JSON through kotlinx.serialization.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only id is non-null; value can be read from a key named either value or name, since JsonNames
 * adds name as an alternative key.
 */
@Serializable
data class RequesterApiModel(
    val avatarUrl: String?,
    val deleted: Boolean?,
    val details: String?,
    val email: String?,
    val helpdeskAgent: Boolean?,
    val id: Long,
    val mobile: String?,
    val phone: String?,
    @OptIn(ExperimentalSerializationApi::class)
    @JsonNames("name")
    val value: String?
)
