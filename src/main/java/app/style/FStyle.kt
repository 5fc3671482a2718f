package app.style

import com.talnero.helpdesk.R

/** Image resources the compose screens refer to by style name. */
object FStyle {
    object Png {
        @JvmField val filemanager_image_file_type = R.drawable.ic_empty_groups
    }
}
