/*
 * Converts a list of service request fields from the remote response into form fields, dropping
 * any field whose type code the utils cannot map. It passes itself to the utils so that the child
 * fields of a dynamic drop-down can be mapped back through this same mapper.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils.ServiceCatalogAgentFormUtils
import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.SRField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher
import org.apache.commons.lang.StringEscapeUtils

class ServiceCatalogFormFieldAgentListMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogAgentFormUtils: ServiceCatalogAgentFormUtils,
) : DispatchedMapper<List<SRField>, List<ServiceCatalogFormField>>(dispatcher) {
    /**
     * A null result from getFormFieldType makes mapNotNull skip the item, so the output can be
     * shorter than the input. Both id and fieldName come from formservFieldName.
     */
    override suspend fun map(from: List<SRField>): List<ServiceCatalogFormField> = from.mapNotNull { item ->
        val formFieldType = serviceCatalogAgentFormUtils.getFormFieldType(this@ServiceCatalogFormFieldAgentListMapper, item)
        val formField = formFieldType?.let {
            // Null required and editable flags become false, and the label is HTML-unescaped, so
            // "&amp;" turns into "&". Placeholder, position and default are always fixed values.
            ServiceCatalogFormField(
                id = item.formservFieldName.orEmpty(),
                name = item.name.orEmpty(),
                fieldName = item.formservFieldName.orEmpty(),
                fieldType = it,
                placeholder = "",
                position = null,
                required = item.required ?: false,
                editable = item.editable ?: false,
                label = StringEscapeUtils.unescapeHtml(item.label.orEmpty()),
                default = false,
            )
        }

        formField
    }
}
