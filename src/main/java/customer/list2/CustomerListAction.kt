/*
 * User intents from the customer list screen; data classes carry payloads such as the chosen
 * customers or filter, while objects signal events with no payload.
 */
package customer.list2

sealed interface CustomerListAction {
    /**
     * Applies one bulk action to every customer in the set; being a Set, it holds each customer
     * once.
     */
    data class OnActionClick(val action: CustomerAction, val customers: Set<CustomerUIModel>) :
            CustomerListAction

    object OnRefresh : CustomerListAction

    data class OnClickCustomerItem(val customer: CustomerUIModel) : CustomerListAction

    data class OnFilterSelected(val filterUIModel: CustomerFilterUIModel) : CustomerListAction

    object OnAddCustomer : CustomerListAction

    object OnRetry : CustomerListAction

    object OnUndo : CustomerListAction

    object OnFilterClick : CustomerListAction

    object OnSelectAll : CustomerListAction

    object OnDismiss : CustomerListAction

    object OnLoadMore : CustomerListAction

    object OnSearch : CustomerListAction
}
