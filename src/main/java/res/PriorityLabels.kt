package res

import com.talnero.helpdesk.R

/**
 * The string resources used for ticket priority badges.
 */
object PriorityLabels {
    @JvmField val low = R.string.ticket_priority_low
    @JvmField val medium = R.string.ticket_priority_medium
    @JvmField val high = R.string.ticket_priority_high
    @JvmField val urgent = R.string.ticket_priority_urgent
}
