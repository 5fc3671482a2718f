package app.resources

import com.talnero.helpdesk.R

/**
 * The string resources used by ApprovalDetailViewModel.
 */
object AppStrings {
    @JvmField val errorTitle = R.string.fs_generic_error_title
}
