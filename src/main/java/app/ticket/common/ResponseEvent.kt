/*
 * Defines the events the response screen sends. Data classes carry the changed value, such as a
 * query, a user to add or remove, a visibility or attachments, and objects are signals that carry
 * no data.
 */
package app.ticket.common

import app.args.UserItem
import app.content.OptionModel
import ticket.attachment.AttachmentItem

/**
 * What happens on the reply, forward and note screen, handed to ResponseViewModel.handleEvent.
 */
interface ResponseEvent {
    /**
     * ResponseEvent is a plain interface, not a sealed one, so a when over it needs an else
     * branch.
     */
    data class FromFieldSelected(val option: OptionModel) : ResponseEvent
    data class AssigneeQueryChanged(val query: String) : ResponseEvent
    data class AddAssignee(val user: UserItem) : ResponseEvent
    data class RemoveAssignee(val user: UserItem) : ResponseEvent
    data class WatcherQueryChanged(val query: String) : ResponseEvent
    data class AddWatcher(val user: UserItem) : ResponseEvent
    data class RemoveWatcher(val user: UserItem) : ResponseEvent
    data class RequesterQueryChanged(val query: String) : ResponseEvent
    data class AddCc(val user: UserItem) : ResponseEvent
    data class RemoveCc(val user: UserItem) : ResponseEvent
    data class NoteVisibilityChanged(val visibility: NoteVisibility) : ResponseEvent
    data class DescriptionChanged(val description: String) : ResponseEvent
    data class AttachmentsChanged(val attachments: List<AttachmentItem>) : ResponseEvent
    data class StatusSelected(val status: String, val description: String?) : ResponseEvent
    /**
     * Each object is a single instance, so two events of the same object kind are equal; data
     * classes compare by their values.
     */
    object SendEmptyResponse : ResponseEvent
    object ResetFormState : ResponseEvent
    object ResponseSent : ResponseEvent
    object UpdateSubmitState : ResponseEvent
    object LoadWorkspaceOptions : ResponseEvent
}
