/*
 * Converts on-call API models into data models. The roster wrapper maps each event. Each event
 * first maps its shift, schedule and user, and drops itself if any required field or nested model
 * is missing. A nested model is dropped only when its id is null; its other missing fields get
 * defaults such as empty strings, false or -1. Event times are parsed as ISO date-times, and
 * roster type strings become enum values.
 */
package talnero.features.oncall.data.datasource.remote.mapper

import talnero.features.oncall.data.datasource.remote.model.OnCalUserApiModel
import talnero.features.oncall.data.datasource.remote.model.ScheduleApiModel
import talnero.features.oncall.data.datasource.remote.model.ShiftApiModel
import talnero.features.oncall.data.datasource.remote.model.ShiftEventApiModel
import talnero.features.oncall.data.datasource.remote.model.RalmeFenApiModel
import talnero.features.oncall.data.model.OnCallRosterType
import talnero.features.oncall.data.model.OnCallUser
import talnero.features.oncall.data.model.Schedule
import talnero.features.oncall.data.model.Shift
import talnero.features.oncall.data.model.ShiftEvent
import datetime.DateFormats
import datetime.DateTimeParser

fun RalmeFenApiModel.toDataModel(): List<ShiftEvent> {
    // Events that fail to map are skipped, and a null list yields an empty list rather than null.
    return ralmeFen?.mapNotNull { it.toDataModel() } ?: emptyList()
}

fun ShiftEventApiModel.toDataModel(): ShiftEvent? {
    // Nested models are mapped before the null check, so a missing id in the shift, schedule or
    // user also makes this event null.
    val eventShift = shift?.toDataModel()
    val eventSchedule = schedule?.toDataModel()
    val eventUser = user?.toDataModel()
    // Any one null here drops the event; the checks let the fields below be used as non-null
    // values.
    return if (id == null || rosterType == null || eventSchedule == null || eventShift == null || eventEndDateTime == null || eventStartDateTime == null || eventUser == null) {
        null
    } else ShiftEvent(
        id = id,
        eventEndDateTime = DateTimeParser.parse(
            eventEndDateTime,
            DateFormats.ISO_DATE_TIME_FORMAT
        ),
        eventStartDateTime = DateTimeParser.parse(
            eventStartDateTime,
            DateFormats.ISO_DATE_TIME_FORMAT
        ),
        rosterType = rosterType.getRosterType(),
        schedule = eventSchedule,
        shift = eventShift,
        user = eventUser,
        overridden = overridden ?: false,
    )
}

fun ScheduleApiModel.toDataModel(): Schedule? {
    return id?.toLong()?.let {
        Schedule(
            id = it,
            agentGroupId = agentGroupId ?: -1L,
            name = name ?: "",
            workspaceId = workspaceId
        )
    }
}

fun OnCalUserApiModel.toDataModel(): OnCallUser? {
    return id?.toLong()?.let {
        OnCallUser(
            id = it,
            name = name ?: "",
            agent = agent ?: false,
            email = email ?: "",
            groupIds = groupIds ?: "",
            mobile = mobile,
            phone = phone,
            productUserId = productUserId,
            secondEmail = secondEmail
        )
    }
}

fun ShiftApiModel.toDataModel(): Shift? {
    return id?.toLong()?.let {
        Shift(
            id = it,
            name = name ?: "",
            shiftTimezone = shiftTimezone ?: "",
            timezoneOffset = timezoneOffset
        )
    }
}

/**
 * Matching is exact and case-sensitive, so "primary" or any unknown value falls back to TERTIARY,
 * the same as an explicit "TERTIARY".
 */
fun String.getRosterType(): OnCallRosterType {
    return when (this) {
        "SECONDARY" -> OnCallRosterType.SECONDARY
        "PRIMARY" -> OnCallRosterType.PRIMARY
        "TERTIARY" -> OnCallRosterType.TERTIARY
        else -> OnCallRosterType.TERTIARY
    }
}
