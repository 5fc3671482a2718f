/*
 * Sealed, so a when over these two sheet events can be exhaustive.
 */
package approval.bottomsheet.model

sealed interface ApproveRejectBottomSheetEvents {
    object Dismiss : ApproveRejectBottomSheetEvents

    data class ReasonEntered(val reason: String) : ApproveRejectBottomSheetEvents
}
