/*
 * Maps each approval module type to its drawable icon, and the else-free when must cover every
 * type added.
 */
package talnero.libraries.approval.lib.data.model

import androidx.annotation.DrawableRes

import resources.IconResources

@DrawableRes
fun ApprovalModuleType.getIconRes(): Int {
    return when (this) {
        ApprovalModuleType.MODULE_TYPE_TICKET -> IconResources.icTicket
        ApprovalModuleType.MODULE_TYPE_CHANGE -> IconResources.icChange
    }
}
