package requested.item.dialog

data class RequestedItemDialogUiModel(
    val isShow: Boolean,
    val selectedPosition: Int,
    val serviceSolveVoModels: List<Any>,
) {
    /**
     * Prints every item in the list, so the output grows with it.
     */
    override fun toString(): String {
        return "RequestedItemDialogUIModel(isShow=$isShow, selectedPosition=$selectedPosition, serviceSolveVoModels=$serviceSolveVoModels)"
    }
}
