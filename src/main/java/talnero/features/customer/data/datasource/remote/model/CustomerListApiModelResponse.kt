/*
 * Serializable wrapper that decodes a JSON object whose requesters field holds the customer list.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerListApiModelResponse(
    val requesters: List<CustomerApiModel>
)
