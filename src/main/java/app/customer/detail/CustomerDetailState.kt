/*
 * Customer detail content is Loading, an Error holding the exception, or Loaded with its model.
 */
package app.customer.detail

sealed interface CustomerDetailState {
    data class Loaded(
        val customerDetailUiModel: CustomerDetailUiModel,
        val isShowBlockingProgressDialog: Boolean = false,
    ) : CustomerDetailState

    data class Error(
        val exception: Exception,
    ) : CustomerDetailState

    object Loading : CustomerDetailState
}
