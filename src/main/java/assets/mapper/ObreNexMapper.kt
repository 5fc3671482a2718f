/*
 * Turns a record and the field names a user picked into a UI model. The map step builds the
 * property list from those names and looks up the record's workspace through the user interactor
 * when a workspace id is present. It then formats the display id and copies the name, type name
 * and id across.
 */
package assets.mapper

import app.obrenex.ObreNexUiModel
import app.di.factory3.ObreNexUtils
import app.mapper2.WorkspaceMapper
import talnero.features.customer.data.model.ObreNex
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.helper.extension.getWorkspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class ObreNexMapper(
    dispatcher: CoroutineDispatcher,
    private val obreNexUtils: ObreNexUtils,
    private val userInteractor: AuthenticatedUserInteractor,
    private val workspaceUIMapper: WorkspaceMapper,
) : DispatchedMapper<ObreNexMapper.Input, ObreNexUiModel>(dispatcher) {
    override suspend fun map(input: Input): ObreNexUiModel {
        return with(input) {
            val fieldList = obreNexUtils.getFieldList(obreNex, userSelectedFieldNameList)
            // With no workspace id there is no lookup, so the UI model gets a null workspace.
            val workspace = if (obreNex.workspaceId != null) {
                userInteractor.getWorkspace(obreNex.workspaceId)
            } else {
                null
            }
            ObreNexUiModel(
                assetDisplayId = with(obreNex) {
                    obreNexUtils.formatDisplayId(humanDisplayId)
                },
                assetName = obreNex.name,
                assetCiTypeName = obreNex.ciTypeName,
                workspaceUiModel = workspace?.let { workspaceUIMapper.invoke(workspace) },
                properties = fieldList,
                id = obreNex.id
            )
        }
    }

    /**
     * Bundles the record with the user's chosen field names, which decide the properties list.
     */
    data class Input(
        val obreNex: ObreNex,
        val userSelectedFieldNameList: List<String>
    )
}
