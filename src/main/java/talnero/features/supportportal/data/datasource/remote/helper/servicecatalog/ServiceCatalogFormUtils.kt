/*
 * Maps one service catalog API field to the form field type that the form library shows, picking
 * the type by the field's type string. Dropdowns go to ServiceCatalogFormDropDownTypeUtils
 * together with the mapper it needs for nested sub-fields. Lookup fields become either location
 * pickers or lookup dropdowns that carry field names parsed from the JSON conditions string with
 * the shared Json instance. Static rich text uses the label with HTML entities unescaped, or an
 * empty string when the label is null.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogFormFieldListMapper
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.toDataModelForMultiDropdown
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldApiModel
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicecatalog.SRFieldOptionsConditionResponseApiModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.apache.commons.lang.StringEscapeUtils

class ServiceCatalogFormUtils(
    private val serviceCatalogFormTypeUtils: ServiceCatalogFormDropDownTypeUtils, private val json: Json
) {

    // Values of the requester conditions whose parent is "item_fields"; null when the conditions can't be parsed
    private fun getFieldOptionConditionsFieldName(optionString: String): List<String>? {
        // Any exception from decoding gives null, and so does a missing requester list; conditions
        // with a null value are dropped. Both callers turn null into an empty list.
        return try {
            json.decodeFromString<SRFieldOptionsConditionResponseApiModel>(optionString).requester?.filter { condition ->
                condition.parentValue == "item_fields"
            }?.mapNotNull { condition ->
                condition.value
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Suspends only through createDropdownField. Type strings are matched exactly, and an unknown
     * or null type yields null rather than an error.
     */
    suspend fun getFormFieldType(
        fieldListMapper: ServiceCatalogFormFieldListMapper,
        fieldModel: ServiceCatalogFieldApiModel
    ): FormFieldType? = when (fieldModel.type) {
        "custom_checkbox" -> FormFieldType.Checkbox(null)
        "custom_text" -> FormFieldType.Text(null)
        "custom_url" -> FormFieldType.Link(null)
        "custom_paragraph" -> FormFieldType.Paragraph(null)
        "custom_multi_lookup" -> {
            // Data source "1" is shown as a location picker
            if(fieldModel.fieldOptions?.dataSource == "1") {
                // Only the exact string "1" picks the location picker; any other data source, or a
                // null one, gives the multi-lookup dropdown.
                FormFieldType.Custom(FormMultiLocationField(null))
            }else {
                FormFieldType.DropDownMultiLookup(
                    null,
                    fieldOptionConditionsFieldNames = fieldModel.fieldOptions?.conditions?.let {
                        // A missing or unparsable conditions string gives an empty list of names.
                        getFieldOptionConditionsFieldName(it)
                    } ?: emptyList()
                )
            }
        }
        "custom_multi_select_dropdown" -> FormFieldType.DropDownMultiple(
            null,
            choices = fieldModel.choices.toDataModelForMultiDropdown()
        )
        "custom_dropdown" -> serviceCatalogFormTypeUtils.createDropdownField(
            fieldListMapper, fieldModel
        )
        "custom_date_time" -> if (fieldModel.fieldOptions?.dateOnly == true){
            // A null dateOnly counts as false and falls through to DateTime.
            FormFieldType.Date(null)
        } else {
            FormFieldType.DateTime(null)
        }
        "custom_decimal" -> FormFieldType.Decimal(null)
        "custom_lookup_bigint" -> {
            // Data source "1" is shown as a location picker
            if(fieldModel.fieldOptions?.dataSource == "1") {
                FormFieldType.Custom(FormLocationField(null))
            }else {
                FormFieldType.DropDownLookup(
                    null,
                    true,
                    fieldOptionConditionsFieldNames = fieldModel.fieldOptions?.conditions?.let {
                        // Same parsing as the multi-lookup: absent or invalid conditions give no
                        // names.
                        getFieldOptionConditionsFieldName(it)
                    } ?: emptyList()
                )
            }
        }
        "custom_big_number" -> FormFieldType.Number(null)
        "custom_static_rich_text" -> FormFieldType.Content(
            contentData = StringEscapeUtils.unescapeHtml(fieldModel.label ?: "")
        )
        else -> null
    }

}
