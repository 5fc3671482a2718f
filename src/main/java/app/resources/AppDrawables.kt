package app.resources

import com.talnero.helpdesk.R

/**
 * The drawable resources used by ApprovalDetailViewModel, ShiftDetailScreenContent.
 */
object AppDrawables {
    @JvmField val errorIcon = R.drawable.ic_error
    @JvmField val navigationBack = R.drawable.ic_arrow_back
}
