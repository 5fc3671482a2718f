package customer.list2

/**
 * One-off navigation effects sent from the customer list to its host fragment.
 */
sealed interface CustomerListEffect {
    object AddCustomer : CustomerListEffect

    data class OpenCustomerDetail(val customerId: Long) : CustomerListEffect

    object OpenSettings : CustomerListEffect

    object Retry : CustomerListEffect

    object OpenSearch : CustomerListEffect
}
