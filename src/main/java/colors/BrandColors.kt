package colors

import com.talnero.helpdesk.R

/**
 * Ids of the brand colour resources: the approval priority colours (the same resources as the
 * ticket priority field) and the three stops of the Freddy gradient border.
 */
object BrandColors {
    val priorityLow = R.color.ticket_field_priority_low
    val priorityMedium = R.color.ticket_field_priority_medium
    val priorityHigh = R.color.ticket_field_priority_high
    val priorityUrgent = R.color.ticket_field_priority_urgent
    val freddyGradientStart = R.color.freddy_gradient_start
    val freddyGradientCenter = R.color.freddy_gradient_center
    val freddyGradientEnd = R.color.freddy_gradient_end
}
