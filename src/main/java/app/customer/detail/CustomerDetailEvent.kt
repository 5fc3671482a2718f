/*
 * User actions the customer detail screen reports to its handler. The object events carry no data,
 * delete and restore carry the customer id, and the email and phone events carry the tapped value.
 */
package app.customer.detail

sealed interface CustomerDetailEvent {
    object BackClicked : CustomerDetailEvent

    data class DeleteCustomerIconClicked(val customerId: Long) : CustomerDetailEvent

    data class EmailClicked(val email: String) : CustomerDetailEvent

    data class MobilePhoneNoClicked(val mobilePhoneNumber: String) : CustomerDetailEvent

    object RetryClicked: CustomerDetailEvent

    object CloseClicked: CustomerDetailEvent

    data class RestoreCustomerIconClicked(val customerId: Long) : CustomerDetailEvent

    object RefreshClicked : CustomerDetailEvent

    object NavigateUpClicked : CustomerDetailEvent

}
