/*
 * Two parallel lookups pick theme colors for an approval priority, one from the text palette and
 * one from the layer palette. Both are @Composable, so they can only be called from composable
 * code.
 */
package approval.priority

import androidx.compose.runtime.Composable
import theme.AppTheme
import talnero.libraries.approval.lib.data.model.ApprovalPriority

@Composable
fun ApprovalPriority.getModuleTextColor() = when (this) {
    ApprovalPriority.HIGH -> AppTheme.color.text().priority().high()
    ApprovalPriority.MEDIUM -> AppTheme.color.text().priority().medium()
    ApprovalPriority.LOW -> AppTheme.color.text().priority().low()
    ApprovalPriority.URGENT -> AppTheme.color.text().priority().urgent()
}

/**
 * Despite the name, this returns the layer-palette color for the priority, not a text color.
 */
@Composable
fun ApprovalPriority.getModuleTextLabelColor() = when (this) {
    ApprovalPriority.HIGH -> AppTheme.color.layer().priority().high()
    ApprovalPriority.MEDIUM -> AppTheme.color.layer().priority().medium()
    ApprovalPriority.LOW -> AppTheme.color.layer().priority().low()
    ApprovalPriority.URGENT -> AppTheme.color.layer().priority().urgent()
}
