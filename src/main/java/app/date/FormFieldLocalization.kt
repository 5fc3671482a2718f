/*
 * Localizes the values of dropdown form fields by swapping known ticket type names for translated
 * strings. localizeFormFieldType is the only public entry point. It sends each choice value, and
 * for multi-select fields each selected value, through localizeTypeName. Field types that are not
 * dropdowns come back untouched.
 */
package app.date

import com.talnero.helpdesk.R

import language.FsPirateLanguage
import android.content.Context
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType

/**
 * Matching is exact and case-sensitive, so "Incident" is translated but "incident" is returned as
 * given. Three names are looked up through fsPirateLanguage and five through context, and any
 * other name passes through unchanged.
 */
private fun localizeTypeName(typeName: String, fsPirateLanguage: FsPirateLanguage, context: Context): String =
    when (typeName) {
        "Incident" -> fsPirateLanguage.getString(R.string.trans_ticket_type_incident)
        "Service Request" -> fsPirateLanguage.getString(R.string.trans_ticket_type_service_request)
        "Major Incident" -> fsPirateLanguage.getString(R.string.ir_ticket_type_major_incident)
        "Alert" -> context.getString(R.string.ticket_type_alert)
        "Issue" -> context.getString(R.string.ticket_type_issue)
        "Query" -> context.getString(R.string.ticket_type_query)
        "Request" -> context.getString(R.string.ticket_type_request)
        "Case" -> context.getString(R.string.ticket_type_case)
        else -> typeName
    }

/**
 * Returns a copy for the three dropdown variants and the same instance for every other type. On
 * DropDownMultiple a null value stays null.
 */
fun FormFieldType.localizeFormFieldType(context: Context, fsPirateLanguage: FsPirateLanguage): FormFieldType =
    when (this) {
        is FormFieldType.DropDown -> copy(choices = choices.localizeChoices(context, fsPirateLanguage))
        is FormFieldType.DropDownDynamic -> copy(choices = choices.localizeChoices(context, fsPirateLanguage))
        is FormFieldType.DropDownMultiple -> this.copy(
            choices = choices.localizeChoices(context, fsPirateLanguage),
            value = value?.localizeValues(context, fsPirateLanguage)
        )
        else -> this
    }

private fun List<FormFieldChoice>.localizeChoices(context: Context, fsPirateLanguage: FsPirateLanguage): List<FormFieldChoice> {
    return this.map { it.copy(value = localizeTypeName(it.value, fsPirateLanguage, context)) }
}

private fun List<String>.localizeValues(context: Context, fsPirateLanguage: FsPirateLanguage): List<String> {
    return this.map { localizeTypeName(it, fsPirateLanguage, context) }
}
