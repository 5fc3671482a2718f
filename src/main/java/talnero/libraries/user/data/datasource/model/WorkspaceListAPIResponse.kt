/*
 * Wraps a list of workspace records from an API response; the list itself may be null.
 */
package talnero.libraries.user.data.datasource.model

data class WorkspaceListAPIResponse(
    val workspaces: List<WorkspaceInfoAPIModel>?,
)
