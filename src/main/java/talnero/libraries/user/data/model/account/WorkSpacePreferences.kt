/*
 * Holds two email flags for each workspace, stored inside every WorkSpaceListItem.
 */
package talnero.libraries.user.data.model.account

data class WorkSpacePreferences(
    val personalizedEmailReplies: Boolean,
    val emailSpamEnabled: Boolean
)
