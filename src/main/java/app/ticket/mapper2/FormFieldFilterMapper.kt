/*
 * Turns filter-form view models into a flat list of TicketFilterQueryHash entries, each holding a
 * field name, an operator string, a JSON value, a source tag and an optional datasource. map makes
 * two passes over the same view models. The first pass takes default fields, picks a builder by
 * field name and tags results "default". The second takes non-default fields, picks a builder by
 * the type of the matching entry in Input.formFields and tags results "custom_field". Every
 * builder casts the view model to a concrete subtype, builds a JsonElement and appends through
 * addFilterQuery; most builders first strip the current user's account-id suffix from the field
 * name.
 */
package app.ticket.mapper2

import account.Option
import android.content.Context
import datetime.DateFormats
import app.form.FormFieldViewModel
import app.form.MultiAutoCompleteFieldViewModel
import app.form.FormNestedFieldViewModel
import app.form.NestedFieldViewModel
import app.form.DropDownFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.form.NestedFieldLevel
import app.formfield.FilterOperator
import app.formfield.TicketFilterField
import com.talnero.helpdesk.R
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.features.ticket.domain.usecase.list.model.DependentDateField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The dispatcher is handed to DispatchedMapper. The Context supplies the localized "none" option
 * label, which is turned into "-1". The user interactor supplies the account id used to trim field
 * names.
 */
class FormFieldFilterMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val userInteractor: AuthenticatedUserInteractor,
) : DispatchedMapper<FormFieldFilterMapper.Input, @JvmSuppressWildcards List<TicketFilterQueryHash>>(dispatcher) {

    /**
     * The result lists all default-field filters first, then all custom-field filters. Within each
     * group, entries keep the iteration order of fieldVms.
     */
    override suspend fun map(input: Input): List<TicketFilterQueryHash> {
        val filters = mutableListOf<TicketFilterQueryHash>()
        filters.addAll(collectFilterMap(input))
        filters.addAll(collectFilters(input))
        return filters
    }

    private suspend fun collectFilterMap(input: Input): List<TicketFilterQueryHash> {
        val filters = mutableListOf<TicketFilterQueryHash>()
        // Only fields marked default that have a non-null value are considered. A default field
        // whose name matches no branch below adds nothing.
        input.fieldVms.values.forEach { formField ->
            if (formField.isDefault && formField.value != null) {
                when (formField.name) {
                    TicketFilterField.REQUESTER.nameString -> addRequesterFilter(filters, formField)
                    // Source and tags share the same id-list builder as agent, group, department
                    // and status further down.
                    TicketFilterField.SOURCE.nameString, TicketFilterField.TAGS.nameString -> addMultiValueFilter(
                        filters,
                        formField,
                        "default"
                    )

                    // These four fields are built from inline option chips. Their selected ids are
                    // sent as an IS_IN list.
                    TicketFilterField.PRIORITY.nameString, TicketFilterField.URGENCY.nameString, TicketFilterField.IMPACT.nameString, TicketFilterField.TICKET_TYPE.nameString -> addInlineOptionFilter(
                        filters,
                        formField,
                        FilterOperator.IS_IN.operatorString,
                        "default"
                    )

                    // Due-by fields use the same inline-option builder but with the DUE_BY_OP
                    // operator instead of IS_IN.
                    TicketFilterField.DUE_BY.nameString, TicketFilterField.FR_DUE_BY.nameString -> addInlineOptionFilter(
                        filters,
                        formField,
                        FilterOperator.DUE_BY_OP.operatorString,
                        "default"
                    )

                    // Category can expand into up to three entries, one each for category,
                    // sub-category and item category.
                    TicketFilterField.CATEGORY.nameString -> addNestedCategoryFilters(
                        filters,
                        formField,
                        "default"
                    )

                    TicketFilterField.AGENT.nameString, TicketFilterField.GROUP.nameString, TicketFilterField.DEPARTMENT_ID.nameString, TicketFilterField.STATUS.nameString -> addMultiValueFilter(
                        filters,
                        formField,
                        "default"
                    )

                    // These date fields read their parent selection, which is a dropdown choice, a
                    // date range or a relative period. They do not read a selected-value list.
                    TicketFilterField.CREATED_AT.nameString, TicketFilterField.PLANNED_START_DATE.nameString, TicketFilterField.PLANNED_END_DATE.nameString -> addNestedDateFilter(
                        filters,
                        formField,
                        "default"
                    )

                    // Workspace is the only branch that builds its entry inline. It uses the enum
                    // name as is, so no account suffix is stripped, and the view model's raw value
                    // becomes a single IS value.
                    TicketFilterField.WORKSPACE.nameString -> addFilterQuery(
                        filters,
                        TicketFilterField.WORKSPACE.nameString,
                        FilterOperator.IS.operatorString,
                        JsonPrimitive(formField.value),
                        "default"
                    )
                }
            }
        }

        return filters
    }

    private suspend fun collectFilters(input: Input): List<TicketFilterQueryHash> {
        val filters = mutableListOf<TicketFilterQueryHash>()
        // Each non-default field with a value is matched by its name against formFields. A field
        // without a matching entry produces no filter.
        input.fieldVms.values.filter { !it.isDefault && it.value != null }.forEach { formField ->
            val formFieldEntry = input.formFields[formField.name]
            formFieldEntry?.let {
                addCustomFieldFilter(filters, formField, it)
            }
        }
        return filters
    }

    private suspend fun addCustomFieldFilter(
        filters: MutableList<TicketFilterQueryHash>, field: FormFieldViewModel, fieldData: TicketAgentFormField
    ) {
        // The stored field type decides the builder, not the view model class. Types not listed
        // below produce nothing.
        val fieldType = fieldData.fieldType
        // This trimmed name is used by the four dropdown-style branches. The Dependent and Custom
        // branches derive names themselves.
        val fieldName = getUpdatedFieldName(field)
        when (fieldType) {
            is FormFieldType.DropDown -> {
                addOptionDropDownFilter(filters, field, fieldName, "custom_field")
            }

            is FormFieldType.DropDownMultiple -> {
                addMultiDropDownFilter(filters, field, fieldName, "custom_field")
            }

            is FormFieldType.DropDownMultiLookup -> {
                // This is the only path that passes a datasource, taken from the lookup field
                // type, into the query.
                addMultiLookupFilter(
                    filters,
                    field,
                    fieldName,
                    "custom_field",
                    fieldType.datasource
                )
            }

            is FormFieldType.DropDownLocationMultiple -> {
                addMultiLocationFilter(filters, field, fieldName, "custom_field")
            }

            is FormFieldType.Dependent -> {
                addNestedFieldFilters(filters, field, "custom_field")
            }

            is FormFieldType.Custom<*> -> {
                // Only the type's info object is passed on. It decides whether any filter is
                // produced.
                addCustomDependentFilter(
                    filters,
                    field,
                    "custom_field",
                    fieldType.info
                )
            }

            else -> {}
        }
    }

    private fun addRequesterFilter(
        filters: MutableList<TicketFilterQueryHash>,
        requesterField: FormFieldViewModel
    ) {
        // The cast requires a MultiAutoCompleteFieldViewModel; any other view model throws
        // ClassCastException.
        val selected = requesterField as MultiAutoCompleteFieldViewModel
        // Each selected requester becomes an object with "id" and "name" keys.
        val items = selected.multiAutoCompleteValues.map {
            JsonObject(
                mapOf(
                    "id" to JsonPrimitive(it.id),
                    "name" to JsonPrimitive(it.name)
                )
            )
        }
        // With no selections, no requester entry is added, even though the field's value was
        // non-null.
        if (items.isNotEmpty()) {
            addFilterQuery(
                filters,
                TicketFilterField.REQUESTER.nameString,
                FilterOperator.IS_IN.operatorString,
                JsonArray(items),
                "default"
            )
        }
    }

    private fun addOptionDropDownFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        field: String,
        source: String
    ) {
        val dropDown = fieldVM as DropDownFieldViewModel
        // The current value is matched against option ids. If no option matches, valueId is null
        // and an entry is still added with that value.
        val option = dropDown.options.filterIsInstance<Option>().find { it.id == fieldVM.value }
        val valueId = option?.id

        addFilterQuery(
            filters,
            field,
            FilterOperator.IS.operatorString,
            JsonPrimitive(valueId),
            source
        )
    }

    private fun addMultiLookupFilter(
        filters: MutableList<TicketFilterQueryHash>,
        field: FormFieldViewModel,
        fieldName: String,
        source: String,
        datasource: String?
    ) {
        val selected = field as MultiAutoCompleteFieldViewModel
        // Lookup items use the key "value" for the display name, where the requester builder uses
        // "name".
        val values = selected.multiAutoCompleteValues.map {
            JsonObject(
                mapOf(
                    "id" to JsonPrimitive(it.id),
                    "value" to JsonPrimitive(it.name)
                )
            )
        }
        if (values.isNotEmpty()) {
            addFilterQuery(
                filters,
                fieldName,
                FilterOperator.IS_IN.operatorString,
                JsonArray(values),
                source,
                datasource
            )
        }
    }

    private fun addMultiLocationFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        field: String,
        source: String
    ) {
        val selected = fieldVM as MultiAutoCompleteFieldViewModel
        // Location selections are sent as bare ids, without names.
        val values = selected.multiAutoCompleteValues.map {
            JsonPrimitive(it.id)
        }
        if (values.isNotEmpty()) {
            addFilterQuery(
                filters,
                field,
                FilterOperator.IS_IN.operatorString,
                JsonArray(values),
                source,
            )
        }
    }

    private fun addMultiDropDownFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        field: String,
        source: String
    ) {
        val selected = fieldVM as MultiAutoCompleteFieldViewModel
        // The "none" option is sent as -1
        val values = selected.multiAutoCompleteValues.map {
            // Selections are compared by display text against the localized "none" label. Every
            // other selection is sent by its name, not its id. For example, selections "High" and
            // the none label become ["High", "-1"].
            if (it.name == context.getString(R.string.form_option_none)) {
                JsonPrimitive("-1")
            } else {
                JsonPrimitive(it.name)
            }
        }
        if (values.isNotEmpty()) {
            addFilterQuery(
                filters,
                field,
                FilterOperator.IS_IN.operatorString,
                JsonArray(values),
                source
            )
        }
    }

    private suspend fun addCustomDependentFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        source: String,
        fieldInfo: Any?
    ) {
        // Only DependentDateField info produces a filter, routed through the date builder. Any
        // other info adds nothing.
        if (fieldInfo is DependentDateField) {
            addNestedDateFilter(filters, fieldVM, source)
        }

    }

    private fun addNestedCategoryFilters(
        filters: MutableList<TicketFilterQueryHash>,
        field: FormFieldViewModel,
        source: String
    ) {
        val nested = field as NestedFieldViewModel
        // The level's position picks the filter name: 0 is category, 1 is sub-category, 2 is item
        // category. Levels beyond index 2 get a null name and are skipped at the check below.
        nested.nestedFieldLevels.forEachIndexed { index, level ->
            val field = when (index) {
                0 -> TicketFilterField.CATEGORY.nameString
                1 -> TicketFilterField.SUB_CATEGORY.nameString
                2 -> TicketFilterField.ITEM_CATEGORY.nameString
                else -> null
            }
            // A missing level skips only that level; the loop goes on to the next index.
            val nestedVM = level ?: return@forEachIndexed
            if (nestedVM.value != null && field != null) {
                val emptyOption = context.getString(R.string.form_option_none)
                // Choosing the localized "none" label sends "-1". For example, levels [X, none]
                // give category = X's value and sub-category = "-1".
                val valueId = if (nestedVM.value == emptyOption) {
                    "-1"
                } else {
                    nestedVM.value
                }
                addFilterQuery(
                    filters,
                    field,
                    FilterOperator.IS.operatorString,
                    JsonPrimitive(valueId),
                    source

                )
            }
        }
    }

    private suspend fun addNestedFieldFilters(
        filters: MutableList<TicketFilterQueryHash>,
        field: FormFieldViewModel,
        source: String
    ) {
        val nested = field as NestedFieldViewModel
        // Unlike category, names here are not fixed. Level 0 uses the parent field's trimmed name,
        // and deeper levels use their own level's trimmed name.
        nested.nestedFieldLevels.forEachIndexed { index, level ->
            val fieldName = when (index) {
                0 -> getUpdatedFieldName(field)
                else -> scopeNestedFieldName(level)
            }
            val nestedVM = level ?: return@forEachIndexed
            if (nestedVM.value != null) {
                val emptyOption = context.getString(R.string.form_option_none)
                // As with categories, the localized "none" label is sent as "-1". Each level with
                // a value becomes its own IS entry.
                val valueId = if (nestedVM.value == emptyOption) {
                    "-1"
                } else {
                    nestedVM.value
                }
                addFilterQuery(
                    filters,
                    fieldName,
                    FilterOperator.IS.operatorString,
                    JsonPrimitive(valueId),
                    source

                )
            }
        }
    }

    private suspend fun addNestedDateFilter(
        filters: MutableList<TicketFilterQueryHash>,
        nestedField: FormFieldViewModel,
        source: String
    ) {
        // The cast requires a FormNestedFieldViewModel. A field without a parent selection adds
        // nothing.
        val nested = nestedField as FormNestedFieldViewModel
        val parentValue = nested.parentSelection ?: return
        when (parentValue) {
            is FormNestedFieldViewModel.ParentValue.NormalDropDownParentValue -> {
                // A dropdown parent value of "-1" means no filter is added. Any other value is
                // sent with IS_GREATER_THAN.
                if (parentValue.parentValue == "-1") return
                val field = getUpdatedFieldName(nestedField)
                addFilterQuery(
                    filters,
                    field,
                    FilterOperator.IS_GREATER_THAN.operatorString,
                    JsonPrimitive(parentValue.parentValue),
                    source
                )
            }

            is FormNestedFieldViewModel.ParentValue.DateRangeParentValue -> {
                // Both ends are taken at midnight in the device's default zone and formatted with
                // the DateFormats.ISO_OFFSET_DATE_TIME formatters. The end is therefore the start
                // of toDate, not its end.
                val startDate = parentValue.fromDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters)
                val endDate = parentValue.toDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .format(DateFormats.ISO_OFFSET_DATE_TIME.dateFormatters)

                // The range goes out as one object with "from" and "to" keys, still under the
                // IS_GREATER_THAN operator.
                val value = JsonObject(
                    mapOf(
                        "from" to JsonPrimitive(startDate),
                        "to" to JsonPrimitive(endDate)
                    )
                )
                val field = getUpdatedFieldName(nestedField)
                addFilterQuery(
                    filters,
                    field,
                    FilterOperator.IS_GREATER_THAN.operatorString,
                    value,
                    source
                )
            }

            is FormNestedFieldViewModel.ParentValue.DayOrMonthParentValue -> {
                // Only "in_the_last" and "in_the_next" map to an operator. Any other string leaves
                // op null, and the op!! below throws NullPointerException.
                val op = when (parentValue.parentValue) {
                    "in_the_last" -> {
                        FilterOperator.IN_THE_LAST.operatorString
                    }

                    "in_the_next" -> {
                        FilterOperator.IN_THE_NEXT.operatorString
                    }

                    else -> null
                }
                val field = getUpdatedFieldName(nestedField)
                // The relative-period value is sent as a single primitive with the chosen
                // operator.
                addFilterQuery(
                    filters,
                    field,
                    op!!,
                    JsonPrimitive(parentValue.value),
                    source
                )
            }
        }

    }

    private suspend fun addMultiValueFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        source: String
    ) {
        // The cast requires a MultiAutoCompleteFieldViewModel. Only selection ids are sent, and an
        // empty selection adds nothing.
        val selected = fieldVM as MultiAutoCompleteFieldViewModel
        val ids = selected.multiAutoCompleteValues.map {
            JsonPrimitive(it.id)
        }
        if (ids.isEmpty()) return
        val field = getUpdatedFieldName(fieldVM)
        addFilterQuery(
            filters,
            field,
            FilterOperator.IS_IN.operatorString,
            JsonArray(ids),
            source
        )
    }

    private suspend fun addInlineOptionFilter(
        filters: MutableList<TicketFilterQueryHash>,
        fieldVM: FormFieldViewModel,
        op: String,
        source: String
    ) {
        // Inline option chips expose the same multiAutoCompleteValues list. Only their ids are
        // sent, and an empty list adds nothing.
        val selected = fieldVM as FormOptionInlineFieldViewModel
        val ids = selected.multiAutoCompleteValues.map {
            JsonPrimitive(it.id)
        }
        if (ids.isEmpty()) return
        val field = getUpdatedFieldName(fieldVM)
        addFilterQuery(
            filters,
            field,
            op,
            JsonArray(ids),
            source
        )
    }

    /**
     * Every builder appends through here, so entries keep the order in which builders run. The
     * datasource stays null unless the lookup path supplies it.
     */
    private fun addFilterQuery(
        filters: MutableList<TicketFilterQueryHash>,
        field: String,
        op: String,
        value: JsonElement,
        source: String,
        datasource: String? = null
    ) {
        filters.add(
            TicketFilterQueryHash(
                field,
                op,
                value,
                source,
                datasource
            )
        )
    }

    // Field names may carry the account id as a suffix; strip it for the filter query.
    private suspend fun getUpdatedFieldName(field: FormFieldViewModel): String {
        // The suffix is removed only when the name ends with it. A name that merely contains
        // "_<accountId>" elsewhere passes through unchanged. For example, with account id 42,
        // "region_42" becomes "region". The current user is fetched on each call.
        val accountScopeKey = "_" + userInteractor.getCurrentUserEntity().accountId
        return if (field.name.contains(accountScopeKey)) {
            field.name.removeSuffix("_" + userInteractor.getCurrentUserEntity().accountId)
        } else {
            field.name
        }
    }

    /**
     * Uses the same trimming rule as getUpdatedFieldName, applied to a nested level's own name
     * rather than the parent view model's name.
     */
    private suspend fun scopeNestedFieldName(field: NestedFieldLevel): String {
        val accountScopeKey = "_" + userInteractor.getCurrentUserEntity().accountId
        return if (field.name.contains(accountScopeKey)) {
            field.name.removeSuffix("_" + userInteractor.getCurrentUserEntity().accountId)
        } else {
            field.name
        }
    }

    /**
     * The keys of fieldVms are never read: both passes iterate its values in insertion order.
     * formFields is keyed by the same names that the view models carry.
     */
    data class Input(
        val fieldVms: LinkedHashMap<String, FormFieldViewModel>,
        val formFields: Map<String, TicketAgentFormField>,
    )
}
