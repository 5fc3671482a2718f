/*
 * Turns a dropdown field from the service catalog API into one of three form dropdown kinds,
 * chosen by the field's option flags. createDropdownField reads the model's choices and nested
 * fields. The mapper it is given converts the nested sub-fields of section dropdowns, and
 * ServiceCatalogFormFieldLevelUtils builds the nested levels of dependent dropdowns.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogFormFieldListMapper
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.toDataModel
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.toDataModelForNestedField
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldApiModel
import talnero.libraries.form.lib.data.model.FormFieldType

class ServiceCatalogFormDropDownTypeUtils(
    private val serviceCatalogFormFieldLevelUtils: ServiceCatalogFormFieldLevelUtils
) {
    suspend fun createDropdownField(
        mapper: ServiceCatalogFormFieldListMapper,
        fieldModel: ServiceCatalogFieldApiModel
    ): FormFieldType {
        // Section is tested before dependent, so a field with both flags becomes a dynamic
        // dropdown; flags that are null count as false.
        return if(fieldModel.fieldOptions?.section == true) {
            // In the map, a choice with a null value is keyed by the empty string, and when two
            // choices share a value the later one replaces the earlier. Null choices give an empty
            // map, and null fields pass an empty list to the mapper.
            val choices = fieldModel.choices.toDataModel()
            // Each choice value maps to the sub-fields listed in its dependent ids
            FormFieldType.DropDownDynamic(
                null,
                choices = choices,
                dynamicFieldsMap = fieldModel.choices?.associate {
                    (it.value ?: "") to mapper(fieldModel.fields?.filter { field ->
                        it.dependentIds?.field?.contains(field.id) ?: false
                    } ?: emptyList())
                } ?: emptyMap()
            )
        }else {
            if(fieldModel.fieldOptions?.dependent == true) {
                val choices = fieldModel.choices.toDataModelForNestedField()
                // Level three reads only the first nested field; when fields is null or empty,
                // both of its arguments are null.
                FormFieldType.Dependent(
                    null,
                    levelOneChoices = choices,
                    levelTwo = serviceCatalogFormFieldLevelUtils.createFormFieldLevel(
                        fieldModel.choices, fieldModel.fields
                    ),
                    levelThree = serviceCatalogFormFieldLevelUtils.createFormFieldLevel(
                        fieldModel.fields?.firstOrNull()?.choices, fieldModel.fields?.firstOrNull()?.fields
                    )
                )
            }else {
                val choices = fieldModel.choices.toDataModel()
                FormFieldType.DropDown(null, choices, true)
            }
        }
    }


}
