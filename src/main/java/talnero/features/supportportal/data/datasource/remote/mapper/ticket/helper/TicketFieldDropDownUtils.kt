/*
 * Builds read-only drop-down form types from ticket JSON for the status field and ordinary
 * drop-downs. Each method drops entries lacking an id or label and marks the result as not blank.
 * A null choices array gives null, while an empty one gives an empty drop-down.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType

import ih.longAt
import ih.stringAt
import ih.stringValueOrNull

class TicketFieldDropDownUtils {

    /**
     * Each choice must be a JSON object, or jsonObject throws. The selected status id is turned to
     * text so it matches the choice ids.
     */
    fun getDefaultStatusFieldType(choices: JsonArray?, value: Long?): FormFieldType.DropDown? {
        val formFieldChoiceList = choices?.mapNotNull {
            val statusField = it.jsonObject
            // JsonNull is a primitive as well, so it is matched first and read as no id
            val choiceValue = when (val statusId = statusField["status_id"]) {
                is JsonNull -> null
                is JsonPrimitive -> statusId.longOrNull
                else -> null
            }
            val choiceLabel = statusField["customer_display_name"].stringValueOrNull()

            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    id = choiceValue.toString(),
                    value = choiceLabel
                )
            } else {
                null
            }
        }
        return formFieldChoiceList?.let { FormFieldType.DropDown(value = value?.toString(), choices = formFieldChoiceList, isBlank = false) }
    }

    /**
     * Same positions as the blank default drop-down, with id from longAt(1) and label from
     * stringAt(0), but labels are never unescaped and isBlank is false.
     */
    fun getDropDownFieldType(choices: JsonArray?, value: Long?): FormFieldType.DropDown? {
        val formFieldChoiceList = choices?.mapNotNull {
            val choiceValue = it.longAt(1)
            val choiceLabel = it.stringAt(0)
            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    id = choiceValue.toString(),
                    value = choiceLabel
                )
            } else {
                null
            }
        }
        return formFieldChoiceList?.let { FormFieldType.DropDown(value = value?.toString(), choices = formFieldChoiceList, isBlank = false) }
    }
}
