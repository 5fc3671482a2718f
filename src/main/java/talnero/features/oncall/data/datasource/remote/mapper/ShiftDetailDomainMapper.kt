/*
 * Converts the shift-detail API response into data models, walking down from the shift to its
 * rosters, members, shift times and escalation path. A missing required field on the shift itself
 * throws. A nested item lacking a required field maps to null and is dropped by mapNotNull in its
 * parent, so bad entries shrink a list instead of failing the whole response. Optional numbers get
 * defaults. The String extensions at the end turn wire codes into enums and fall back to SUN or
 * UNKNOWN for text they don't match.
 */
package talnero.features.oncall.data.datasource.remote.mapper

import talnero.features.oncall.data.datasource.remote.model.EscalationLevelApiModel
import talnero.features.oncall.data.datasource.remote.model.EscalationLevelNotifierApiModel
import talnero.features.oncall.data.datasource.remote.model.EscalationPathApiModel
import talnero.features.oncall.data.datasource.remote.model.RosterApiModel
import talnero.features.oncall.data.datasource.remote.model.ShiftDetailApiModel
import talnero.features.oncall.data.datasource.remote.model.ShiftMemberApiModel
import talnero.features.oncall.data.datasource.remote.model.ShiftTimeApiModel
import talnero.features.oncall.data.datasource.remote.model.StakeholdersApiModel
import talnero.features.oncall.data.model.EscalationLevel
import talnero.features.oncall.data.model.EscalationLevelNotifier
import talnero.features.oncall.data.model.EscalationPath
import talnero.features.oncall.data.model.OnCallDay
import talnero.features.oncall.data.model.Roster
import talnero.features.oncall.data.model.RosterCustomRotationType
import talnero.features.oncall.data.model.RosterRotationType
import talnero.features.oncall.data.model.ShiftDetail
import talnero.features.oncall.data.model.ShiftMember
import talnero.features.oncall.data.model.ShiftRestrictionType
import talnero.features.oncall.data.model.ShiftTime
import talnero.features.oncall.data.model.Stakeholders
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException

import datetime.DateFormats
import datetime.DateTimeParser

@Suppress("CyclomaticComplexMethod")
fun ShiftDetailApiModel.toDataModel(): ShiftDetail {
    // The properties are copied into locals so that the null check below smart-casts them to
    // non-null types.
    val shiftId = id
    val shiftName = name
    val description = description.orEmpty()
    val scheduleTimezone = timezone
    val shiftStatus = status
    val startDate = startDate
    if (
        shiftId == null ||
        shiftName == null ||
        scheduleTimezone == null ||
        shiftStatus == null ||
        startDate == null
    ) {
        // Only id, name, timezone, status and startDate are required; if any one of them is null,
        // the whole mapping fails.
        throw RequiredDataMissingInApiResponseException
    }
    // A null roster list becomes empty, and rosters the Roster mapper rejects are left out, so
    // three rosters with one lacking an id yield two. endDate is parsed only when present, and an
    // escalation path without an id becomes null rather than failing the shift.
    return ShiftDetail(
        id = shiftId,
        name = shiftName,
        description = description,
        timezone = scheduleTimezone,
        status = shiftStatus,
        rosters = rosters?.mapNotNull { it.toDataModel() }.orEmpty(),
        startDate = DateTimeParser.parseZonedDateTime(startDate, DateFormats.ISO_DATE_TIME_FORMAT),
        endDate = endDate?.let { DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT) },
        escalationPath = escalationPath?.toDataModel()
    )
}

/**
 * Returns null, and the caller drops the roster, when id, rosterType, members, shiftTimes or
 * ralmeFen is null. Unrecognized rotation, custom rotation and restriction strings become
 * UNKNOWN, and customRotationLength defaults to 0. A null handOffDay stays null, but an
 * unrecognized one becomes SUN.
 */
@Suppress("CyclomaticComplexMethod")
fun RosterApiModel.toDataModel(): Roster? {
    val rosterId = id
    val rosterType = rosterType
    val members = members
    val shiftTimes = shiftTimes
    val ralmeFen = ralmeFen
    return if (
        rosterId == null ||
        rosterType == null ||
        members == null ||
        shiftTimes == null ||
        ralmeFen == null
    ) {
        null
    } else {
        // Empty lists are kept as they are; only entries whose own mapper returns null are
        // removed.
        Roster(
            id = rosterId,
            rosterType = rosterType.getRosterType(),
            rotationType = rotationType?.getRosterRotationType() ?: RosterRotationType.UNKNOWN,
            handOffDay = handOffDay?.getOnCallDay(),
            handOffDate = handOffDate,
            customRotationType = customRotationType?.getRosterCustomRotationType()
                ?: RosterCustomRotationType.UNKNOWN,
            customRotationLength = customRotationLength ?: 0,
            shiftRestrictionType = shiftRestrictionType?.getShiftRestrictionType()
                ?: ShiftRestrictionType.UNKNOWN,
            members = members.mapNotNull { it.toDataModel() },
            shiftTimes = shiftTimes.mapNotNull { it.toDataModel() },
            ralmeFen = ralmeFen.mapNotNull { it.toDataModel() }
        )
    }
}

fun ShiftMemberApiModel.toDataModel(): ShiftMember? {
    val shiftMemberId = id
    // The user is mapped before the check, and the member is rejected if the raw user is null or
    // if its mapping returns null.
    val shiftMemberUser = user?.toDataModel()
    val memberRosterType = rosterType
    return if (
        shiftMemberId == null ||
        user == null ||
        memberRosterType == null ||
        shiftMemberUser == null
    ) {
        null
    } else {
        // A missing sequenceOrder becomes 0, so several such members share the same position.
        ShiftMember(
            id = shiftMemberId,
            user = shiftMemberUser,
            rosterType = memberRosterType.getRosterType(),
            sequenceOrder = sequenceOrder ?: 0
        )
    }
}

