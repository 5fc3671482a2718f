/*
 * Decides whether an action's responder counts as an individual user rather than a group by
 * checking which lists are filled and, when both are, by comparing two parsed notification
 * timestamps.
 */
package com.talnero.helpdesk.domain.ticket.model.v2.extensions

import com.talnero.helpdesk.domain.ticket.model.v2.OcsActionInfo
import datetime.DateFormats
import datetime.DateTimeParser

/**
 * Users only gives true and any case without users gives false; with both, the result is true only
 * when the first user's notification is strictly after the first group's first shift notification
 * (user 10:05, shift 10:00 gives true; equal times give false).
 */
fun OcsActionInfo.isIndividualResponder(): Boolean {
    when {
        groupsInfo.isNullOrEmpty() && !usersInfo.isNullOrEmpty() -> return true
        !groupsInfo.isNullOrEmpty() && !usersInfo.isNullOrEmpty() -> {
            // The user notification must be newer than the group's first shift notification
            val userNotificationCreatedAt = usersInfo.first().notificationCreatedAt
            val userNotificationCreatedAtDate = userNotificationCreatedAt?.let {
                DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT)
            }
            val groupNotificationCreatedAt = groupsInfo.first().shifts?.firstOrNull()?.notificationCreatedAt
            val groupNotificationCreatedAtDate = groupNotificationCreatedAt?.let {
                DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT)
            }
            // A null timestamp on either side skips this and reaches the final false.
            if (userNotificationCreatedAtDate != null && groupNotificationCreatedAtDate != null) {
                return userNotificationCreatedAtDate.isAfter(groupNotificationCreatedAtDate)
            }
        }

        else -> return false
    }
    return false
}
