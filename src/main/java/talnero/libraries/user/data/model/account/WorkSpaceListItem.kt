/*
 * Pairs a numeric workspace id with its preferences; BootstrapAccount keeps these in workspaceMap.
 */
package talnero.libraries.user.data.model.account

data class WorkSpaceListItem(
    val id: Long,
    val preferences: WorkSpacePreferences
)
