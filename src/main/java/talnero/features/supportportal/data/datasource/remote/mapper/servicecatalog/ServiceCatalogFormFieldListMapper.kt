/*
 * Turns the form fields of a catalog item into ServiceCatalogFormField models on a supplied
 * dispatcher. Each field is first filtered by its options, and its type is then resolved by
 * ServiceCatalogFormUtils.getFormFieldType, which receives this mapper and the field. Kept fields
 * keep their input order.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogFormUtils
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldApiModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The form utils helper decides each field's type, and the mapper passes itself to it as the first
 * argument.
 */
class ServiceCatalogFormFieldListMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogFormUtils: ServiceCatalogFormUtils,
) : DispatchedMapper<List<ServiceCatalogFieldApiModel>, List<ServiceCatalogFormField>>(dispatcher) {
    /**
     * mapNotNull drops a field at either stage, when the option check fails or when the type
     * lookup yields null.
     */
    override suspend fun map(param: List<ServiceCatalogFieldApiModel>): List<ServiceCatalogFormField> {
        // Missing required and editable become false, a missing label becomes empty, and default
        // is always false whatever the input says.
        return param.mapNotNull { fieldApiModel ->
            // Only fields visible in the portal and editable by the requester are kept
            fieldApiModel
                .takeIf {
                    // Both flags must be exactly true, so a missing fieldOptions or a null flag
                    // counts as false. The second check can read fieldOptions without a safe call
                    // because the first check proves it non-null.
                    it.fieldOptions?.visibleInPortal == true &&
                        it.fieldOptions.requesterCanEdit == true
                }
                ?.run { serviceCatalogFormUtils.getFormFieldType(this@ServiceCatalogFormFieldListMapper, this) }
                ?.run {
                    // The field name fills id, name and fieldName alike, and position is left null.
                    ServiceCatalogFormField(
                        id = fieldApiModel.name.orEmpty(),
                        name = fieldApiModel.name.orEmpty(),
                        fieldName = fieldApiModel.name.orEmpty(),
                        fieldType = this,
                        placeholder = fieldApiModel.placeholder,
                        position = null,
                        required = fieldApiModel.required ?: false,
                        editable = fieldApiModel.editable ?: false,
                        label = fieldApiModel.label.orEmpty(),
                        default = false,
                    )
                }
        }
    }
}
