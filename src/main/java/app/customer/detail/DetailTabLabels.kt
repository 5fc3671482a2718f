/*
 * Maps each detail tab to its string resource id; the exhaustive when makes every new tab need a
 * label.
 */
package app.customer.detail

import resources.StringIds

fun DetailTabUiModel.DetailTab.labelRes(): Int =
    when (this) {
        DetailTabUiModel.DetailTab.PROFILE -> StringIds.profile
        DetailTabUiModel.DetailTab.TICKETS -> StringIds.tickets
        DetailTabUiModel.DetailTab.ASSETS -> StringIds.assets
    }
