package strings

import com.talnero.helpdesk.R

/**
 * The plural resources used by CustomerListViewModel.
 */
object PluralStringIds {
    @JvmField val deactivateCustomers = R.plurals.deactivate_customers
}
