package talnero.features.customer.di

import app.customerdetails.CustomerDetailsArgs
import talnero.features.customer.ui.detail.view.Customer2DetailActivity

/**
 * Injects the customer detail screen, built for one customer's args.
 */
interface Customer2DetailComponent {
    fun inject(activity: Customer2DetailActivity)

    interface Factory {
        fun create(args: CustomerDetailsArgs): Customer2DetailComponent
    }
}
