/*
 * Immutable pair of an email address and its display name.
 */
package talnero.features.supportportal.data.model.ticket.detail

data class CcEmail(val email: String, val name: String)
