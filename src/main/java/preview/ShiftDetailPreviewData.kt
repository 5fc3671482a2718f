package preview

import oncall.roster.ShiftDetailUiState

/** State the shift detail preview is drawn with. */
object ShiftDetailPreviewData {
    fun shiftDetailUiState() = ShiftDetailUiState()
}
