/*
 * Maps approval enums to display resources: module types to drawable icon IDs, and priorities to
 * StringValue wrappers around string resource IDs that are resolved into text later.
 */
package approval.priority

import app.content.StringValue
import com.talnero.helpdesk.R
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ApprovalPriority

/**
 * Returns a drawable resource ID, not text; the when has no else branch, so a new module type must
 * be added here before this compiles.
 */
fun ApprovalModuleType.moduleTypeLabel() = when (this) {
    ApprovalModuleType.MODULE_TYPE_TICKET -> R.drawable.ic_fs_24_work
    ApprovalModuleType.MODULE_TYPE_CHANGE -> R.drawable.ic_fs_24_change
}

fun ApprovalPriority.priorityLabel(): StringValue = when (this) {
    ApprovalPriority.HIGH -> StringValue.StringID(R.string.priority_high)
    ApprovalPriority.MEDIUM -> StringValue.StringID(R.string.priority_medium)
    ApprovalPriority.LOW -> StringValue.StringID(R.string.priority_low)
    ApprovalPriority.URGENT -> StringValue.StringID(R.string.priority_urgent)
}