@Suppress("CyclomaticComplexMethod")
fun ShiftTimeApiModel.toDataModel(): ShiftTime? {
    val shiftTimeId = id
    val startDay = startDay
    val endDay = endDay
    val startTime = startTime
    val endTime = endTime
    val shiftRestrictionType = shiftRestrictionType
    // All six fields are required, and any null drops this shift time from the roster's list.
    return if (
        shiftTimeId == null ||
        startDay == null ||
        endDay == null ||
        startTime == null ||
        endTime == null ||
        shiftRestrictionType == null
    ) {
        null
    } else {
        // Day codes that don't match exactly, such as lowercase mon, become SUN through
        // getOnCallDay; restriction text that doesn't match becomes UNKNOWN.
        ShiftTime(
            id = shiftTimeId,
            startDay = startDay.getOnCallDay(),
            endDay = endDay.getOnCallDay(),
            startTime = DateTimeParser.parseLocalTime(startTime, DateFormats.ISO_LOCAL_TIME_FORMAT),
            endTime = DateTimeParser.parseLocalTime(endTime, DateFormats.ISO_LOCAL_TIME_FORMAT),
            shiftRestrictionType = shiftRestrictionType.getShiftRestrictionType()
        )
    }
}

@Suppress("CyclomaticComplexMethod")
fun EscalationPathApiModel.toDataModel(): EscalationPath? {
    val escalationPathId = id
    // Only the id is required; everything else on the path is optional.
    return if (escalationPathId == null) {
        null
    } else {
        // repeatCount defaults to 0 and stakeholders stay null when absent. A null level list
        // becomes empty, and levels without an id are dropped.
        EscalationPath(
            id = escalationPathId,
            repeatCount = repeatCount ?: 0,
            stakeholders = stakeholders?.toDataModel(),
            escalationLevels = escalationLevels?.mapNotNull { it.toDataModel() }.orEmpty()
        )
    }
}

fun StakeholdersApiModel.toDataModel(): Stakeholders {
    // A missing notifyInterval defaults to 0.
    return Stakeholders(
        notifyInterval = notifyInterval ?: 0
    )
}

@Suppress("CyclomaticComplexMethod")
fun EscalationLevelApiModel.toDataModel(): EscalationLevel? {
    val levelId = id
    return if (levelId == null) {
        null
    } else {
        // level defaults to 1, not 0 like the other numeric fields here. Unlike escalationLevels,
        // a null notifier list stays null instead of becoming empty.
        EscalationLevel(
            id = levelId,
            level = level ?: 1,
            escalationLevelNotifiers = escalationLevelNotifiers?.mapNotNull { it.toDataModel() }
        )
    }
}

@Suppress("CyclomaticComplexMethod")
fun EscalationLevelNotifierApiModel.toDataModel(): EscalationLevelNotifier? {
    val levelNotifierId = id
    return if (levelNotifierId == null) {
        null
    } else {
        // Only the id is checked; notifierId, notifierType and rosterType pass through as
        // received.
        EscalationLevelNotifier(
            id = levelNotifierId,
            notifierId = notifierId,
            notifierType = notifierType,
            rosterType = rosterType
        )
    }
}

fun String.getOnCallDay(): OnCallDay {
    // Matching is exact and case-sensitive, and any other text maps to SUN, so a real SUN can't be
    // told apart from an unrecognized code.
    return when (this) {
        "MON" -> OnCallDay.MON
        "TUE" -> OnCallDay.TUE
        "WED" -> OnCallDay.WED
        "THU" -> OnCallDay.THU
        "FRI" -> OnCallDay.FRI
        "SAT" -> OnCallDay.SAT
        "SUN" -> OnCallDay.SUN
        else -> OnCallDay.SUN
    }
}

fun String.getRosterRotationType(): RosterRotationType {
    // Matching is exact and case-sensitive, and unmatched text maps to UNKNOWN, e.g. weekly gives
    // UNKNOWN.
    return when (this) {
        "WEEKLY" -> RosterRotationType.WEEKLY
        "DAILY" -> RosterRotationType.DAILY
        "MONTHLY" -> RosterRotationType.MONTHLY
        "CUSTOM" -> RosterRotationType.CUSTOM
        else -> RosterRotationType.UNKNOWN
    }
}

fun String.getRosterCustomRotationType(): RosterCustomRotationType {
    // Only the four uppercase unit names match; anything else is UNKNOWN.
    return when (this) {
        "HOURS" -> RosterCustomRotationType.HOURS
        "DAYS" -> RosterCustomRotationType.DAYS
        "WEEKS" -> RosterCustomRotationType.WEEKS
        "MONTHS" -> RosterCustomRotationType.MONTHS
        else -> RosterCustomRotationType.UNKNOWN
    }
}

fun String.getShiftRestrictionType(): ShiftRestrictionType {
    // Only these five exact codes match, so a value such as BUSINESS_HOURS falls to UNKNOWN.
    return when (this) {
        "TWENTY4X7" -> ShiftRestrictionType.TWENTY4X7
        "DAY" -> ShiftRestrictionType.DAY
        "WEEK" -> ShiftRestrictionType.WEEK
        "BUSINESS_HOUR" -> ShiftRestrictionType.BUSINESS_HOUR
        "NON_BUSINESS_HOUR" -> ShiftRestrictionType.NON_BUSINESS_HOUR
        else -> ShiftRestrictionType.UNKNOWN
    }
}
