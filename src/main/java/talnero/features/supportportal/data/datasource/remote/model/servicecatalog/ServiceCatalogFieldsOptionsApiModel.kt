/*
 * Holds the display, editing and validation flags of a service catalog field as decoded from the
 * remote API; every property is nullable, so JSON nulls decode without error.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The section flag accepts either a "section" or an "isSection" key while the Json instance keeps
 * alternative names enabled.
 */
@Serializable
data class ServiceCatalogFieldsOptionsApiModel(
    val visibleInAgentPortal: Boolean?,
    val pdf: Boolean?,
    val requiredForCreate: Boolean?,
    val visibleInPortal: Boolean?,
    val requesterCanEdit: Boolean?,
    val visibleInPublic: Boolean?,
    val requiredForClosure: Boolean?,
    val displayedToRequester: Boolean?,
    val dependent: Boolean?,
    val dateOnly: Boolean?,
    val contentName: String?,
    @JsonNames("isSection")
    val section: Boolean?,
    val dataSource: String?,
    val conditions: String?,
)
