/*
 * Extension functions turn ticket data into display text: a requester name that flags deletion,
 * and a priority mapped to a string resource.
 */
package com.talnero.helpdesk.v2.domain.ticket.util

import android.content.Context
import com.talnero.helpdesk.R
import app.content.StringValue
import app.ticket.IncidentRecord
import app.ticket.Priority
import java.util.Locale

// Appends a "deleted" marker to the requester's name when the requester was removed.
fun IncidentRecord.getRequesterDisplayName(context: Context): String? {
    // Yields null when the record has no requester; otherwise it yields the name chosen below.
    return requester?.let {
        if (it.deleted) {
            // The positional placeholders put the name first and the translated marker after it in
            // parentheses, giving "name (marker)".
            String.format(
                Locale.ENGLISH,
                "%1\$s (%2\$s)",
                it.name,
                context.getString(R.string.ticket_details_is_deleted),
            )
        } else {
            it.name
        }
    }
}

/**
 * LOW, MEDIUM and HIGH each map to their own label, and every other value falls through to the
 * urgent label.
 */
fun Priority.getStringValue(): StringValue = when (this) {
    Priority.LOW -> StringValue.StringID(R.string.ticket_details_properties_priority_selection_low)
    Priority.MEDIUM -> StringValue.StringID(R.string.ticket_details_properties_priority_selection_medium)
    Priority.HIGH -> StringValue.StringID(R.string.ticket_details_properties_priority_selection_high)
    else -> StringValue.StringID(R.string.ticket_details_properties_priority_selection_urgent)
}
