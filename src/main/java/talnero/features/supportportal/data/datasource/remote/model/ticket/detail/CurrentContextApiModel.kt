/*
 * Serializable wrapper carrying one optional nested workspace record.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable

@Serializable
data class CurrentContextApiModel(
    val workspace: WorkspaceApiModel?
) {
    /**
     * Of its five fields, only id is non-nullable; the rest accept null.
     */
    @Serializable
    data class WorkspaceApiModel(
        val id: Long,
        val displayId: Int?,
        val primary: Boolean?,
        val accountId: Int?,
        val name: String?
    )
}
