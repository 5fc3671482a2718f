package app.customer.detail

import resources.StringIds

/**
 * An exhaustive when, so a new DetailTab fails compilation until it has a label.
 */
fun Customer2DetailTabUIModel.DetailTab.labelRes(): Int =
    when (this) {
        Customer2DetailTabUIModel.DetailTab.PROFILE -> StringIds.profile
        Customer2DetailTabUIModel.DetailTab.TICKETS -> StringIds.tickets
        Customer2DetailTabUIModel.DetailTab.ASSETS -> StringIds.assets
    }
