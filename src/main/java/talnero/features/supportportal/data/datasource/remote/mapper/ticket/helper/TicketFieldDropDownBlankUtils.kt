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
     * Reads position 2 of the entry as the child list; null when the entry has no third element or
     * it is null.
     */
    private fun getLevelChoices(fieldValue: JsonElement): JsonArray? = fieldValue.jsonArray.getOrNull(2)?.let { it.jsonArray }

    /**
     * Level one reads its value at position 0 and its label at 1; levels two and three read the
     * label at 0 and the value at 1.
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
            // Children are stored under the parent id before the parent is returned, so an entry
            // that repeats an id replaces the earlier child list.
            getLevelChoices(fieldValue)?.let { levels ->
                val children = levels.mapNotNull { parseLevelTwo(it, levelThreeChoices) }
                levelTwoChoices[choiceId.toString()] = children
            }
            NestedFormFieldChoice(
                choiceId = choiceId.toString(),
                choiceValue = levelInfo,
                choiceLabel = choiceValue
            )
        } else null
    }

    private fun parseLevelTwo(
        fieldValue: JsonElement,
        levelThreeChoices: MutableMap<String, List<NestedFormFieldChoice>>
    ): NestedFormFieldChoice? {
        val choiceId = fieldValue.longAt(3)
        val choiceValue = fieldValue.labelAt(0)
        val levelInfo = fieldValue.stringAt(1)
        return if (choiceId != null && choiceValue != null && levelInfo != null) {
            // One level-three map is shared by all level-two parents, keyed only by the level-two
            // id.
            getLevelChoices(fieldValue)?.let {
                val children = it.mapNotNull { levelThree -> parseLevelThree(levelThree) }
                levelThreeChoices[choiceId.toString()] = children
            }
            NestedFormFieldChoice(
                choiceId = choiceId.toString(),
                choiceValue = levelInfo,
                choiceLabel = choiceValue
            )
        } else {
            null
        }
    }

    private fun parseLevelThree(fieldValue: JsonElement): NestedFormFieldChoice? {
        // Level three has no child list, so its id sits at position 2, not 3.
        val choiceId = fieldValue.longAt(2)
        val choiceValue = fieldValue.labelAt(0)
        val levelInfo = fieldValue.stringAt(1)
        return if (choiceId != null && choiceValue != null && levelInfo != null) {
            NestedFormFieldChoice(
                choiceId = choiceId.toString(),
                choiceValue = levelInfo,
                choiceLabel = choiceValue
            )
        } else {
            null
        }
    }

    fun getDependentFieldType(
        name: String?,
        levelTwoFieldName: String,
        levelThreeFieldName: String,
        levelTwoHint: String?,
        levelThreeHint: String?,
        fieldValue: JsonArray?,
        levelsApiModel: List<LevelApiModel?>
    ): FormFieldType.Dependent? {
        // The first level entry with a matching number is used; when none matches, the label falls
        // back to an empty string.
        val levelThreeTicketField = levelsApiModel.firstOrNull { it?.level == 3 }
        val levelTwoTicketField = levelsApiModel.firstOrNull { it?.level == 2 }
        val levelTwoChoices = mutableMapOf<String, List<NestedFormFieldChoice>>()
        val levelThreeChoices = mutableMapOf<String, List<NestedFormFieldChoice>>()

        // A null list gives no field. An empty list still gives a Dependent with empty choices.
        // Parsing fills both maps before they are copied below.
        return fieldValue?.mapNotNull { parseLevelOne(it, levelTwoChoices, levelThreeChoices) }?.let {
            FormFieldType.Dependent(
                name = name,
                dependentChoiceList = it,
                levelTwoField = FormFieldLevel(
                    name = levelTwoFieldName,
                    label = StringEscapeUtils.unescapeHtml(levelTwoTicketField?.label.orEmpty()),
                    hint = levelTwoHint,
                    dependentChoiceList = levelTwoChoices.toMap()
                ),
                levelThreeField = FormFieldLevel(
                    name = levelThreeFieldName,
                    label = StringEscapeUtils.unescapeHtml(levelThreeTicketField?.label.orEmpty()),
                    hint = levelThreeHint,
                    dependentChoiceList = levelThreeChoices.toMap()
                )
            )
        }
    }

    fun getCustomLookupFieldType(fieldList: JsonObject?, hint: String?): FormFieldType {
        // JsonNull is a primitive as well, so it is matched first and read as no id
        val choiceId = when (val idField = fieldList?.get("id")) {
            is JsonNull -> null
            is JsonPrimitive -> idField.content
            else -> null
        }
        val choiceLabel = fieldList?.get("value").stringValueOrNull()
        val formFieldSelectedChoice = if (choiceId != null && choiceLabel != null) {
            FormFieldSelectedChoice(choiceId, choiceLabel)
        } else {
            null
        }
        // Only hint "1" gives a location field; any other hint, including null, gives a lookup. A
        // type is always returned, with no selection unless both the id and the value are read.
        return if (hint == "1") {
            FormFieldType.Custom(FormLocationField(formFieldSelectedChoice))
        } else {
            FormFieldType.DropDownLookup(formFieldSelectedChoice, true, emptyList())
        }
    }

    /**
     * The hint becomes the field name. Entries missing either string are dropped rather than
     * failing the whole list.
     */
    fun getCustomDropDownFieldType(fieldList: JsonArray?, hint: String?): FormFieldType.DropDown? {
        val formFieldChoiceList = fieldList?.mapNotNull { fieldValue ->
            val choiceValue = fieldValue.stringAt(1)
            val choiceLabel = fieldValue.stringAt(0)
            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    choiceValue = choiceValue,
                    choiceLabel = choiceLabel
                )
            } else {
                null
            }
        }
        return formFieldChoiceList?.let {
            FormFieldType.DropDown(name = hint, formFieldChoiceList = formFieldChoiceList, isClearable = true)
        }
    }

    /**
     * The numeric id at position 0 is stored as the choice value, so selections must match its
     * string form.
     */
    fun getCustomMultiDropDownBlankFieldType(selectedChoiceList: List<String>?, fieldList: JsonArray?): FormFieldType.DropDownMultiple? {
        val choices = fieldList?.mapNotNull { fieldValue ->
            val choiceId = fieldValue.longAt(0)
            val choiceValue = fieldValue.stringAt(1)
            if (choiceId != null && choiceValue != null) {
                FormFieldChoice(
                    choiceValue = choiceId.toString(),
                    choiceLabel = choiceValue
                )
            } else {
                null
            }
        }
        return choices?.let {
            FormFieldType.DropDownMultiple(
                selectedChoiceList = selectedChoiceList,
                formFieldChoiceList = choices
            )
        }
    }

    fun getCustomMultiLookupFieldType(fieldList: JsonArray?, hint: String?): FormFieldType {
        // Stays null when the list is null, unlike an empty selection from an empty list.
        val formFieldSelectedChoice = fieldList?.mapNotNull { v ->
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
        return if (hint == "1") {
            FormFieldType.Custom(FormMultiLocationField(formFieldSelectedChoice))
        } else {
            FormFieldType.DropDownMultiLookup(formFieldSelectedChoice, emptyList())
        }
    }

    fun getDefaultDropDownBlankFieldType(name: String?, fieldList: JsonArray?, hasLevels: Boolean): FormFieldType.DropDown? {
        val choices = fieldList?.mapNotNull { fieldValue ->
            val choiceValue = fieldValue.longAt(1)
            var choiceLabel = fieldValue.stringAt(0)
            // Labels are HTML-unescaped only for fields with levels.
            if (choiceLabel != null && hasLevels) {
                choiceLabel = StringEscapeUtils.unescapeHtml(choiceLabel)
            }
            if (choiceValue != null && choiceLabel != null) {
                FormFieldChoice(
                    choiceValue = choiceValue.toString(),
                    choiceLabel = choiceLabel
                )
            } else {
                null
            }
        }
        return choices?.let {
            FormFieldType.DropDown(name = name, formFieldChoiceList = choices, isClearable = true)
        }
    }

    /**
     * Each choice builds its child fields in turn inside the mapping, which is why this suspends.
     */
    suspend fun getCustomDropDownDynamicFieldType(
        parentFieldId: Long,
        name: String?,
        fieldList: JsonArray?,
        sectionModelList: List<SectionModel>,
        languageMap: JsonObject?,
        fieldUtils: TicketFieldUtils
    ): FormFieldType.DropDownDynamic? {
        // Fields from every section under this parent are gathered together, so the first section
        // field with a matching pick list id wins.
        val sectionList = sectionModelList.filter { it.parentTicketField == parentFieldId }
        val sectionFields = mutableListOf<SectionFieldModel>()
        sectionList.forEach {
            sectionFields.addAll(it.sectionFieldModel)
        }
        val nestedFieldsChoices = mutableMapOf<String, List<FormFieldType?>?>()

        val choices = fieldList?.mapNotNull { fieldValue ->
            val choicePickListId = fieldValue.longAt(2)
            val choiceLabel = fieldValue.stringAt(0)
            val choiceValue = fieldValue.stringAt(1)
            if (choicePickListId != null && choiceLabel != null && choiceValue != null) {

                val ticketFieldApiModelList = sectionFields.firstOrNull { it.pickListId == choicePickListId }?.ticketFieldApiModel

                // When no section field matches, null is passed, and the result is still stored
                // for the choice.
                val formFieldTypeList = fieldUtils.createTicketFormFieldList(ticketFieldApiModelList, languageMap, null, null)

                // Children are keyed by choice value; a repeated value keeps the last entry's
                // children.
                nestedFieldsChoices[choiceValue.toString()] = formFieldTypeList

                FormFieldChoice(
                    choiceValue = choiceValue.toString(),
                    choiceLabel = choiceLabel
                )
            } else {
                null
            }
        }

        return choices?.let {
            FormFieldType.DropDownDynamic(
                name = name,
                formFieldChoices = choices,
                formFieldDynamicChoiceChildren = nestedFieldsChoices.toMap()
            )
        }
    }
}
