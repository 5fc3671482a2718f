/*
 * Holds the option flags of one requested catalog item field as decoded from remote JSON, keeping
 * each as a nullable string rather than a boolean.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * With default Json settings every key here must be present because no property has a default
 * value; an explicit null decodes to null, but a missing key fails decoding.
 */
@Serializable
data class RequestedCatalogItemFieldOptionsApiModel(
    @SerialName("dependent") val dependent: String?,
    @SerialName("displayedToRequester") val displayedToRequester: String?,
    @SerialName("isSection") @JsonNames("isSection") val isSection: String?,
    @SerialName("pdf") val pdf: String?,
    @SerialName("requesterCanEdit") val requesterCanEdit: String?,
    @SerialName("requiredForClosure") val requiredForClosure: String?,
    @SerialName("requiredForCreate") val requiredForCreate: String?,
    @SerialName("sectionInfo") val sectionInfo: String?,
    @SerialName("visibleInAgentPortal") val visibleInAgentPortal: String?,
    @SerialName("visibleInPortal") val visibleInPortal: String?,
    @SerialName("visibleInPublic") val visibleInPublic: String?,
    @SerialName("dateOnly") val dateOnly: String?
)
