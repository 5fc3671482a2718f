/*
 * Data holder pairing an account id with millisecond timestamps and a boolean flag.
 */
package notification.storage

import java.util.LinkedList

data class NotificationBurstEntity(
    val accountId: String,
    val prevNotificationTimeMillis: LinkedList<Long>,
    val isSpecialNotificationShown: Boolean
)
