/*
 * Workspace display data. Initials are the first two characters in upper case, for example "acme"
 * gives "AC" and "x" gives "X", and the result is null when StringUtils.hasValue rejects the name.
 */
package app.content

import app.text.StringUtils

data class WorkspaceUiModel(
    val avatarUrl: String?,
    val name: String,
    val workspaceId: String,
) {

    fun getInitials() = name.takeIf { StringUtils.hasValue(it) }?.let { "${it[0]}${if(it.length > 1) it[1] else ""}".uppercase() }

}
