/*
 * Holds one nullable RMUser for kotlinx.serialization, so the user may be absent.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportingManager(
    val user: RMUser?,
)
