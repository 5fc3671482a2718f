package resolution.notes

import androidx.annotation.DrawableRes
import app.content.StringValue
import com.talnero.helpdesk.R

/**
 * The options of a ticket's resolution notes, listed in their options sheet: Save opens the notes
 * in their editor, Dismiss asks to discard (delete) them.
 */
internal sealed class ResolutionNotesOption(val id: String, val style: StringValue, @DrawableRes val icon: Int?) {
    object Save : ResolutionNotesOption("save", StringValue.StringID(R.string.replied_edit), R.drawable.ic_option_edit)
    object Dismiss : ResolutionNotesOption("dismiss", StringValue.StringID(R.string.delete), R.drawable.ic_option_delete)
}
