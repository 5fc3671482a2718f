/*
 * Builds the option lists that a ticket filter form shows, and turns saved filter query entries
 * back into form values. Each option pairs a value key with a label read through the context. Date
 * fields mix plain dropdown entries with relative-range pickers and date-range pickers, and the
 * relative pickers reuse the duration lists built further down. getQueryHash picks the query entry
 * that belongs to a form condition alias, and valueForDateFields turns a date entry's operator and
 * JSON value into a ValueType. The class keeps no state of its own beyond its two constructor
 * dependencies.
 */
package talnero.features.ticket.domain.helper.util

import android.content.Context
import datetime.DateFormats
import datetime.DateTimeParser
import resources.StringResources
import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.features.ticket.domain.usecase.list.model.ChoiceType
import talnero.features.ticket.domain.usecase.list.model.ValueType
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.LocationFormFieldChoice
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Every label lookup goes through context, and the user interactor is used only to read the
 * account id that getQueryHash strips from aliases.
 */
class TicketFilterFormUtils(
    private val context: Context,
    private val userInteractor: AuthenticatedUserInteractor,
) {

    /**
     * The operator picks the shape of the result. The two relative operators need a primitive
     * string value: operator "in_the_last" with value "one_week" gives
     * DayOrMonthRangePicker("in_the_last", "one_week"). "is_greater_than" gives a plain dropdown
     * for a primitive value and a date range for an object holding both "from" and "to". Any other
     * operator, a null field or a JSON null value returns null.
     */
    fun valueForDateFields(selectedField: TicketFilterQueryHash?): ValueType? {
        val valueEntity = selectedField?.value
        // A null selectedField makes the operator null as well, so it falls through to the else
        // branch and returns null.
        return when (selectedField?.operator) {
            "in_the_next" -> {
                // asStringOrNull gives null for JSON null, objects and arrays, so those values
                // produce no picker and the method returns null.
                valueEntity?.asStringOrNull()?.let {
                    ValueType.DayOrMonthRangePicker("in_the_next", it)
                }
            }

            "in_the_last" -> {
                valueEntity?.asStringOrNull()?.let {
                    ValueType.DayOrMonthRangePicker("in_the_last", it)
                }
            }

            "is_greater_than" -> {
                // JsonNull is itself a JsonPrimitive, so a null value takes the first branch and
                // ends as null through asStringOrNull.
                when (valueEntity) {
                    is JsonPrimitive -> {
                        valueEntity.asStringOrNull()?.let {
                            // The primitive branch holds a single preset key, such as "today", and
                            // wraps it as a plain dropdown value.
                            ValueType.NormalDropDown(it)
                        }
                    }
                    is JsonObject -> {
                        // The value is already known to be a JsonObject here, and either bound is
                        // null when its key is missing or its value is not a primitive.
                        val fromDate = valueEntity.jsonObject["from"]?.asStringOrNull()
                        val toDate = valueEntity.jsonObject["to"]?.asStringOrNull()
                        // Both bounds are required, and a single missing bound drops the whole
                        // range.
                        if (fromDate != null && toDate != null) {
                            // The key "select_time_period" matches the DateRangePicker option that
                            // getChoicesForCreatedAtField, getDependentDateFieldChoices and
                            // getPlannedDateChoices all offer. Both bounds are parsed with the ISO
                            // date-time format.
                            ValueType.DateRangePicker(
                                "select_time_period",
                                DateTimeParser.parse(fromDate, DateFormats.ISO_DATE_TIME_FORMAT),
                                DateTimeParser.parse(toDate, DateFormats.ISO_DATE_TIME_FORMAT)
                            )
                        } else {
                            null
                        }
                    }
                    else -> {
                        // JSON arrays fall into this branch and get no value.
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    // Reads a JSON primitive as its string content; null for JSON null, objects and arrays
    private fun JsonElement.asStringOrNull(): String? {
        return if (this is JsonPrimitive && this !is JsonNull) content else null
    }

    /**
     * Strips the current user's "_<accountId>" suffix from the alias. It then returns the first
     * query entry whose condition, renamed by getAliasConditionName, equals the stripped alias, or
     * null when no entry matches. Example: with account id 42, the alias "requester_42" becomes
     * "requester" and matches an entry whose condition is "requester_id". The method suspends
     * because reading the current user entity suspends.
     */
    suspend fun getQueryHash(
        detailResponse: TicketFilterDetailResponse,
        conditionAlias: String
    ): TicketFilterQueryHash? {

        var fetchAlias = conditionAlias
        // The test uses contains, but removeSuffix only removes the text when it ends the alias,
        // so an alias that holds it elsewhere stays whole. The user entity is read once for the
        // test and again for the removal.
        if (conditionAlias.contains("_${userInteractor.getCurrentUserEntity().accountId}")) {
            fetchAlias = conditionAlias.removeSuffix("_${userInteractor.getCurrentUserEntity().accountId}")
        }
        // find stops at the first match, so when two entries share a condition, the earlier one
        // wins.
        return detailResponse.queryHash.find {
            getAliasConditionName(it.condition) == fetchAlias
        }
    }

    /**
     * Due-by presets with keys "1" to "4": overdue, due today, tomorrow and due soon, in that
     * order.
     */
    fun getChoicesForDueBy(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(
            FormFieldChoice(
                "1",
                context.getString(StringResources.overdue)
            )
        )
        choices.add(
            FormFieldChoice(
                "2",
                context.getString(StringResources.due_today)
            )
        )
        choices.add(
            FormFieldChoice(
                "3",
                context.getString(StringResources.tomorrow)
            )
        )
        choices.add(
            FormFieldChoice(
                "4",
                context.getString(StringResources.due_soon)
            )
        )
        return choices
    }

    /**
     * Keeps only the first two keys of the due-by list, "1" for overdue and "2" for due today,
     * with the same labels.
     */
    fun getChoicesForFRDueBy(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(
            FormFieldChoice(
                "1",
                context.getString(StringResources.overdue)
            )
        )
        choices.add(
            FormFieldChoice(
                "2",
                context.getString(StringResources.due_today)
            )
        )
        return choices
    }

    /**
     * Created-at presets. "-1" means any time, and the numeric keys count minutes back from 5 up
     * to 1440, which is 24 hours. The named period keys follow, and a date-range picker comes
     * last.
     */
    fun getChoicesForCreatedAtField(): List<ChoiceType> {
        val choices: MutableList<ChoiceType> = mutableListOf()
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "-1",
                    context.getString(StringResources.any_time)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "5",
                    context.getString(StringResources.last_five_minutes)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "15",
                    context.getString(StringResources.last_fifteen_minutes)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "30",
                    context.getString(StringResources.last_thirty_minutes)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "60",
                    context.getString(StringResources.last_one_hour)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "240",
                    context.getString(StringResources.last_four_hours)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "720",
                    context.getString(StringResources.last_twelve_hours)
                )
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "1440",
                    context.getString(StringResources.last_twenty_four_hours)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "today",
                    context.getString(StringResources.today)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "yesterday",
                    context.getString(StringResources.yesterday)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "week",
                    context.getString(StringResources.week)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "month",
                    context.getString(StringResources.month)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "two_months",
                    context.getString(StringResources.last_two_months)
                )
            )
        )

        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice(
                    "six_months",
                    context.getString(StringResources.last_six_months)
                )
            )
        )
        // The date-range flag is false here but true in getDependentDateFieldChoices and
        // getPlannedDateChoices.
        choices.add(
            ChoiceType.DateRangePicker(
                FormFieldChoice(
                    "select_time_period",
                    context.getString(StringResources.select_time_period)
                ),
                false
            )
        )
        return choices
    }

    /**
     * Builds nine options in a fixed order: any time, today, yesterday, tomorrow, week and month,
     * then the "in the next" and "in the last" pickers, then a date range. isDueDate picks the
     * picker durations: date-only keys from one day to six months when true, and the list that
     * also begins with minute counts when false.
     */
    fun getDependentDateFieldChoices(isDueDate: Boolean): List<ChoiceType> {
        val emptyChoice = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "-1",
                context.getString(StringResources.any_time)
            )
        )
        val toDay = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "today",
                context.getString(StringResources.today)
            )
        )
        val yesterDay = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "yesterday",
                context.getString(StringResources.yesterday)
            )
        )
        // Unlike the created-at and planned lists, this list has a forward-looking "tomorrow" key
        // next to the past ones.
        val tomorrow = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "tomorrow",
                context.getString(StringResources.tomorrow)
            )
        )
        val lastWeek = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "week",
                context.getString(StringResources.week)
            )
        )
        val lastMonth = ChoiceType.NormalDropDown(
            FormFieldChoice(
                "month",
                context.getString(StringResources.month)
            )
        )
        // The "in_the_next" and "in_the_last" keys match the operators that valueForDateFields
        // maps back into a DayOrMonthRangePicker. Each picker builds its own fresh duration list.
        val lastAfter = ChoiceType.DayOrMonthRangePicker(
            FormFieldChoice("in_the_next", context.getString(StringResources.in_the_next)),
            if (isDueDate) {
                getDateChoicesForDateOnly()
            } else {
                getDateChoicesForDateAndTime()
            }
        )
        val lastBefore = ChoiceType.DayOrMonthRangePicker(
            FormFieldChoice("in_the_last", context.getString(StringResources.in_the_last)),
            if (isDueDate) {
                getDateChoicesForDateOnly()
            } else {
                getDateChoicesForDateAndTime()
            }
        )
        val selectTimePeriod = ChoiceType.DateRangePicker(
            FormFieldChoice(
                "select_time_period",
                context.getString(StringResources.select_time_period)
            ),
            true
        )
        // The order of these adds is the order the options appear in the returned list.
        val choices: MutableList<ChoiceType> = mutableListOf()
        choices.add(emptyChoice)
        choices.add(toDay)
        choices.add(yesterDay)
        choices.add(tomorrow)
        choices.add(lastWeek)
        choices.add(lastMonth)
        choices.add(lastAfter)
        choices.add(lastBefore)
        choices.add(selectTimePeriod)
        return choices
    }

    /**
     * Planned-date options: the same named period keys as the created-at list, without the minute
     * presets, ending in a date-range picker whose flag is true.
     */
    fun getPlannedDateChoices(): List<ChoiceType> {
        val choices: MutableList<ChoiceType> = mutableListOf()
        choices.add(ChoiceType.NormalDropDown(FormFieldChoice("-1", context.getString(StringResources.any_time))))
        choices.add(ChoiceType.NormalDropDown(FormFieldChoice("today", context.getString(StringResources.today))))
        choices.add(ChoiceType.NormalDropDown(FormFieldChoice("yesterday", context.getString(StringResources.yesterday))))
        choices.add(ChoiceType.NormalDropDown(FormFieldChoice("week", context.getString(StringResources.week))))
        choices.add(ChoiceType.NormalDropDown(FormFieldChoice("month", context.getString(StringResources.month))))
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice("two_months", context.getString(StringResources.last_two_months))
            )
        )
        choices.add(
            ChoiceType.NormalDropDown(
                FormFieldChoice("six_months", context.getString(StringResources.last_six_months))
            )
        )
        choices.add(
            ChoiceType.DateRangePicker(
                FormFieldChoice("select_time_period", context.getString(StringResources.select_time_period)),
                true
            )
        )
        return choices
    }

    /**
     * Uses the key "0", the same key as myGroupChoice and meChoice, so the key alone does not tell
     * these options apart.
     */
    fun allUnresolvedChoice(): FormFieldChoice {
        return FormFieldChoice("0", context.getString(StringResources.all_unresolved))
    }

    /**
     * Durations for the relative pickers when the field has a time part. The numeric keys are
     * minutes from 5 to 720, which is 12 hours, and the named keys that getDateChoicesForDateOnly
     * also returns follow them.
     */
    fun getDateChoicesForDateAndTime(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(FormFieldChoice("5", context.getString(StringResources.five_minutes)))
        choices.add(FormFieldChoice("15", context.getString(StringResources.fifteen_minutes)))
        choices.add(FormFieldChoice("30", context.getString(StringResources.thirty_minutes)))
        choices.add(FormFieldChoice("60", context.getString(StringResources.one_hour)))
        choices.add(FormFieldChoice("240", context.getString(StringResources.four_hours)))
        choices.add(FormFieldChoice("720", context.getString(StringResources.twelve_hours)))
        choices.add(FormFieldChoice("one_day", context.getString(StringResources.one_day)))
        choices.add(FormFieldChoice("one_week", context.getString(StringResources.one_week)))
        choices.add(FormFieldChoice("one_month", context.getString(StringResources.one_month)))
        choices.add(FormFieldChoice("two_months", context.getString(StringResources.two_months)))
        choices.add(FormFieldChoice("six_months", context.getString(StringResources.six_months)))
        return choices
    }

    /**
     * The same five named keys that end getDateChoicesForDateAndTime, used when the due-date field
     * has no time part.
     */
    fun getDateChoicesForDateOnly(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(FormFieldChoice("one_day", context.getString(StringResources.one_day)))
        choices.add(FormFieldChoice("one_week", context.getString(StringResources.one_week)))
        choices.add(FormFieldChoice("one_month", context.getString(StringResources.one_month)))
        choices.add(FormFieldChoice("two_months", context.getString(StringResources.two_months)))
        choices.add(FormFieldChoice("six_months", context.getString(StringResources.six_months)))
        return choices
    }

    fun myGroupChoice(): FormFieldChoice {
        return FormFieldChoice("0", context.getString(StringResources.my_group))
    }

    fun meChoice(): FormFieldChoice {
        return FormFieldChoice("0", context.getString(StringResources.me))
    }

    /**
     * "-1" is also the key of unAssignedChoice, emptyNestedChoice, emptyLocationChoice and every
     * "any time" entry.
     */
    fun emptyChoice(): FormFieldChoice {
        return FormFieldChoice("-1", context.getString(StringResources.empty))
    }

    fun unAssignedChoice(): FormFieldChoice {
        return FormFieldChoice("-1", context.getString(StringResources.unassigned))
    }

    /**
     * The same "empty" label fills both text arguments of the nested option.
     */
    fun emptyNestedChoice(): NestedFormFieldChoice {
        return NestedFormFieldChoice(
            "-1",
            context.getString(StringResources.empty),
            context.getString(StringResources.empty)
        )
    }

    fun emptyLocationChoice(): LocationFormFieldChoice {
        // The location variant of the empty option, with the key "-1", 0 as its second argument
        // and null as its last.
        return LocationFormFieldChoice("-1", 0, context.getString(StringResources.empty), null)
    }

    /**
     * Returns two options in order: me with key "0", then unassigned with key "-1".
     */
    fun meAndUnAssignedChoices(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(meChoice())
        choices.add(unAssignedChoice())
        return choices
    }

    /**
     * The keys are the strings "true" and "false", not booleans, and they are paired with the
     * checked and unchecked labels.
     */
    fun getCheckBoxChoices(): List<FormFieldChoice> {
        val choices: MutableList<FormFieldChoice> = mutableListOf()
        choices.add(FormFieldChoice("true", context.getString(StringResources.checked)))
        choices.add(FormFieldChoice("false", context.getString(StringResources.unchecked)))
        return choices
    }

    /**
     * Renames two condition names into the aliases the form uses: "requester_id" becomes
     * "requester" and "ticket_type" becomes "type". getQueryHash compares its stripped alias
     * against this result.
     */
    private fun getAliasConditionName(condition: String): String {
        return when (condition) {
            "requester_id" -> {
                "requester"
            }
            "ticket_type" -> {
                "type"
            }
            else -> {
                // Any other condition passes through unchanged, so it must already equal its alias
                // to be found.
                condition
            }
        }
    }
}
