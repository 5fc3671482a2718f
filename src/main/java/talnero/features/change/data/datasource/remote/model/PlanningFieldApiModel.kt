/*
 * Serialized form of one remote planning field; the description, the attachment list and each
 * attachment may be null.
 */
package talnero.features.change.data.datasource.remote.model

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import kotlinx.serialization.Serializable

@Serializable
data class PlanningFieldApiModel(
    val description: String?,
    val attachments: List<AttachmentApiModel?>?,
)
