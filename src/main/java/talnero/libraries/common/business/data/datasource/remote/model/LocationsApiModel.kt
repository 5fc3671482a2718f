/*
 * Serializable wrapper in which both the list and each entry in it may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationsApiModel(
    val locations: List<LocationApiModel?>?
)
