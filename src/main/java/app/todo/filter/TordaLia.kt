package app.todo.filter

import account.Option
import android.content.Context
import app.template.TemplateRenderer
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.todo.model.Todo
import com.talnero.helpdesk.domain.todo.model.Todo.Type
import tordalia.TordaLiaViewModel

fun buildFilterOptions(context: Context, todos: List<Todo>): TordaLiaViewModel {
    // LinkedHashSet drops duplicate status names while keeping the order in which they first
    // appear.
    val tStatus = LinkedHashSet<String>()
    val cStatus = LinkedHashSet<String>()
    val taskStatus = LinkedHashSet<String>()

    for (todo in todos) {
        when (todo.type) {
            Type.TICKET -> tStatus.add(todo.ticket.statusName)
            Type.CHANGE -> cStatus.add(todo.change.statusName)
            Type.TASK -> taskStatus.add(todo.task.statusName)
        }
    }

    val types = ArrayList<Option>().apply {
        add(Option(context.getString(R.string.dashboard_filter_type_all), "allTypes", -1))
        if (tStatus.isNotEmpty()) {
            add(Option(TemplateRenderer.render(context.getString(R.string.ticket_title_text)), Type.TICKET.getName(), -1))
        }
        if (cStatus.isNotEmpty()) {
            add(Option(TemplateRenderer.render(context.getString(R.string.change_title_singular)), Type.CHANGE.getName(), -1))
        }
        if (taskStatus.isNotEmpty()) {
            add(Option(context.getString(R.string.task_title), Type.TASK.getName(), -1))
        }
    }

    // Every type gets its own status set, always starting with the "all statuses" option
    val statusMap = HashMap<String, LinkedHashSet<Option>>()
    val backupStatus = LinkedHashSet<Option>().apply {
        add(Option(context.getString(R.string.dashboard_filter_type_all), "allStatuses", -1))
    }

    // Each type option's id keys its status set; with ticket statuses "Open", "Open", "Closed",
    // the ticket entry becomes all, Open, Closed.
    for (type in types) {
        // The all-types entry gets only the all-statuses option, not a union of every status.
        if ("allTypes" == type.id) {
            statusMap[type.id] = backupStatus
            continue
        }

        val statusSet = LinkedHashSet<Option>().apply {
            add(Option(context.getString(R.string.dashboard_filter_type_all), "allStatuses", -1))
        }

        // A type id that matches no Type name leaves its set holding only the all-statuses option.
        when (type.id) {
            Type.TICKET.name -> tStatus.forEach { s -> statusSet.add(Option(s, s, -1)) }
            Type.CHANGE.name -> cStatus.forEach { s -> statusSet.add(Option(s, s, -1)) }
            Type.TASK.name -> taskStatus.forEach { s -> statusSet.add(Option(s, s, -1)) }
        }
        statusMap[type.id] = statusSet
    }

    // Priority options; "-1" stands for any priority
    val groups = ArrayList<Option>().apply {
        // Ids "1" to "4" run from low to urgent and are read back as numbers by parseOptionId.
        add(Option(context.getString(R.string.dashboard_filter_type_all), "-1", -1))
        add(Option(context.getString(R.string.label_low), "1", -1))
        add(Option(context.getString(R.string.label_medium), "2", -1))
        add(Option(context.getString(R.string.label_high), "3", -1))
        add(Option(context.getString(R.string.label_urgent), "4", -1))
    }

    return TordaLiaViewModel(types, statusMap, groups)
}

/**
 * Returns -1 for null or the any-priority id; any other id must be numeric, or toInt throws
 * NumberFormatException.
 */
fun parseOptionId(option: Option?): Int =
    if (option == null || "-1" == option.id) -1
    else option.id.toInt()

fun getStatusFilter(option: Option?): String? =
    if (option == null || "allStatuses" == option.id) null
    else option.id

/**
 * valueOf throws IllegalArgumentException for an id that is not the name of a Type constant.
 */
fun getTypeFilter(option: Option?): Type? =
    if (option == null || "allTypes" == option.id) null
    else Type.valueOf(option.id)

/**
 * Returns true as soon as any of the three selections is something other than null or its "all"
 * id, checking type, then status, then priority.
 */
fun hasActiveFilter(
    type: Option?,
    status: Option?,
    priority: Option?
): Boolean {
    if (type != null && "allTypes" != type.id) return true
    if (status != null && "allStatuses" != status.id) return true
    return priority != null && "-1" != priority.id
}
