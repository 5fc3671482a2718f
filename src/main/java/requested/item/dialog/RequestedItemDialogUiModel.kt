/*
 * Carries a dialog's visibility flag, its selected position and the list of ServiceSolveVoModel
 * entries it shows.
 */
package requested.item.dialog

import app.approval.detail.ServiceSolveVoModel

data class RequestedItemDialogUiModel(
    val isShow: Boolean,
    val selectedPosition: Int,
    val serviceSolveVoModels: List<ServiceSolveVoModel>,
) {
    /**
     * Prints the fields under the label RequestedItemDialogUIModel.
     */
    override fun toString(): String {
        return "RequestedItemDialogUIModel(isShow=$isShow, selectedPosition=$selectedPosition, serviceSolveVoModels=$serviceSolveVoModels)"
    }
}
