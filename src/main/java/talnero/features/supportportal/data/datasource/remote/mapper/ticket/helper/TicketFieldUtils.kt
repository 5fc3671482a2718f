/*
 * Turns the ticket field definitions returned by the API into form field models for the support
 * portal ticket form. createTicketFormFieldList is the entry point: for each API model,
 * getFormFieldType picks a FormFieldType by domType, then by fieldType for "dropdown" and
 * "dropdown_blank", and the model's metadata is wrapped around the result. Any model whose type
 * resolves to null is left out of the list. Choice handling is handed to the two dropdown helper
 * classes, and the custom dropdown helper gets this instance back as an argument. Date-only values
 * need the signed-in user's time zone, so that path and everything above it is suspend.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper

import datetime.DateFormats
import datetime.DateTimeParser
import app.text.parseZonedDateTime
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.model.DefaultCategoryField
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.FieldOptionsApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.WorkspaceFieldApiModel
import talnero.features.supportportal.data.model.ticket.detail.SectionModel
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.features.supportportal.data.model.ticket.formfields.RequesterFormField
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.WorkspaceFormFieldChoice
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import app.user.navigation.HtmlUtils
import java.time.LocalTime
import java.time.ZonedDateTime
import jsonfield.toDropDownFieldValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Keeps no state of its own beyond the injected helpers, so one instance can map any number of
 * ticket forms.
 */
