/*
 * Converts priority labels to color resources and numeric priority values to ApprovalPriority
 * entries.
 */
package talnero.libraries.approval.lib.data.model

import androidx.annotation.ColorRes

import colors.BrandColors

private const val PRIORITY_STRING_MEDIUM = "Medium"
private const val PRIORITY_STRING_URGENT = "Urgent"
private const val PRIORITY_STRING_LOW = "Low"
private const val PRIORITY_STRING_HIGH = "High"

/**
 * Matching is exact and case-sensitive, so "urgent" or any unknown label returns null instead of a
 * color.
 */
@ColorRes
fun String.getColorRes() : Int? {
    return when(this) {
        PRIORITY_STRING_MEDIUM -> BrandColors.priorityMedium
        PRIORITY_STRING_URGENT -> BrandColors.priorityUrgent
        PRIORITY_STRING_LOW -> BrandColors.priorityLow
        PRIORITY_STRING_HIGH -> BrandColors.priorityHigh
        else -> null
    }
}

/**
 * Any value not matching URGENT, HIGH or MEDIUM falls back to LOW.
 */
fun Long.getPriorityFromValue(): ApprovalPriority = when (this) {
    ApprovalPriority.URGENT.value -> ApprovalPriority.URGENT
    ApprovalPriority.HIGH.value -> ApprovalPriority.HIGH
    ApprovalPriority.MEDIUM.value -> ApprovalPriority.MEDIUM
    else -> ApprovalPriority.LOW
}
