/*
 * Compares the current form fields with their initial definitions, matched by name. It builds a
 * JSON object that lists, under optional, disabled and hidden, the fields that lost their
 * required, editable or visible status. BrValidationExcluderUtils formats each list and then
 * post-processes the serialized JSON.
 */
package ticket.helpers

import app.form.FormFieldViewModel
import app.formfield.BrValidationExcluderUtils
import talnero.features.ticket.data.model.TicketAgentFormField
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Helper class to generate Br validation summary
 * by comparing initial and final form field states.
 */
class BrValidationDiffBuilder(private val brValidationExcluderUtils: BrValidationExcluderUtils) {

    private fun FormFieldViewModel.toFieldKey(): String {
        val name = this.getName()
        // Only the output key is renamed; the lookup against the initial fields still uses the raw
        // name.
        return if (name == "description") "description_html" else name
    }

    /**
     * Builds the exclusion summary.
     *
     * @param initialFields The original list of form fields.
     * @param finalFields The current state of the form fields.
     * @return A summary string for exclusion validation, or null if inputs are empty.
     */
    fun buildExclusionSummary(
        initialFields: List<TicketAgentFormField>,
        finalFields: Map<String, FormFieldViewModel>,
    ): String? {
        if (initialFields.isEmpty() || finalFields.isEmpty()) {
            return null
        }

        // If names repeat, the last initial field wins.
        val initialFieldMap = initialFields.associateBy { it.name }
        val disabledOptionalFields = mutableListOf<String>()
        val disabledEditFields = mutableListOf<String>()
        val finallyHiddenFields = mutableListOf<String>()

        // Final fields with no initial counterpart are skipped.
        finalFields.values.forEach { finalField ->
            val initialField = initialFieldMap[finalField.getName()]
            val fieldKey = finalField.toFieldKey()

            if (initialField != null) {
                val wasRequired = initialField.required || initialField.requiredForClosure
                val isNowOptional = !finalField.isRequiredAndEditable()

                // Example: a field that was initially requiredForClosure and is now hidden lands
                // in both optional and hidden. A field that was never required never lands in
                // optional.
                if (wasRequired && (isNowOptional || !finalField.isEditable() || finalField.isHidden())) {
                    disabledOptionalFields.add(fieldKey)
                }
                // The field must have been editable initially; a field that was never editable is
                // not reported.
                if (initialField.editable && !finalField.isEditable()) {
                    disabledEditFields.add(fieldKey)
                }
                if (finalField.isHidden()) {
                    finallyHiddenFields.add(fieldKey)
                }
            }
        }

        // All three keys are always written, even when their lists are empty.
        val summary: JsonObject = buildJsonObject {
            put("optional", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(disabledOptionalFields)))
            put("disabled", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(disabledEditFields)))
            put("hidden", JsonPrimitive(brValidationExcluderUtils.formatFieldNames(finallyHiddenFields)))
        }

        return brValidationExcluderUtils.excludeFields(summary.toString())
    }
}
