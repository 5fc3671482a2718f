package resources

import com.talnero.helpdesk.R

/**
 * The view ids of the OCR barcode scanner layout.
 */
object ConversationNoteProvider {
    @JvmField val cameraView = R.id.camera_view
}
