package validation

import talnero.libraries.common.business.data.model.form.NestedLevel

/**
 * Checks that a form field a closure needs is filled: a field that is neither required nor
 * required for closure always passes; otherwise its value must be set, and for a nested field
 * given as a map each nested level must be set too, while choices exist for it.
 */
class FormFieldPropertyClosureValidation {

    fun validate(
        required: Boolean,
        requiredForClosure: Boolean,
        domType: String?,
        fieldData: Any?,
        nestedLevels: List<NestedLevel>?,
        nestedChoices: List<List<Any>>?,
    ): Boolean {
        if (!required && !requiredForClosure) return true
        if (domType == NESTED_FIELD && fieldData is Map<*, *>) {
            return isFilled(fieldData) && (nestedChoices.isNullOrEmpty() ||
                nestedLevels.orEmpty().all { fieldData.containsKey(it.name).not() || isFilled(fieldData[it.name]) })
        }
        return isFilled(fieldData)
    }

    private fun isFilled(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotBlank()
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        else -> true
    }

    private companion object {
        const val NESTED_FIELD = "nested_field"
    }
}
