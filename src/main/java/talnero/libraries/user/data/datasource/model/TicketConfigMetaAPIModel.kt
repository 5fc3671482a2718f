/*
 * Gson model that reads the req_workspace_visibility JSON key into a nullable flag.
 */
package talnero.libraries.user.data.datasource.model

import com.google.gson.annotations.SerializedName

internal data class TicketConfigMetaAPIModel(
    @SerializedName("req_workspace_visibility")
    val requesterWorkspaceVisibility: Boolean?
)
