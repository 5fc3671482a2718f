/*
 * Converts a form-library field model into the app's FormField2 by branching on the runtime type
 * of its FormFieldValue. Each scalar value fills exactly one typed slot of FormFieldValue2 and
 * sets the matching FormFieldValueType tag. Dates and date-times are stored as their toString()
 * text. A NullValue, an empty list or an empty choice set yields null rather than a field, and
 * name and isDefault carry over unchanged.
 */
package servicecatalog.mapper2

import app.service.FieldChoice
import app.service.FormField2
import app.service.FormFieldValue2
import app.service.FormFieldValueType
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue

/**
 * This when is used as an expression and has no else branch, so it must cover every FormFieldValue
 * subtype. Adding a new subtype stops it compiling until a branch is written for that subtype.
 */
internal fun FormFieldDomainModel2.toNamedFormField(): FormField2? =
    when (val currentValue = value) {
        is FormFieldValue.NullValue -> null
        is FormFieldValue.StringValue -> {
            FormFieldValue2(stringValue = currentValue.value, type = FormFieldValueType.STRING)
                .let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.BooleanValue -> {
            FormFieldValue2(boolValue = currentValue.value, type = FormFieldValueType.BOOL)
                .let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.LongValue -> {
            FormFieldValue2(longValue = currentValue.value, type = FormFieldValueType.LONG)
                .let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.DoubleValue -> {
            FormFieldValue2(doubleValue = currentValue.value, type = FormFieldValueType.DOUBLE)
                .let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.DateValue -> {
            // DATE and DATE_AND_TIME both reuse stringValue, so the stored text is exactly what
            // the value's toString() produces and the type tag is the only thing that tells them
            // apart.
            FormFieldValue2(
                stringValue = currentValue.value.toString(),
                type = FormFieldValueType.DATE
            ).let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.DateTimeValue -> {
            FormFieldValue2(
                stringValue = currentValue.value.toString(),
                type = FormFieldValueType.DATE_AND_TIME
            ).let { FormField2(name, it, isDefault) }
        }

        is FormFieldValue.ListValue -> mapListValues(currentValue)?.let {
            FormField2(
                name,
                it,
                isDefault
            )
        }

        is FormFieldValue.ChoiceValues -> mapChoiceValues(currentValue)?.let {
            FormField2(
                name,
                it,
                isDefault
            )
        }

        is FormFieldValue.ListOfLongValue -> mapListOfLongValues(currentValue)?.let {
            FormField2(
                name,
                it,
                isDefault
            )
        }
    }

/**
 * An empty choice list returns null, so no field is produced. Otherwise each choice keeps its id
 * and value as a FieldChoice, in the same order; for example, two choices give a CHOICE_LIST
 * holding two entries.
 */
private fun mapChoiceValues(value: FormFieldValue.ChoiceValues): FormFieldValue2? =
    if (value.values.isEmpty()) {
        null
    } else {
        value.values.map { FieldChoice(it.id, it.value) }.let {
            FormFieldValue2(choiceList = it, type = FormFieldValueType.CHOICE_LIST)
        }
    }

/**
 * An empty string list returns null. A non-empty list is passed through unchanged as listString
 * and tagged LIST_VALUE.
 */
private fun mapListValues(value: FormFieldValue.ListValue): FormFieldValue2? =
    if (value.value.isEmpty()) {
        null
    } else {
        FormFieldValue2(listString = value.value, type = FormFieldValueType.LIST_VALUE)
    }

/**
 * This follows the same empty-list rule as the other list helpers: the longs go into listLong,
 * tagged LIST_INT.
 */
private fun mapListOfLongValues(value: FormFieldValue.ListOfLongValue): FormFieldValue2? =
    if (value.value.isEmpty()) {
        null
    } else {
        FormFieldValue2(listLong = value.value, type = FormFieldValueType.LIST_INT)
    }
