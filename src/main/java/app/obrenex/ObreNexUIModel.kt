package app.obrenex

import app.content.WorkspaceUiModel

/**
 * workspaceUiModel is nullable, so every consumer must handle an asset with no workspace.
 */
data class ObreNexUIModel(
    val assetDisplayId: String,
    val assetName: String,
    val assetCiTypeName: String,
    val workspaceUiModel: WorkspaceUiModel?,
    val properties: List<Property>
)
