/*
 * Builds the detail view model for one service catalog item as seen by an agent, copying identity,
 * text and flags from ServiceCatalogForAgentDetails. Cost and delivery time are optional; each one
 * switches its own visibility and is formatted with the user's currency symbol or a string
 * resource. Custom fields are mapped through ServiceCatalogFormFieldMapper, and the Input flag
 * decides whether requester fields may be shown.
 */
package servicecatalog.mapper

import android.content.Context
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import com.talnero.helpdesk.R.string
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogRequestItemForAgentMapper(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val serviceCatalogFormMapperForAgent: ServiceCatalogFormFieldMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ServiceCatalogRequestItemForAgentMapper.Input, ServiceCatalogItemDetailViewModel>(dispatcher) {

    override suspend fun map(input: Input): ServiceCatalogItemDetailViewModel = buildRequestItem(input)

    private suspend fun buildRequestItem(input: Input): ServiceCatalogItemDetailViewModel = with(input.serviceCatalogForAgentDetails) {
        ServiceCatalogItemDetailViewModel().apply {
            id = this@with.id.toString()
            displayId = this@with.displayId.toString()
            iconUrl = this@with.iconUrl
            name = this@with.name
            descriptionHtml = this@with.description

            // A null cost hides the cost row. Otherwise the cost is parsed as a number, and text
            // that cannot be parsed becomes 0.0. For example, cost "12.50" with symbol "$" gives
            // cost 12.5 and displayCost "$ 12.5".
            val localCost = this@with.cost
            setCostVisible(localCost != null)
            if (localCost != null) {
                cost = localCost.toDoubleOrNull() ?: 0.0
                displayCost = "${userInteractor.currencySymbol} $cost"
            }

            setQuantityVisible(this@with.allowQuantity)
            
            // Delivery time follows the same pattern: null hides it, and otherwise its text fills
            // both the raw value and the formatted hours label.
            val localDeliveryTime = this@with.deliveryTime
            setDeliveryTimeVisible(localDeliveryTime != null)
            if (localDeliveryTime != null) {
                deliveryTime = localDeliveryTime.toString()
                displayDeliveryTime = context.getString(string.service_item_delivery_time_hours, localDeliveryTime.toString())
            }
            
            setAllowAttachment(this@with.allowAttachments)
            setAttachmentMandatory(this@with.attachmentMandatory)

            setItemId(this@with.id.toString())

            // Every item built here is marked visible and enabled, whatever the details contain.
            setVisible(true)
            setEnabled(true)

            setMandatory(this@with.mandatory)

            // quantityVisibility receives the same allowQuantity value that was passed to
            // setQuantityVisible above.
            setFields(serviceCatalogFormMapperForAgent.invoke(
                ServiceCatalogFormFieldMapper.Input(
                    id = this@with.id,
                    quantityVisibility = this@with.allowQuantity,
                    canShowRequesterAndRequestFor = input.canShowRequesterAndRequestFor,
                    fields = this@with.customFields,
                )
            ))
        }
    }

    data class Input(
        val serviceCatalogForAgentDetails: ServiceCatalogForAgentDetails,
        val canShowRequesterAndRequestFor: Boolean
    )
}
