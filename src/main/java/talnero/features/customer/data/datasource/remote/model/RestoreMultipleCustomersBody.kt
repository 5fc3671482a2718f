/*
 * A kotlinx.serialization body that carries a list of Long ids in one request.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RestoreMultipleCustomersBody(
    val ids: List<Long>
)
