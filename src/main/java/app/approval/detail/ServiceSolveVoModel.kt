/*
 * A service item with a nullable icon, stage and cost, where quantity and cost each have their own
 * visibility flag.
 */
package app.approval.detail

data class ServiceSolveVoModel(
    val name: String,
    val description: String,
    val iconUrl: String?,
    val quantity: Long,
    val quantityVisibility: Boolean,
    val stageName: String?,
    val cost: String?,
    val costVisibility: Boolean,
    val requestedItemFieldValues: List<ServiceRequestedItemFieldValues>
)
