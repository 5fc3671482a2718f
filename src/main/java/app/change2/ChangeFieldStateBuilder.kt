/*
 * Compares a change form's fields as first loaded with their final view-model state and reports,
 * as a JSON string, which ones ended up optional, disabled or hidden. Initial fields are indexed
 * by name, and each matching final field is sorted into the three lists. The lists and the
 * finished JSON both pass through BrValidationExcluderUtils.
 */
package app.change2

import app.form.FormFieldViewModel
import app.formfield.BrValidationExcluderUtils
import talnero.features.change.data.model.form.ChangeFormField
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class ChangeFieldStateBuilder constructor(
    private val brValidationExcluderUtils: BrValidationExcluderUtils,
) {
    fun buildFieldStatesJson(
        initialFields: List<ChangeFormField>,
        finalFields: Map<String, FormFieldViewModel>,
    ): String? {
        // If either side is empty there is nothing to compare, so null is returned instead of
        // JSON.
        if (initialFields.isEmpty() || finalFields.isEmpty()) return null
        // If two initial fields share a name, associateBy keeps the last one.
        val fieldMap = initialFields.associateBy { it.fieldName }

        val optionalFields = mutableListOf<String>()
        val disabledFields = mutableListOf<String>()
        val hiddenFields = mutableListOf<String>()

        finalFields.values.forEach { finalField ->
            val initialField = fieldMap[finalField.getName()] ?: return@forEach
            val fieldName = normalizeFieldName(finalField)

            // Optional here means the field started out required but can no longer be enforced: it
            // is not required-and-editable, not editable, or hidden.
            if (initialField.required || initialField.requiredForClosure) {
                if (!finalField.isRequiredAndEditable || !finalField.isEditable || finalField.isHidden) {
                    optionalFields.add(fieldName)
                }
            }

            // Fields that were never editable are not reported as disabled.
            if (initialField.editable && !finalField.isEditable) {
                disabledFields.add(fieldName)
            }

            if (finalField.isHidden) {
                hiddenFields.add(fieldName)
            }
        }

        return buildJsonObject {
            put("optional", JsonPrimitive(optionalFields.formatFieldNames()))
            put("disabled", JsonPrimitive(disabledFields.formatFieldNames()))
            put("hidden", JsonPrimitive(hiddenFields.formatFieldNames()))
        }
            .toString()
            .excludeFields()
    }

    private fun String.excludeFields(): String? {
        return brValidationExcluderUtils.excludeFields(this)
    }

    private fun List<String>.formatFieldNames(): String? {
        return brValidationExcluderUtils.formatFieldNames(this)
    }

    private fun normalizeFieldName(field: FormFieldViewModel): String {
        val fieldName = field.getName()
        // Only owner_id is renamed; it is reported as agent_id.
        return if (fieldName == "owner_id") "agent_id" else fieldName
    }
}
