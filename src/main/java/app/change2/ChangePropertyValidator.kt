/*
 * Checks each change field property against closure validation by passing its required flags,
 * domtype, value and nested data to FormFieldPropertyClosureValidation. areAllPropertiesValid
 * stops at the first failing property, and a null or empty map counts as valid.
 */
package app.change2

import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty
import validation.FormFieldPropertyClosureValidation

class ChangePropertyValidator constructor(
    private val formFieldPropertyClosureValidation: FormFieldPropertyClosureValidation,
) {
    fun areAllPropertiesValid(propMap: Map<String, ChangeFieldProperty>?): Boolean {
        propMap?.values?.forEach {
            if (!isPropertyValid(it)) return false
        }
        return true
    }

    private fun isPropertyValid(prop: ChangeFieldProperty): Boolean {
        return formFieldPropertyClosureValidation.validate(
            prop.isRequired,
            prop.isRequiredForClosure,
            prop.domtype,
            prop.fieldValue,
            prop.nestedLevels,
            prop.nestedChoices,
        )
    }
}
