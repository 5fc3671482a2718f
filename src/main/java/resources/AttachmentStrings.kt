package resources

import com.talnero.helpdesk.R

/**
 * The string resources of the camera and file attachment screens.
 */
object AttachmentStrings {
    @JvmField val progressMessage = R.string.android_common_pleaseWait
}
