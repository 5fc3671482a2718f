/*
 * Sealed states for shift detail content: loading, loaded data with a blocking progress flag that
 * defaults to off, or failure with its exception.
 */
package oncall.roster

sealed interface ShiftDetailContent {
    object Loading : ShiftDetailContent
    data class Data(
        val shiftDetailUiModel: ShiftDetailUiModel,
        val isShowBlockingProgressDialog: Boolean = false
    ) : ShiftDetailContent

    data class Error(val exception: Exception) : ShiftDetailContent
}
