/*
 * Holds one asset entry's display data: its ids, name and type name, an optional workspace, and a
 * list of settings properties.
 */
package app.obrenex

import app.content.WorkspaceUiModel
import talnero.usersettings.UserSettingsProperty as Property

data class ObreNexUiModel(
    val assetDisplayId: String,
    val assetName: String,
    val assetCiTypeName: String,
    val workspaceUiModel: WorkspaceUiModel?,
    val properties: List<Property>,
    val id: Long
)
