/*
 * Holds one workspace record as read from an API payload; every field is nullable, so a missing
 * key leaves null.
 */
package talnero.libraries.user.data.datasource.model

data class WorkspaceInfoAPIModel(
    val id: String?,
    val name: String?,
    val description: String?,
    val primary: Boolean?,
    val createdAt: String?,
    val restricted: Boolean?,
    val state: String?,
    val templateType: String?,
    val workspaceLogo: String?,
    val businessWorkspace: Boolean?,
    val agentIds: List<String>?,
) {
    /**
     * Each constant pairs with a lowercase string, such as ACTIVE with "active".
     */
    enum class WorkspaceState(val state: String) {
        ACTIVE("active"),
        DRAFT("draft"),
        ARCHIVED("archived")
    }
}