class TicketFieldUtils(
    private val ticketFieldDropDownBlankUtils: TicketFieldDropDownBlankUtils,
    private val ticketFieldDropDownUtils: TicketFieldDropDownUtils,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor
) {
    /**
     * Only an explicit true for sectionPresent selects the section-aware variant, which also needs
     * the other fields' values; null or false uses the plain choices-and-value variant.
     */
    private suspend fun getCustomDropDownBlankFieldType(
        isSectionEnabled: Boolean?,
        ticketFieldApiModel: TicketFieldApiModel,
        fieldValues: JsonObject?,
        sections: List<SectionModel>?
    ): FormFieldType? {
        return if (isSectionEnabled == true) {
            // When sections are enabled but the list is null, the result is null and the field is
            // dropped from the form list.
            sections?.let {
                ticketFieldDropDownBlankUtils.getCustomDropDownDynamicFieldType(
                    id = ticketFieldApiModel.id,
                    value = ticketFieldApiModel.value.valueOrNull<String>(),
                    choices = ticketFieldApiModel.choices,
                    sections = sections,
                    fieldValues = fieldValues,
                    ticketFieldUtils = this
                )
            }
        } else {
            ticketFieldDropDownBlankUtils.getCustomDropDownFieldType(
                choices = ticketFieldApiModel.choices,
                value = ticketFieldApiModel.value.valueOrNull<String>()
            )
        }
    }

    /**
     * A null dateOnly option falls through to full date-time parsing, the same as false.
     */
    private suspend fun getDateFormFieldType(
        isDateOnly: Boolean?,
        value: String?
    ): FormFieldType {
        return if (isDateOnly == true) {
            getDateOnlyFormFieldType(value = value)
        } else {
            getDateTimeFormFieldType(value)
        }
    }

    /**
     * A null value gives Date(null) without looking up the current user.
     */
    private suspend fun getDateOnlyFormFieldType(value: String?): FormFieldType {
        val zonedDateTime: FSDate.FSZonedDateTime? = value?.let { getFSZonedDateTimeForLocalDate(it) }
        return FormFieldType.Date(zonedDateTime)
    }

    /**
     * The string must carry its own zone or offset for parseZonedDateTime, unlike the date-only
     * path, which supplies the user's zone.
     */
    private fun getDateTimeFormFieldType(value: String?): FormFieldType.DateTime {
        val zonedDateTime: FSDate.FSZonedDateTime? = value?.parseZonedDateTime()
        return FormFieldType.DateTime(zonedDateTime)
    }

    /**
     * Dispatches dropdown_blank fields by fieldType; an unlisted fieldType returns null, so the
     * field does not appear in the form.
     */
    private suspend fun getDropDownBlankFormFieldType(
        ticketFieldApiModel: TicketFieldApiModel,
        fieldValues: JsonObject?,
        categorySelection: DefaultCategoryField?,
        sections: List<SectionModel>?
    ): FormFieldType? {
        // custom_multi_lookup expects the raw value to be a JSON array and custom_lookup expects a
        // JSON object; the kotlinx jsonArray/jsonObject accessors throw for any other element.
        return when (ticketFieldApiModel.fieldType) {
            "custom_multi_lookup" -> ticketFieldDropDownBlankUtils.getCustomMultiLookupFieldType(
                value = ticketFieldApiModel.value?.jsonArray,
                dataSource = ticketFieldApiModel.fieldOptions?.dataSource
            )
            "default_group" -> ticketFieldDropDownBlankUtils.getDefaultDropDownBlankFieldType(
                value = toDropDownFieldValue(ticketFieldApiModel.value),
                choices = ticketFieldApiModel.choices,
                isGroup = true
            )

            "default_agent", "default_department" -> ticketFieldDropDownBlankUtils.getDefaultDropDownBlankFieldType(
                value = toDropDownFieldValue(ticketFieldApiModel.value),
                choices = ticketFieldApiModel.choices,
                isGroup = false
            )
            "custom_lookup" -> ticketFieldDropDownBlankUtils.getCustomLookupFieldType(
                value = ticketFieldApiModel.value?.jsonObject,
                dataSource = ticketFieldApiModel.fieldOptions?.dataSource
            )
            "custom_dropdown" -> getCustomDropDownBlankFieldType(
                isSectionEnabled = ticketFieldApiModel.fieldOptions?.sectionPresent,
                ticketFieldApiModel = ticketFieldApiModel,
                fieldValues = fieldValues,
                sections = sections
            )
            "nested_field" -> ticketFieldDropDownBlankUtils.getDependentFieldType(
                value = ticketFieldApiModel.value.valueOrNull<String>(),
                dependentLabel = ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                    // Level 2 of the nested definitions names the dependent label field and level
                    // 3 names the dependent name field; a missing level yields an empty name.
                    it?.level == 2
                }?.fieldName.orEmpty(),
                dependentName = ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                    it?.level == 3
                }?.fieldName.orEmpty(),
                dependentLabelValue = fieldValues?.get(ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                    // The current answers for levels 2 and 3 are read from fieldValues under those
                    // field names, so an empty name normally finds no entry and passes null.
                    it?.level == 2
                }?.fieldName.orEmpty()).valueOrNull<String>(),
                dependentNameValue = fieldValues?.get(ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                    it?.level == 3
                }?.fieldName.orEmpty()).valueOrNull<String>(),
                choices = ticketFieldApiModel.choices,
                levels = ticketFieldApiModel.levels.orEmpty()
            )
            "default_category" -> {
                // The category field uses the same dependent-field builder, but its level-2 and
                // level-3 answers come from categorySelection rather than fieldValues.
                ticketFieldDropDownBlankUtils.getDependentFieldType(
                    value = ticketFieldApiModel.value.valueOrNull<String>(),
                    dependentLabel = ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                        it?.level == 2
                    }?.fieldName.orEmpty(),
                    dependentName = ticketFieldApiModel.nestedTicketFields?.firstOrNull {
                        it?.level == 3
                    }?.fieldName.orEmpty(),
                    dependentLabelValue = categorySelection?.subCategory,
                    dependentNameValue = categorySelection?.itemCategory,
                    choices = ticketFieldApiModel.choices,
                    levels = ticketFieldApiModel.levels.orEmpty()
                )
            }
            "custom_multi_select_dropdown" -> {
                // Each array entry must be a JSON object, and only its "text" entry is kept; for
                // example [{"text":"A"},{"text":null},{}] becomes ["A"], because JSON null and a
                // missing key both give null and mapNotNull drops them.
                val multiDropDownOptions = ticketFieldApiModel.value
                    ?.jsonArray
                    ?.mapNotNull { it.jsonObject["text"].valueOrNull<String>() }
                ticketFieldDropDownBlankUtils.getCustomMultiDropDownBlankFieldType(
                    value = multiDropDownOptions,
                    choices = ticketFieldApiModel.choices
                )
            }
            else -> null
        }
    }

    /**
     * The value arrives as a Long, so the selected choice is identified numerically;
     * "default_status" gets its own helper and every other dropdown uses the general one.
     */
    private fun getDropDownFormFieldType(
        fieldType: String?,
        value: Long?,
        choices: JsonArray?
    ): FormFieldType? {
        return if (fieldType == "default_status") {
            ticketFieldDropDownUtils.getDefaultStatusFieldType(choices = choices, value = value)
        } else {
            ticketFieldDropDownUtils.getDropDownFieldType(choices = choices, value = value)
        }
    }

    /**
     * Builds the start of that day (LocalTime.MIN, 00:00) in the signed-in user's time zone, so a
     * date-only field becomes a zoned instant at local midnight.
     */
    private suspend fun getFSZonedDateTimeForLocalDate(dateString: String): FSDate.FSZonedDateTime {
        // The string must match the ISO local date format; parsing does not consult any zone.
        val localDate =
            DateTimeParser.parseLocalDate(dateString, DateFormats.ISO_LOCAL_DATE_FORMAT)
        val localTime = LocalTime.MIN
        // The user detail is fetched on every call, once per date-only field with a value.
        val userTimeZone = authenticatedUserInteractor.getCurrentUserDetail().userTimeZone
        return FSDate.FSZonedDateTime(
            ZonedDateTime.of(
                localDate,
                localTime,
                userTimeZone
            )
        )
    }

    /**
     * Reads the raw value as the type each dom type needs. A dropdown value of 5 or "5" both give
     * 5 because longOrNull parses the primitive's content, while "abc" gives null. An unknown
     * domType returns null.
     */
    private suspend fun getFormFieldType(
        ticketFieldApiModel: TicketFieldApiModel,
        fieldValues: JsonObject?,
        categorySelection: DefaultCategoryField?,
        sections: List<SectionModel>?
    ): FormFieldType? {
        return when (ticketFieldApiModel.domType) {
            "dropdown" -> getDropDownFormFieldType(
                fieldType = ticketFieldApiModel.fieldType,
                value = ticketFieldApiModel.value.valueOrNull<Long>(),
                choices = ticketFieldApiModel.choices
            )
            "date" -> getDateFormFieldType(
                isDateOnly = ticketFieldApiModel.fieldOptions?.dateOnly,
                value = ticketFieldApiModel.value.valueOrNull<String>()
            )
            "text" -> FormFieldType.Text(ticketFieldApiModel.value.valueOrNull<String>())
            "paragraph" -> FormFieldType.Paragraph(ticketFieldApiModel.value.valueOrNull<String>())
            "html_paragraph" -> FormFieldType.ParagraphHtml(ticketFieldApiModel.value.valueOrNull<String>())
            "content" -> {
                // Content fields show static text from the field options rather than a user value;
                // missing text becomes an empty string before HTML unescaping.
                val value = ticketFieldApiModel.fieldOptions?.contentDetails ?: ""
                FormFieldType.Content(HtmlUtils.unescapeHtml(value))
            }
            "checkbox" -> FormFieldType.Checkbox(ticketFieldApiModel.value.valueOrNull<Boolean>())
            "number" -> FormFieldType.Number(ticketFieldApiModel.value.valueOrNull<Long>())
            "decimal" -> FormFieldType.Decimal(ticketFieldApiModel.value.valueOrNull<Double>())
            "requester" -> getRequesterFormFieldType(ticketFieldApiModel.fieldOptions)
            "dropdown_blank" -> getDropDownBlankFormFieldType(
                ticketFieldApiModel = ticketFieldApiModel,
                fieldValues = fieldValues,
                categorySelection = categorySelection,
                sections = sections
            )
            else -> null
        }
    }

    /**
     * The requester field carries no value of its own, only the portal CC flag and address from
     * the options, which default to false and an empty string.
     */
    private fun getRequesterFormFieldType(model: FieldOptionsApiModel?): FormFieldType.Custom<RequesterFormField> {
        return RequesterFormField(
            isPortalCcVisible = model?.portalcc ?: false,
            portalCcTo = model?.portalccTo ?: ""
        ).let { requesterFormField ->
            FormFieldType.Custom(info = requesterFormField)
        }
    }

    /**
     * Keeps the input order and drops models whose type cannot be mapped; a null model list gives
     * an empty list. Missing position defaults to 0 and missing flags default to false.
     */
    suspend fun createTicketFormFieldList(
        models: List<TicketFieldApiModel>?,
        fieldValues: JsonObject?,
        categorySelection: DefaultCategoryField?,
        sections: List<SectionModel>?
    ): List<TicketFormField> {
        // fieldValues, categorySelection and sections are shared by every model in the list, so
        // they must describe the whole ticket.
        return models?.mapNotNull { model ->
            getFormFieldType(
                ticketFieldApiModel = model,
                fieldValues = fieldValues,
                categorySelection = categorySelection,
                sections = sections
            )?.let { formFieldType ->
                TicketFormField(
                    id = model.id.toString(),
                    name = model.name.orEmpty(),
                    fieldName = model.fieldName.orEmpty(),
                    fieldType = formFieldType,
                    placeholder = null,
                    position = model.position ?: 0,
                    required = model.requiredInPortal ?: false,
                    editable = model.editableInPortal ?: false,
                    label = HtmlUtils.unescapeHtml(model.label.orEmpty()),
                    default = model.default ?: false,
                    requiredForClosure = model.requiredForClosure ?: false
                )
            }
        } ?: emptyList()
    }

    /**
     * Null options give null rather than a dropdown, while an empty list gives a dropdown with no
     * choices; selectedId is passed through without checking it against the choices.
     */
    fun createWorkSpaceFormFieldType(
        selectedId: String?,
        workspaceFieldOptions: List<WorkspaceFieldApiModel.ChoiceApiModel>?
    ): FormFieldType.WorkspaceDropDown? {
        // A missing choice name becomes an empty string, and the logo URL stays nullable.
        return workspaceFieldOptions?.map { apiModel ->
            WorkspaceFormFieldChoice(apiModel.id, apiModel.name.orEmpty(), apiModel.logoAttributes?.dataLogoUrl)
        }?.let { mappedList ->
            FormFieldType.WorkspaceDropDown(selectedId, mappedList)
        }
    }

    // Reads a JSON value as the requested type; JSON null, objects and mismatched types give null.
    private inline fun <reified T> JsonElement?.valueOrNull(): T? {
        // Any primitive read as String returns its raw content, so the number 5 gives "5". The
        // numeric readers parse that content, so "5.0" read as Long gives null but 5 read as
        // Double gives 5.0.
        return when (this) {
            is JsonNull -> null
            is JsonPrimitive -> when (T::class) {
                String::class -> content as T?
                Double::class -> doubleOrNull as T?
                Long::class -> longOrNull as T?
                Boolean::class -> booleanOrNull as T?
                else -> null
            }
            is JsonArray -> if (T::class == List::class) {
                // Each array element must be a primitive, because jsonPrimitive throws for nested
                // objects or arrays; each element becomes its string content.
                map { it.jsonPrimitive.content } as T?
            } else {
                null
            }
            else -> null
        }
    }
}
