/*
 * Describes a requested service item. Cost and quantity each carry a visibility flag, stage data
 * may be null, and its fields are RequestedItemField entries.
 */
package talnero.libraries.approval.lib.data.model

data class ServiceRequestedItem (
    val cost: String,
    val costVisibility: Boolean,
    val costWithCurrency: String?,
    val description: String,
    val iconUrl: String?,
    val name: String,
    val quantity: Long,
    val quantityVisibility: Boolean,
    val shortDescription: String,
    val stage: Long?,
    val stageName: String?,
    val fields: List<RequestedItemField>,
)
