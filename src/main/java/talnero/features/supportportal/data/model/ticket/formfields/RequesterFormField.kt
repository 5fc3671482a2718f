/*
 * Pairs a visibility flag with the portalCcTo text for a requester form.
 */
package talnero.features.supportportal.data.model.ticket.formfields

data class RequesterFormField(
    val isPortalCcVisible: Boolean,
    val portalCcTo: String
)
