/*
 * Pairs a ReplyTemplate with its TemplateMeta as one immutable value.
 */
package talnero.features.ticket.data.model

data class ReplyTemplateResponse(
    val template: ReplyTemplate,
    val meta: TemplateMeta,
)
