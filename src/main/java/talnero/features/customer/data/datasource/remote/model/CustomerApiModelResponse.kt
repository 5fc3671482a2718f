/*
 * Serializable wrapper whose single requester field carries the customer API model.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerApiModelResponse(
    val requester: CustomerApiModel
)
