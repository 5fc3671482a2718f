package illustrations

import com.talnero.helpdesk.R

/** The "all approvals cleared" animation of the approval list. */
object ClearedIllustrations {
    @JvmField val approvalsCleared = R.raw.approvals_cleared
}
