/*
 * Decodes a named section holding an optional list of custom field properties.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable

@Serializable
data class RISectionApiModel(
    val fields: List<RICustomFieldPropertiesApiModel>?,
    val name: String?
)
