/*
 * Holds a request field's options as decoded from JSON, with most flags kept as nullable strings
 * and only dateOnly typed as Boolean.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * No property has a default, so each key must appear in the JSON, even as null, unless the Json
 * instance accepts missing nullable keys.
 */
@Serializable
data class RIFieldOptionsApiModel(
    val conditions: String?,
    val dataSource: String?,
    val dateOnly: Boolean?,
    val displayedToRequester: String?,
    @JsonNames("isSection")
    val isSection: String?,
    val link: String?,
    val pdf: String?,
    val placeholder: String?,
    val requesterCanEdit: String?,
    val requiredForClosure: String?,
    val requiredForCreate: String?,
    val sameAsAgent: String?,
    val sectionInfo: String?,
    val visibleInAgentPortal: String?,
    val visibleInPublic: String?,
)
