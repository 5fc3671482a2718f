/*
 * Turns an associable asset item into a list row model on the dispatcher given to
 * DispatchedMapper. Most fields are copied straight across. The workspace id is passed to
 * WorkspacePresentationUtil to resolve the row's workspace model.
 */
package app.asset.converter

import app.channel.PGAssetToAssociate
import app.formfield.WorkspacePresentationUtil
import asset.model.AssetListItemViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AssetItemViewModelMapper(
    private val workspacePresentationUtil: WorkspacePresentationUtil,
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<AssetItemViewModelMapper.Input, AssetListItemViewModel>(dispatcher) {

    override suspend fun map(from: Input): AssetListItemViewModel = with(from.assetItem) {
        // A null workspaceId is passed on as a null string, not skipped.
        val workspaceId = from.assetItem.workspaceId
        // Arguments are positional, so their order must follow the AssetListItemViewModel
        // constructor; id and displayId go in as strings.
        AssetListItemViewModel(
            id.toString(),
            name,
            displayId.toString(),
            ciTypeName,
            usedBy,
            locationName,
            departmentName,
            workspacePresentationUtil.getWorkspaceUiModel(workspaceId?.toString()),
        )
    }

    data class Input(
        val assetItem: PGAssetToAssociate,
    )
}
