/*
 * Pairs a forward template with its TemplateMeta in a single value.
 */
package talnero.features.ticket.data.model

data class ForwardTemplateResponse(
    val template: ForwardTemplate,
    val meta: TemplateMeta,
)
