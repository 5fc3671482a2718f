package commonstrings

import com.talnero.helpdesk.R

/** The string resources of the shared Flutter host screen's dialogs and actions. */
object ResourceStrings {
    @JvmField val openWithLabelRes = R.string.open_with
    @JvmField val retryLabelRes = R.string.retry
    @JvmField val cancelLabelRes = R.string.cancel
    @JvmField val okLabelRes = R.string.ok
    @JvmField val loadingMessageRes = R.string.loading
}
