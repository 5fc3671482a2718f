/*
 * Turns ticket-field JSON from the remote API into form field types for drop-downs, lookups and
 * three-level dependent fields. Each public method reads every choice entry by array position or
 * object key and drops any entry missing a needed part. The kept entries are wrapped in a
 * FormFieldType, and the drop-down and dependent builders return null only when the choices array
 * itself is null. For dependent fields, parseLevelOne calls parseLevelTwo, which calls
 * parseLevelThree, and the first two fill flat maps that are shared for the whole walk and keyed
 * by parent id. The dynamic drop-down hands nested ticket fields to TicketFieldUtils to build the
 * fields shown for each choice.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.LevelApiModel
import talnero.features.supportportal.data.model.ticket.detail.SectionFieldModel
import talnero.features.supportportal.data.model.ticket.detail.SectionModel
import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldLevel
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice

import ih.labelAt
import ih.longAt
import ih.stringAt
import ih.stringValueOrNull

import org.apache.commons.lang.StringEscapeUtils

class TicketFieldDropDownBlankUtils {

    /**
     * fieldValue must be a JSON array, or jsonArray throws. A missing or JSON-null entry at index
     * 2 means no children, and any other entry there must itself be an array.
     */
    private fun getLevelChoices(fieldValue: JsonElement): JsonArray? = fieldValue.jsonArray.getOrNull(2)?.takeIf { it !is JsonNull }?.let { it.jsonArray }

    /**
     * A level-one entry takes its id from longAt(3), its name from labelAt(1) and its value from
     * stringAt(0), with children at index 2. An entry with id 5 stores its parsed children under
     * key "5" in levelTwoChoices.
     */
    private fun parseLevelOne(
        fieldValue: JsonElement,
        levelTwoChoices: MutableMap<String, List<NestedFormFieldChoice>>,
        levelThreeChoices: MutableMap<String, List<NestedFormFieldChoice>>
    ): NestedFormFieldChoice? {
        val choiceId = fieldValue.longAt(3)
        val choiceValue = fieldValue.labelAt(1)
        val levelInfo = fieldValue.stringAt(0)
        return if (choiceId != null && choiceValue != null && levelInfo != null) {
            // Children are recorded only for a valid parent, before the choice is returned. A
            // later parent with the same id replaces the earlier list.
            getLevelChoices(fieldValue)?.let { levels ->
                val children = levels.mapNotNull { parseLevelTwo(it, levelThreeChoices) }
                levelTwoChoices[choiceId.toString()] = children
            }
            NestedFormFieldChoice(
                id = choiceId.toString(),
                value = levelInfo,
                name = choiceValue
            )
        } else null
    }

    /**
     * Level two uses a different order than level one: name from labelAt(0), value from
     * stringAt(1), id from longAt(3), and children still at index 2.
     */
    private fun parseLevelTwo(
        fieldValue: JsonElement,
        levelThreeChoices: MutableMap<String, List<NestedFormFieldChoice>>
    ): NestedFormFieldChoice? {
        val choiceId = fieldValue.longAt(3)
        val choiceValue = fieldValue.labelAt(0)
        val levelInfo = fieldValue.stringAt(1)
        return if (choiceId != null && choiceValue != null && levelInfo != null) {
            getLevelChoices(fieldValue)?.let {
                val children = it.mapNotNull { levelThree -> parseLevelThree(levelThree) }
                // The key is the level-two id alone, so two level-two entries with the same id
                // under different level-one parents overwrite each other here.
                levelThreeChoices[choiceId.toString()] = children
            }
            NestedFormFieldChoice(
                id = choiceId.toString(),
                value = levelInfo,
                name = choiceValue
            )
        } else {
            null
        }
    }

    /**
     * Level three has no children, and its id sits at index 2 instead of 3.
     */
    private fun parseLevelThree(fieldValue: JsonElement): NestedFormFieldChoice? {
        val choiceId = fieldValue.longAt(2)
        val choiceValue = fieldValue.labelAt(0)
        val levelInfo = fieldValue.stringAt(1)
        return if (choiceId != null && choiceValue != null && levelInfo != null) {
            NestedFormFieldChoice(
                id = choiceId.toString(),
                value = levelInfo,
                name = choiceValue
            )
        } else {
            null
        }
    }

    fun getDependentFieldType(
        value: String?,
        dependentLabel: String,
        dependentName: String,
        dependentLabelValue: String?,
        dependentNameValue: String?,
        choices: JsonArray?,
        levels: List<LevelApiModel?>
    ): FormFieldType.Dependent? {
        // Null entries in levels never match. If no level 2 or level 3 entry exists, that level's
        // label becomes the empty string.
        val levelThreeTicketField = levels.firstOrNull { it?.level == 3 }
        val levelTwoTicketField = levels.firstOrNull { it?.level == 2 }
        val levelTwoChoices = mutableMapOf<String, List<NestedFormFieldChoice>>()
        val levelThreeChoices = mutableMapOf<String, List<NestedFormFieldChoice>>()

        // mapNotNull runs the whole parse before the let body, so both maps are complete when
        // toMap copies them. An empty choices array still gives a Dependent with no choices and
        // empty maps.
        return choices?.mapNotNull { parseLevelOne(it, levelTwoChoices, levelThreeChoices) }?.let {
            FormFieldType.Dependent(
                levelOneValue = value,
                levelOneChoices = it,
                levelTwo = FormFieldLevel(
                    name = dependentLabel,
                    label = StringEscapeUtils.unescapeHtml(levelTwoTicketField?.label.orEmpty()),
                    value = dependentLabelValue,
                    choices = levelTwoChoices.toMap()
                ),
                levelThree = FormFieldLevel(
                    name = dependentName,
                    label = StringEscapeUtils.unescapeHtml(levelThreeTicketField?.label.orEmpty()),
                    value = dependentNameValue,
                    choices = levelThreeChoices.toMap()
                )
            )
        }
    }

    fun getCustomLookupFieldType(value: JsonObject?, dataSource: String?): FormFieldType {
        // JsonNull is a primitive as well, so it is matched first and read as no id
        val choiceId = when (val idField = value?.get("id")) {
            is JsonNull -> null
            is JsonPrimitive -> idField.content
            else -> null
        }
        // The selection needs both this label and the id above; if either is missing, the field is
        // built with no selected choice.
        val choiceLabel = value?.get("value").stringValueOrNull()
        val formFieldSelectedChoice = if (choiceId != null && choiceLabel != null) {
            FormFieldSelectedChoice(choiceId, choiceLabel)
        } else {
            null
        }
        // Only data source "1" gives a location field; any other, including null, gives a lookup. A
        // type is always returned, with no selection unless both the id and the value are read.
        return if (dataSource == "1") {
            FormFieldType.Custom(FormLocationField(formFieldSelectedChoice))
        } else {
            FormFieldType.DropDownLookup(formFieldSelectedChoice, true, emptyList())
        }
    }

    /**
     * Entries missing either string are dropped rather than failing the whole list.
     */
    fun getCustomDropDownFieldType(choices: JsonArray?, value: String?): FormFieldType.DropDown? {
        // Position 1 becomes the choice id and position 0 the shown text. An entry read as "Red"
        // at 0 and "r" at 1 becomes id "r", value "Red".
        val formFieldChoiceList = choices?.mapNotNull { fieldValue ->
            val choiceValue = fieldValue.stringAt(1)
            val choiceLabel = fieldValue.stringAt(0)
            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    id = choiceValue,
                    value = choiceLabel
                )
            } else {
                null
            }
        }
        // An empty array still gives a DropDown with no choices; only a null array gives null.
        return formFieldChoiceList?.let {
            FormFieldType.DropDown(value = value, choices = formFieldChoiceList, isBlank = true)
        }
    }

    /**
     * This builder uses the opposite order from the single drop-down: the id comes from longAt(0)
     * as a number turned to text, and the label from stringAt(1). The selected values are passed
     * through without being checked against the choices.
     */
    fun getCustomMultiDropDownBlankFieldType(value: List<String>?, choices: JsonArray?): FormFieldType.DropDownMultiple? {
        val formFieldChoiceList = choices?.mapNotNull { fieldValue ->
            val choiceId = fieldValue.longAt(0)
            val choiceValue = fieldValue.stringAt(1)
            if (choiceId != null && choiceValue != null) {
                FormFieldChoice(
                    id = choiceId.toString(),
                    value = choiceValue
                )
            } else {
                null
            }
        }
        return formFieldChoiceList?.let {
            FormFieldType.DropDownMultiple(
                value = value,
                choices = formFieldChoiceList
            )
        }
    }

    fun getCustomMultiLookupFieldType(value: JsonArray?, dataSource: String?): FormFieldType {
        // Each element must be a JSON object, or jsonObject throws. A null value array leaves the
        // selection null rather than empty.
        val formFieldSelectedChoice = value?.mapNotNull { v ->
            // JsonNull is a primitive as well, so it is matched first and read as no id
            val choiceId = when (val idField = v.jsonObject["id"]) {
                is JsonNull -> null
                is JsonPrimitive -> idField.content
                else -> null
            }
            val choiceLabel = v.jsonObject["value"].stringValueOrNull()
            if (choiceId != null && choiceLabel != null) {
                FormFieldSelectedChoice(choiceId, choiceLabel)
            } else {
                null
            }
        }
        return if (dataSource == "1") {
            FormFieldType.Custom(FormMultiLocationField(formFieldSelectedChoice))
        } else {
            FormFieldType.DropDownMultiLookup(formFieldSelectedChoice, emptyList())
        }
    }

    /**
     * The id comes from longAt(1), so 42 becomes "42". The label comes from stringAt(0).
     */
    fun getDefaultDropDownBlankFieldType(value: String?, choices: JsonArray?, isGroup: Boolean): FormFieldType.DropDown? {
        val formFieldChoiceList = choices?.mapNotNull { fieldValue ->
            val choiceValue = fieldValue.longAt(1)
            var choiceLabel = fieldValue.stringAt(0)
            // Labels are HTML-unescaped only for group fields.
            if (choiceLabel != null && isGroup) {
                choiceLabel = StringEscapeUtils.unescapeHtml(choiceLabel)
            }
            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    id = choiceValue.toString(),
                    value = choiceLabel
                )
            } else {
                null
            }
        }
        return formFieldChoiceList?.let {
            FormFieldType.DropDown(value = value, choices = formFieldChoiceList, isBlank = true)
        }
    }

    suspend fun getCustomDropDownDynamicFieldType(
        id: Long,
        value: String?,
        choices: JsonArray?,
        sections: List<SectionModel>,
        fieldValues: JsonObject?,
        ticketFieldUtils: TicketFieldUtils
    ): FormFieldType.DropDownDynamic? {
        // Only sections whose parent field is this field count. Their fields are flattened into
        // one list for the pick-list lookup below.
        val sectionList = sections.filter { it.parentTicketField == id }
        val sectionFields = mutableListOf<SectionFieldModel>()
        sectionList.forEach {
            sectionFields.addAll(it.sectionFieldModel)
        }
        val nestedFieldsChoices = mutableMapOf<String, List<FormField>>()

        val formFieldChoiceList = choices?.mapNotNull { fieldValue ->
            val choicePickListId = fieldValue.longAt(2)
            val choiceLabel = fieldValue.stringAt(0)
            val choiceValue = fieldValue.stringAt(1)
            if (choicePickListId != null && choiceLabel != null && choiceValue != null) {

                // The first section field with a matching pick-list id wins. If none matches, null
                // is passed on as the field list.
                val ticketFieldApiModelList = sectionFields.firstOrNull { it.pickListId == choicePickListId }?.ticketFieldApiModel

                val formFieldTypeList = ticketFieldUtils.createTicketFormFieldList(ticketFieldApiModelList, fieldValues, null, null)

                // Nested fields are keyed by the choice value, which is the same string used as
                // the choice id. A duplicate value replaces the earlier entry.
                nestedFieldsChoices[choiceValue.toString()] = formFieldTypeList

                FormFieldChoice(
                    id = choiceValue.toString(),
                    value = choiceLabel
                )
            } else {
                null
            }
        }

        return formFieldChoiceList?.let {
            // Because mapNotNull is inline, each suspending build runs in turn inside it, and the
            // map is full before toMap copies it.
            FormFieldType.DropDownDynamic(
                value = value,
                choices = formFieldChoiceList,
                dynamicFieldsMap = nestedFieldsChoices.toMap()
            )
        }
    }
}
