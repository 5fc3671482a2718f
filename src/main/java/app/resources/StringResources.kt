package app.resources

import com.talnero.helpdesk.R

/**
 * The string resources used by ComposableSingletons, DefaultReplyUiMapper, EditNoteViewModel, ForwardTemplateMapper, ForwardViewModel, PrivateNoteReplyUiMapper, ReplyComposeViewModel, ResolutionNoteDataUi.
 */
object StringResources {
    @JvmField val actionButtonLabel = R.string.action_button_label
    @JvmField val defaultOptionLabel = R.string.default_option_label
    @JvmField val editNoteTitle = R.string.edit_note_title
    @JvmField val forwardTitle = R.string.forward_title
    @JvmField val reply = R.string.reply
    @JvmField val resolution_note_title = R.string.resolution_note_title
    @JvmField val toLabel = R.string.to_label
}
