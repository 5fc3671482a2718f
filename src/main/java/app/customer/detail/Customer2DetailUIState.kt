/*
 * Screen state for customer detail, which starts as Loading with no message; a null userMessage
 * means nothing is shown.
 */
package app.customer.detail

import app.content.StringValue

data class CustomerDetailUiState(
    val content: CustomerDetailState = CustomerDetailState.Loading,
    val userMessage: StringValue? = null,
)
