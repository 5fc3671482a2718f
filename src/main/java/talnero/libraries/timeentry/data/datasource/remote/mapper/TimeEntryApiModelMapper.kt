/*
 * Converts a remote time-entry API model, with its nested agent and task, into the data model, and
 * rejects records missing required ids. Absent strings become empty strings, absent flags become
 * false, and each timestamp is parsed with the ISO date-time format. The spent time is cut to
 * hours and minutes.
 */
package talnero.libraries.timeentry.data.datasource.remote.mapper

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntryApiModel
import talnero.libraries.timeentry.data.model.TimeEntry

/**
 * Returns null unless the entry has an id and an agent that maps. A task that cannot be mapped
 * only leaves task null and does not reject the entry.
 */
fun TimeEntryApiModel.toDataModel(): TimeEntry? {
    val agent = agent?.toDataModel()
    val task = task?.toDataModel()
    // The agent checked here is the mapped local, so an agent object without its own id also
    // rejects the whole entry.
    return if (id != null && agent != null) {
        // A null timeSpent becomes "" before trimming, and "01:30:45" becomes "01:30".
        TimeEntry(
            id = id,
            createdAt = createdAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            updatedAt = updatedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            startTime = startTime?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            timerRunning = timerRunning ?: false,
            billable = billable ?: false,
            timeSpent = timeSpent.orEmpty().removeSecondsFromTimeSpent(),
            executedAt = executedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            taskId = taskId,
            workspaceId = workspaceId,
            note = note.orEmpty(),
            agentId = agentId,
            customFields = customFields,
            agent = agent,
            task = task,
            itTaskId = itTaskId
        )
    } else {
        null
    }
}

/**
 * Yields null when the agent has no id, and a missing name becomes "".
 */
fun TimeEntryApiModel.Agent.toDataModel(): TimeEntry.Agent? {
    return id?.let {
        TimeEntry.Agent(
            id = it,
            name = name.orEmpty(),
            avatarUrl = avatarUrl
        )
    }
}

/**
 * Yields null when the task has no id, while a missing display id or title becomes "".
 */
fun TimeEntryApiModel.Task.toDataModel(): TimeEntry.Task? {
    return id?.let {
        TimeEntry.Task(
            id = it,
            humanDisplayId = humanDisplayId.orEmpty(),
            title = title.orEmpty(),
            ownerId = ownerId
        )
    }
}

// Turns "hh:mm:ss" into "hh:mm"; any other form is returned unchanged.
private fun String.removeSecondsFromTimeSpent(): String {
    val split = split(":")
    // "02:15:09" gives three parts and yields "02:15", while "2:15" gives two parts and stays as
    // is.
    return if (split.size == 3) {
        split[0] + ":" + split[1]
    } else {
        this
    }
}
