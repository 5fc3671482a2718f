package form.mapping

import datetime.DateFormats
import talnero.libraries.form.lib.data.model.FormFieldValue
import json.FieldValue
import json.ListFieldValue
import json.Maps
import json.NullFieldValue

/**
 * The when is exhaustive, so a new FormFieldValue subtype will not compile until it is mapped
 * here.
 */
fun FormFieldValue.toJsonElement(): FieldValue = when (this) {
    FormFieldValue.NullValue -> NullFieldValue
    is FormFieldValue.BooleanValue -> Maps.bool(value)
    is FormFieldValue.LongValue -> Maps.number(value)
    is FormFieldValue.DoubleValue -> Maps.number(value)
    is FormFieldValue.StringValue -> Maps.string(value)
    is FormFieldValue.DateValue -> Maps.string(value.format(DateFormats.ISO_LOCAL_DATE_FORMAT.dateFormatters))
    is FormFieldValue.DateTimeValue -> Maps.string(value.format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters))
    is FormFieldValue.ListOfLongValue -> ListFieldValue(
        elements = value.map { Maps.number(it) }
    )

    is FormFieldValue.ListValue -> ListFieldValue(
        elements = value.map { Maps.string(it) }
    )

    is FormFieldValue.ChoiceValues -> ListFieldValue(
        elements = values.map { Maps.string(it.id) }
    )
}
