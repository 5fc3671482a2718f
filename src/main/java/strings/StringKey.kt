package strings

import com.talnero.helpdesk.R

/** String ids of the approval list screen, read through FsPirateLanguage.translate. */
object StringKey {
    @JvmField val APPROVALS_TITLE = R.string.approvals
    @JvmField val APPROVALS_SUBTITLE = R.string.approval_list_empty_message
}
