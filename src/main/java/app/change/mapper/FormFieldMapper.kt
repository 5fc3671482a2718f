/*
 * Converts a library form field into the pigeon field model. The value's runtime subtype picks
 * which typed slot of NorveRioFormFieldValue is filled and which type tag is set. Date and
 * date-time values are turned into formatted strings. ChangeRequestMapper2 uses this conversion
 * both for its name lookups and for customFields.
 */
package app.change.mapper

import datetime.DateFormats
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue
import pigeon.change.NorveRioFieldChoice
import pigeon.change.NorveRioFormFieldDomainModel
import pigeon.change.NorveRioFormFieldValue
import pigeon.change.NorveRioFormFieldValueType

fun FormFieldDomainModel2.toFormFieldModel(): NorveRioFormFieldDomainModel {
    // The when is used as an expression with no else branch, so it must cover every FormFieldValue
    // subtype. A new subtype needs its own branch here. Each branch sets exactly one value slot
    // plus its matching type tag. Only DateValue and DateTimeValue are formatted, with the
    // DateFormats ISO local date and ISO offset date-time formatters, and both are stored in
    // stringValue.
    val pgValue = when (val value = this.value) {
        is FormFieldValue.NullValue -> NorveRioFormFieldValue(
            type = NorveRioFormFieldValueType.NULL_VALUE
        )
        is FormFieldValue.StringValue -> NorveRioFormFieldValue(
            stringValue = value.value, type = NorveRioFormFieldValueType.STRING
        )
        is FormFieldValue.BooleanValue -> NorveRioFormFieldValue(
            boolValue = value.value, type = NorveRioFormFieldValueType.BOOL
        )
        is FormFieldValue.LongValue -> NorveRioFormFieldValue(
            longValue = value.value, type = NorveRioFormFieldValueType.LONG
        )
        is FormFieldValue.DoubleValue -> NorveRioFormFieldValue(
            doubleValue = value.value, type = NorveRioFormFieldValueType.DOUBLE
        )
        is FormFieldValue.DateValue -> NorveRioFormFieldValue(
            stringValue = value.value.format(DateFormats.ISO_LOCAL_DATE_FORMAT.dateFormatters), type = NorveRioFormFieldValueType.DATE
        )
        is FormFieldValue.DateTimeValue -> NorveRioFormFieldValue(
            stringValue = value.value.format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters), type = NorveRioFormFieldValueType.DATE_AND_TIME
        )
        is FormFieldValue.ListValue -> NorveRioFormFieldValue(
            listString = value.value, type = NorveRioFormFieldValueType.LIST_VALUE
        )
        is FormFieldValue.ChoiceValues -> NorveRioFormFieldValue(
            choiceList = value.values.map { NorveRioFieldChoice(it.id, it.value) }, type = NorveRioFormFieldValueType.CHOICE_LIST
        )
        is FormFieldValue.ListOfLongValue -> NorveRioFormFieldValue(
            listLong = value.value, type = NorveRioFormFieldValueType.LIST_INT
        )
    }
    // The name and isDefault flag are copied unchanged from the source field.
    return NorveRioFormFieldDomainModel(
        name = name,
        value = pgValue,
        isDefault = isDefault
    )
}
