/*
 * Serializable data model with a non-null Long id and a nullable name.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusApiModel(
    val id: Long,
    val name: String?
)
