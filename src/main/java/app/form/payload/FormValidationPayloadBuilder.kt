/*
 * Reports, per catalog item, which fields lost their initial required, editable or visible status,
 * as a JSON string. buildPayload calls buildFieldGroups for the primary item and for each
 * additional item. That method indexes the catalog fields by name, expands the current fields with
 * mergeNestedFields and sorts the matching names into three lists, which are formatted through
 * brValidationExcluderUtils. The finished string then passes through excludeFields.
 */
package app.form.payload

import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.NestedFieldViewModel
import app.formfield.BrValidationExcluderUtils
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import app.util.checkIsNotNullOrEmpty
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.JsonPrimitive
import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField

internal class FormValidationPayloadBuilder(private val brValidationExcluderUtils: BrValidationExcluderUtils) {

    /**
     * Returns a copy extended with the fields of each DynamicFieldViewModel's currently selected
     * section (sections[value]), keyed by name so that an entry with the same key is replaced.
     * Only the original entries are scanned, so added fields are not expanded again.
     */
    private fun mergeNestedFields(fieldsMap: Map<String, FormFieldViewModel>): Map<String, FormFieldViewModel> {
        return fieldsMap.toMutableMap().apply {
            fieldsMap.forEach { (_, field) ->
                if (field is DynamicFieldViewModel) {
                    field.sections[field.value]?.associateBy { it.name }?.let(::putAll)
                }
            }
        }
    }

    /**
     * A DropDownDynamic field is replaced by all fields from every one of its sections and is not
     * kept itself; other fields map to themselves. When names repeat, the last one wins.
     */
    private fun buildFieldsByName(fields: List<ServiceCatalogFormField>): Map<String, FormField> {
        return fields.map {
            val fieldType = it.fieldType
            val nestedFields = buildList<FormField> {
                if (fieldType is FormFieldType.DropDownDynamic) {
                    addAll(fieldType.dynamicFieldsMap.values.flatten())
                } else {
                    add(it)
                }
            }
            nestedFields
        }.flatten().associateBy { field -> field.fieldName }
    }

    private fun buildFieldGroups(initialFields: List<ServiceCatalogFormField>, finalFields: Map<String, FormFieldViewModel>): JsonObject? {
        // Null tells buildPayload to add no key for this item.
        if (initialFields.isEmpty() || finalFields.isEmpty()) return null

        val fieldsByName = buildFieldsByName(initialFields)
        val requiredNames = mutableListOf<String>()
        val disabledNames = mutableListOf<String>()
        val hiddenNames = mutableListOf<String>()

        mergeNestedFields(finalFields).forEach { (_, finalField) ->
            val initialField = fieldsByName[finalField.name] ?: return@forEach
            val fieldName = finalField.name
            // A catalog-required field lands in the list emitted as "optional" once it is no
            // longer required-and-editable, is read-only or is hidden. A required field that is
            // now hidden also enters the hidden list.
            if (initialField.required && (!finalField.isRequiredAndEditable || !finalField.isEditable || finalField.isHidden)) {
                requiredNames.add(fieldName!!)
                if (finalField is NestedFieldViewModel) addDependentFieldNames(
                    initialField as ServiceCatalogFormField,
                    finalField,
                    requiredNames
                )
            }

            if (initialField.editable && !finalField.isEditable) {
                disabledNames.add(fieldName!!)
                if (finalField is NestedFieldViewModel) addDependentFieldNames(
                    initialField as ServiceCatalogFormField,
                    finalField,
                    disabledNames
                )
            }

            if (finalField.isHidden) {
                hiddenNames.add(fieldName!!)
                if (finalField is NestedFieldViewModel) addDependentFieldNames(
                    initialField as ServiceCatalogFormField,
                    finalField,
                    hiddenNames
                )
            }

            // A field that is still required, editable and visible is not listed itself, but its
            // empty lower dependent levels still go to "optional".
            if (initialField.required && finalField.isRequiredAndEditable && finalField.isEditable && !finalField.isHidden) {
                if (finalField is NestedFieldViewModel) addDependentFieldNames(
                    initialField as ServiceCatalogFormField,
                    finalField,
                    requiredNames
                )
            }
        }

        return buildJsonObject {
            put("optional", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(requiredNames)))
            put("disabled", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(disabledNames)))
            put("hidden", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(hiddenNames)))
        }
    }

    /**
     * Checks only the second and third nestedFieldLevels entries. An entry whose name passes
     * checkIsNotNullOrEmpty and whose value is null adds the catalog's levelTwo or levelThree
     * name. Missing levels are skipped.
     */
    private fun addDependentFieldNames(field: ServiceCatalogFormField, status: NestedFieldViewModel, outputNames: MutableList<String>) {
        val dependentField = field.fieldType as FormFieldType.Dependent
        status.nestedFieldLevels.getOrNull(1)?.takeIf { it.name.checkIsNotNullOrEmpty() && it.value == null }?.let {
            outputNames.add(dependentField.levelTwo.name)
        }
        status.nestedFieldLevels.getOrNull(2)?.takeIf { it.name.checkIsNotNullOrEmpty() && it.value == null }?.let {
            outputNames.add(dependentField.levelThree.name)
        }
    }

    fun buildPayload(
        primaryItemId: String,
        initialPrimaryFields: List<ServiceCatalogFormField>,
        finalPrimaryFields: Map<String, FormFieldViewModel>,
        initialAdditionalFields: Map<String, List<ServiceCatalogFormField>>,
        finalAdditionalFields: Map<String, ServiceCatalogItemDetailViewModel>
    ): String? {
        return buildJsonObject {
            buildFieldGroups(initialPrimaryFields, finalPrimaryFields)?.let { put(primaryItemId, it) }
            finalAdditionalFields.forEach { (itemModelId, itemModel) ->
                val initialItemFields = initialAdditionalFields[itemModelId] ?: emptyList()
                buildFieldGroups(initialItemFields, itemModel.fields)?.let { put(itemModel.id, it) }
            }
        }.toString().let { brValidationExcluderUtils.excludeFields(it) }
    }
}
