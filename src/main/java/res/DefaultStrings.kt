package res

import com.talnero.helpdesk.R

/**
 * The string resources used as defaults by PhotoCapturePresenter.
 */
object DefaultStrings {
    @JvmField val DEFAULT_FILE_NAME = R.string.attachment_default_file_name
}
