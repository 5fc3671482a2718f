package resources

import com.talnero.helpdesk.R

/**
 * The drawable resources used by BottomSheetContent, WorkspaceOptionItem.
 */
object AppDrawables {
    @JvmField val bottomSheetHandle = R.drawable.ic_bottom_sheet_handle
    @JvmField val check = R.drawable.ic_check
}
