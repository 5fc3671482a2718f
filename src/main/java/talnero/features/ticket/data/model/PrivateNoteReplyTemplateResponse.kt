/*
 * Pairs a PrivateNoteReplyTemplate with its TemplateMeta as one immutable value.
 */
package talnero.features.ticket.data.model

data class PrivateNoteReplyTemplateResponse(
    val template: PrivateNoteReplyTemplate,
    val meta: TemplateMeta,
)
