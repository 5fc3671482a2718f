/*
 * Turns the API's form-field list into ChangeFormField data models. map cleans the raw list and
 * hands it to ChangeFormFieldUtils, whose result it returns.
 */
package talnero.features.change.data.datasource.remote.mapper

import talnero.features.change.data.datasource.remote.mapper.utils.ChangeFormFieldUtils
import talnero.features.change.data.datasource.remote.model.ChangeFormFieldListApiModel
import talnero.features.change.data.model.form.ChangeFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ChangeFormFieldApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val changeFormFieldUtils: ChangeFormFieldUtils,
) : DispatchedMapper<ChangeFormFieldApiModelMapper.Input, List<ChangeFormField>>(dispatcher) {

    /**
     * Pairs the raw response with the workspace the form was requested for, which the filter in
     * map compares against.
     */
    data class Input(
        val changeFormFieldListApiModel: ChangeFormFieldListApiModel,
        val workspaceId: Long?,
    )

    /**
     * Null entries and entries without an id are dropped, and a null list becomes empty. For
     * workspace 5 or null, fields of every workspace pass, while for workspace 1 a field tagged
     * with workspace 2 is removed.
     */
    override suspend fun map(input: Input): List<ChangeFormField> = changeFormFieldUtils.getChangeFormFieldList(
        changeFormFields = input.changeFormFieldListApiModel.changeFields
            ?.filterNotNull()
            ?.filter { changeFieldApiModel ->
                // Only for workspace 1 are fields of other workspaces dropped
                changeFieldApiModel.id != null &&
                    (
                        input.workspaceId != 1L ||
                            changeFieldApiModel.workspaceId == input.workspaceId
                        )
            } ?: emptyList()
    )
}
