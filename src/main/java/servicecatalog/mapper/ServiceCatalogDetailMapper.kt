/*
 * Turns a service catalog detail into a request item view model whose primary item carries display
 * values, visibility flags and form fields. map goes through buildCatalogForm, which wraps the
 * item from buildCatalogItem; fields come from the form fields mapper and the currency symbol from
 * the user interactor.
 */
package servicecatalog.mapper

import android.content.Context
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogDetail
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is only passed up to DispatchedMapper.
 */
class ServiceCatalogDetailMapper(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val serviceCatalogFormMapperForRequester: ServiceCatalogFormFieldsMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ServiceCatalogDetailMapper.Input, ServiceCatalogRequestItemViewModel>(dispatcher) {

    override suspend fun map(input: Input): ServiceCatalogRequestItemViewModel = buildCatalogForm(input)

    /**
     * includeRequestForAndRequester is only forwarded unchanged to the form fields mapper.
     */
    data class Input(val serviceCatalogDetail: ServiceCatalogDetail, val includeRequestForAndRequester: Boolean)

    private suspend fun buildCatalogItem(input: Input): ServiceCatalogItemDetailViewModel = input.serviceCatalogDetail.let { serviceCatalogVO ->
        ServiceCatalogItemDetailViewModel().apply {
            id = serviceCatalogVO.id.toString()
            displayId = serviceCatalogVO.displayId.toString()
            iconUrl = serviceCatalogVO.iconUrl
            name = serviceCatalogVO.name
            descriptionHtml = serviceCatalogVO.description
            // Visibility follows nullness alone, and cost values are set only when present, so a
            // missing cost leaves cost and displayCost at the view model's defaults.
            setCostVisible(serviceCatalogVO.cost != null)
            if (serviceCatalogVO.cost != null) {
                // An unparsable cost is shown as 0.0
                cost = serviceCatalogVO.cost?.toDoubleOrNull() ?: 0.0
                // Example: cost "10" parses to 10.0 and shows as the currency symbol, a space,
                // then 10.0.
                displayCost = "${userInteractor.getCurrencySymbol()} $cost"
            }
            setQuantityVisible(serviceCatalogVO.quantityVisibility)
            setDeliveryTimeVisible(serviceCatalogVO.deliveryTime != null)
            if (serviceCatalogVO.deliveryTime != null) {
                deliveryTime = serviceCatalogVO.deliveryTime.toString()
                // The delivery time string is formatted into the default delivery time resource
                // text.
                displayDeliveryTime = context.getString(R.string.service_catalog_default_delivery_time, serviceCatalogVO.deliveryTime.toString())
            }
            setAllowAttachment(serviceCatalogVO.attachmentVisibility)
            setAttachmentMandatory(serviceCatalogVO.attachmentMandatory)
            setItemId(serviceCatalogVO.id.toString())
            // The form fields mapper gets the item id, quantity and CC settings and the raw
            // fields.
            setFields(serviceCatalogFormMapperForRequester
                .invoke(
                    ServiceCatalogFormFieldsMapper.Input(
                        id = serviceCatalogVO.id,
                        quantityVisibility = serviceCatalogVO.quantityVisibility,
                        ccEnabled = serviceCatalogVO.ccEnabled,
                        ccOnlyCompany = serviceCatalogVO.ccOnlyCompany,
                        includeRequestForAndRequester = input.includeRequestForAndRequester,
                        fields = serviceCatalogVO.fields
                    )
                ))
        }
    }

    /**
     * Only primaryItem is filled; other request item properties keep their defaults.
     */
    protected suspend fun buildCatalogForm(input: Input): ServiceCatalogRequestItemViewModel = ServiceCatalogRequestItemViewModel().apply {
        primaryItem = buildCatalogItem(input)
    }
}
