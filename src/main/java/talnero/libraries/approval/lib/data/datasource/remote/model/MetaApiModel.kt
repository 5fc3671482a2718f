/*
 * Serializable metadata holding nullable approvalType and triggerableLevel, both Long values.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MetaApiModel(
    val approvalType: Long?,
    val triggerableLevel: Long?,
)
