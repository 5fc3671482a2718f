package daypass

import android.content.Context
import com.talnero.helpdesk.R

/**
 * Titles and messages of the day-pass dialogs (consume a day pass, day pass expired, editor and
 * viewer access for an occasional agent) and of the sync-error and offline dialogs.
 */
class DayPassUIUtil(private val context: Context) {
    fun title(): String = context.getString(R.string.day_pass_consume_title)
    fun message(): String = context.getString(R.string.day_pass_consume_message)
    fun expiredTitle(): String = context.getString(R.string.day_pass_expired_title)
    fun expiredMessage(): String = context.getString(R.string.day_pass_expired_message)
    fun getEditorTitle(): String = context.getString(R.string.day_pass_editor_title)
    fun getEditorMessage(): String = context.getString(R.string.day_pass_editor_message)
    fun getViewerTitle(): String = context.getString(R.string.day_pass_viewer_title)
    fun getViewerMessage(): String = context.getString(R.string.day_pass_viewer_message)
    fun syncErrorTitle(): String = context.getString(R.string.day_pass_sync_error_title)
    fun syncErrorMessage(): String = context.getString(R.string.day_pass_sync_error_message)
    fun offlineTitle(): String = context.getString(R.string.day_pass_offline_title)
    fun offlineMessage(): String = context.getString(R.string.day_pass_offline_message)
}
