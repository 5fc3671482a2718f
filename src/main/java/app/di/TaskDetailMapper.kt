/*
 * Builds a task detail view model from a task and its list of field definitions, and wraps the
 * work in a Single so it runs only when subscribed. Core task properties are copied first, with
 * null strings turned into empty strings and null flags into false. Each field definition is then
 * walked in list order, and display items are appended to the model's item list in that same
 * order. Custom fields (isDefault false) take their values from the task's customFields map by
 * field name. Default fields are matched by name. A status field sets isOlaPaused, and the
 * due_date field reads that flag, so the status field must come first in the list for the paused
 * display to apply.
 */
package app.di

import io.reactivex.Single
import android.content.Context
import app.presenter.Converter
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.extension.invokeSync
import app.di6.RelativeTimeFormatter
import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import java.util.Calendar
import language.FsPirateLanguage
import task.list.model.FieldValue.ResourceFieldValue
import task.list.model.FieldValue.TextFieldValue
import task.list.model.TaskDetailItem
import task.list.model.TaskDetailsFieldsViewModel
import datetime.toEpochMillis

class TaskDetailMapper(
    private val userInteractor: UserInteractor,
    private val formatDateUseCase: FormatDateUseCase,
    private val context: Context,
    private val commonDateUiUtils: RelativeTimeFormatter,
    private val fsPirateLanguage: FsPirateLanguage,
) : Converter<Any?, TaskDetailsFieldsViewModel?> {
    private val is24HourFormat: Boolean = userInteractor.isUser24HrFormat()

    override fun convert(input: Any?): Single<TaskDetailsFieldsViewModel?> {
        // The cast happens right away, before any Single exists: null passes through, and any
        // other type throws ClassCastException from this call rather than through the Single.
        return toSingle(input as TaskWithFields?)
    }

    fun toSingle(taskWithFields: TaskWithFields?): Single<TaskDetailsFieldsViewModel?> {
        // fromCallable defers mapping to subscription, so parsing and formatting run on the
        // subscriber's scheduler, and any exception they throw reaches the subscriber as an error.
        return Single.fromCallable { buildTaskModel(taskWithFields) }
    }

    private fun buildTaskModel(taskWithFields: TaskWithFields?): TaskDetailsFieldsViewModel? {
        // A null input gives a null model, and no fields are read.
        if (taskWithFields == null) return null

        val model = TaskDetailsFieldsViewModel()
        val taskModel = taskWithFields.taskApiModel
        model.id = taskModel.id ?: ""
        model.title = taskModel.title ?: ""
        model.isArchived = taskModel.archived ?: false
        model.createdAt = taskModel.createdAt ?: ""
        model.closedAt = taskModel.closedAt ?: ""
        model.agent = taskModel.agent
        model.group = taskModel.group
        model.description = taskModel.description ?: ""
        model.taskableDisplayId = taskModel.taskableDisplayId ?: ""
        model.taskableType = taskModel.taskableType ?: ""
        model.status = taskModel.status ?: ""
        model.humanDisplayId = taskModel.humanDisplayId ?: ""
        model.workSpaceId = taskModel.workspaceId ?: ""
        model.isDeleted = taskModel.deleted == true
        // This uses the raw status string from the task, so it still holds after a status field
        // replaces model.status with its display text below.
        model.isCompleted = "3" == taskModel.status
        model.isEditable = taskModel.isEditable == true
        // If the task has no stop time, this stays null, and the paused due-date text below is
        // then empty.
        model.olaStoppedAt = taskModel.olaStoppedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) }

        // If taskFields is null, no items are added. A field whose isDefault is null fails the ==
        // false test and is handled as a default field.
        taskWithFields.taskFieldApiModel.taskFields?.forEach { taskField ->
            if (taskField.isDefault == false) {
                // Handle custom fields
                when {
                    taskField.domType == "dropdown" -> {
                        // Every custom entry is scanned for a key equal to the field name. The
                        // stored value is a key into choicesHash. For example, customFields
                        // {"priority":"2"} with choicesHash {"2":"High"} gives an item for
                        // "priority" showing "High". A value missing from the hash, or a null
                        // label, adds nothing.
                        taskModel.customFields?.forEach { (key, value) ->
                            if (!taskField.choicesHash.isNullOrEmpty() && taskField.name == key) {
                                val choice = taskField.choicesHash[value]
                                choice?.let {
                                    val item = taskField.label?.let { label ->
                                        TaskDetailItem(
                                            taskField.name ?: "",
                                            label,
                                            TextFieldValue(choice)
                                        )
                                    }
                                    item?.let { model.taskFieldItemsModel?.add(it) }
                                }
                            }
                        }
                    }

                    // Dropdowns are matched first, so this branch takes every other custom field
                    // that has a name; custom fields with a null name are skipped.
                    taskField.name != null -> {
                        // Date custom fields are parsed as ISO date-time and then formatted. When
                        // the field's date_only option is set, only the local date part is kept
                        // and no time is shown; otherwise the full zoned value is shown with
                        // weekday and time.
                        if (taskField.domType != null && taskField.domType == "date") {
                            val date1 = taskModel.customFields?.get(taskField.name.toString())
                            date1?.let {
                                val date2 = DateTimeParser.parse(date1, DateFormats.ISO_DATE_TIME_FORMAT)
                                val date12 = formatDateUseCase.invokeSync(
                                    FormatDateUseCase.Parameter(
                                        if (isDateOnly(taskField)) FSDate.FSLocalDate(date2.toLocalDate()) else FSDate.FSZonedDateTime(date2),
                                        if (isDateOnly(taskField)) FSFormat.dd_MMM_yyyy else FSFormat.EEE_dd_MMM_yyyy_h_mm_a
                                    )
                                )

                                // The !! holds because this branch is entered only when the name
                                // is non-null.
                                val item = TaskDetailItem(taskField.name!!, taskField.label ?: "", TextFieldValue(date12))

                                model.taskFieldItemsModel?.add(item)
                            }
                        } else {
                            // Non-date custom fields are shown as the raw stored string; a missing
                            // key adds no item.
                            val value = taskModel.customFields?.get(taskField.name.toString())
                            value?.let {
                                val item = TaskDetailItem(
                                    taskField.name!!,
                                    taskField.label ?: "",
                                    TextFieldValue(it)
                                )
                                model.taskFieldItemsModel?.add(item)
                            }
                        }
                    }
                }
            } else {
                // Handle default fields
                when {
                    taskField.name == "status" -> {
                        // The choice whose id equals the raw status gives the shown status. A
                        // deleted choice is shown through a localized label template, passed
                        // through translate. If no choice matches, model.status keeps the raw
                        // value and isOlaPaused is left unchanged.
                        taskField.choices?.firstOrNull { choice -> choice.id.equals(taskModel.status) }?.let { choice ->
                            model.status = if (choice.choiceOptions.deleted == true) {
                                fsPirateLanguage.translate(
                                    String.format(
                                        context.getString(R.string.task_detail_deleted_status_label),
                                        choice.value
                                    )
                                )
                            } else {
                                choice.value ?: ""
                            }
                            // The timer counts as paused only when olaTimer is exactly false; null
                            // leaves the task not paused.
                            model.isOlaPaused = choice.choiceOptions.olaTimer == false
                        }
                    }

                    taskField.name == "group_id" -> {
                        // No group item is added when the group or its name is null.
                        if (taskModel.group?.name != null) {
                            val groupItem = TaskDetailItem(
                                taskField.name ?: "",
                                taskField.label ?: "",
                                TextFieldValue(taskModel.group?.name ?: "")
                            )
                            model.taskFieldItemsModel?.add(groupItem)
                        }
                    }

                    taskField.name == "due_date" && taskModel.dueDate != null -> {
                        // A paused task that is not completed shows an OLA label with the time
                        // since it stopped, instead of the due date. This reads whatever
                        // isOlaPaused holds when due_date is reached, which depends on the status
                        // field appearing earlier.
                        val itemValue = if (model.isOlaPaused && model.isCompleted.not()) {
                            val pausedDuration = if (model.olaStoppedAt != null) {
                                // Elapsed time runs from the stored stop instant to the device's
                                // current clock, so the text is fixed when the model is built and
                                // does not update on its own.
                                fsPirateLanguage.translate(
                                    String.format(
                                        context.getString(R.string.task_paused_ola),
                                        commonDateUiUtils.formatElapsedTime(
                                            model.olaStoppedAt!!.toEpochMillis(),
                                            Calendar.getInstance().timeInMillis,
                                        )
                                    )
                                )
                            } else {
                                ""
                            }
                            TaskDetailItem(
                                taskField.name ?: "",
                                taskField.label ?: "",
                                ResourceFieldValue(
                                    context.getString(R.string.task_detail_ola_status_label),
                                    pausedDuration
                                )
                            )
                        } else {
                            // The !! is covered by the dueDate null check in this branch's
                            // condition.
                            val parsedLocalDate = DateTimeParser.parse(taskModel.dueDate!!, DateFormats.ISO_DATE_TIME_FORMAT)
                            val date = formatDateUseCase.invokeSync(
                                FormatDateUseCase.Parameter(
                                    FSDate.FSZonedDateTime(parsedLocalDate),
                                    FSFormat.EEE_dd_MMM_yyyy_h_mm_a
                                )
                            )
                            TaskDetailItem(
                                taskField.name ?: "",
                                taskField.label ?: "",
                                TextFieldValue(date)
                            )
                        }
                        model.taskFieldItemsModel?.add(itemValue)
                    }

                    // model.description was already set above from the same value; this only adds
                    // a visible item, and only when the text is non-empty.
                    taskField.name == "description" && taskModel.description?.isNotEmpty() == true -> {
                        taskModel.description?.let {
                            val item = TaskDetailItem(
                                taskField.name ?: "",
                                taskField.label ?: "",
                                TextFieldValue(it)
                            )
                            model.taskFieldItemsModel?.add(item)
                        }
                    }

                    taskField.name == "notify_before" && taskModel.notifyBefore != null && taskField.choicesHash != null -> {
                        // notifyBefore is used as a key into choicesHash; a value with no entry
                        // adds no item.
                        val value = taskField.choicesHash[taskModel.notifyBefore]
                        value?.let {
                            val item = TaskDetailItem(
                                taskField.name ?: "",
                                taskField.label ?: "",
                                TextFieldValue(it)
                            )
                            model.taskFieldItemsModel?.add(item)
                        }
                    }

                    // Blank planned start dates are skipped. Non-blank ones are parsed as ISO and
                    // always shown as zoned date-time, with no date-only option.
                    taskField.name == "planned_start_date" && taskModel.plannedStartDate != null && taskModel.plannedStartDate?.isNotEmpty() == true -> {
                        val parsedLocalDate = DateTimeParser.parse(taskModel.plannedStartDate!!, DateFormats.ISO_DATE_TIME_FORMAT)
                        val date = formatDateUseCase.invokeSync(
                            FormatDateUseCase.Parameter(
                                FSDate.FSZonedDateTime(parsedLocalDate),
                                FSFormat.EEE_dd_MMM_yyyy_h_mm_a
                            )
                        )
                        val item = TaskDetailItem(
                            taskField.name ?: "",
                            taskField.label ?: "",
                            TextFieldValue(date)
                        )
                        model.taskFieldItemsModel?.add(item)
                    }

                    // Same handling as the planned start date: skipped when empty, otherwise
                    // parsed and shown as date-time.
                    taskField.name == "planned_end_date" && taskModel.plannedEndDate != null && taskModel.plannedEndDate?.isNotEmpty() == true -> {
                        val parsedLocalDate = DateTimeParser.parse(taskModel.plannedEndDate!!, DateFormats.ISO_DATE_TIME_FORMAT)
                        val date = formatDateUseCase.invokeSync(
                            FormatDateUseCase.Parameter(
                                FSDate.FSZonedDateTime(parsedLocalDate),
                                FSFormat.EEE_dd_MMM_yyyy_h_mm_a
                            )
                        )
                        val item = TaskDetailItem(
                            taskField.name ?: "",
                            taskField.label ?: "",
                            TextFieldValue(date)
                        )
                        model.taskFieldItemsModel?.add(item)
                    }
                }
            }
        }
        // Every add uses a safe call, so if the model's item list is null the fields are walked
        // but no items are kept.
        return model
    }

    /**
     * String.toBoolean is true only for "true", ignoring case. A missing option, a missing options
     * map or any other text counts as false.
     */
    private fun isDateOnly(taskField: TaskFieldApiModel): Boolean = taskField.fieldOptions?.get("date_only")?.toBoolean() ?: false

    // TaskDetail wrapper
    class TaskWithFields(
        val taskApiModel: TaskApiModel,
        val taskFieldApiModel: TaskFieldsApiModel,
    )
}
