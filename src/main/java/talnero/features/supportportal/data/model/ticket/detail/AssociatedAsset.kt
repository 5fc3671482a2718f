/*
 * Immutable pair of an asset's numeric display id and its name.
 */
package talnero.features.supportportal.data.model.ticket.detail

data class AssociatedAsset(val displayId: Long, val name: String)
