/*
 * Immutable value holding an item's id, asset tag, type and name.
 */
package talnero.features.supportportal.data.model.ticket.createform

data class CiFieldsModel(
    val id : Long,
    val assetTag : String,
    val assetType : String,
    val name : String
)
