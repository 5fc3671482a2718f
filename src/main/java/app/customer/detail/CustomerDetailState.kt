package app.customer.detail

sealed interface CustomerDetailState {
    /**
     * The blocking progress dialog overlays loaded data rather than replacing it.
     */
    data class Data(
        val customerDetailUiModel: Customer2DetailUiModel,
        val isShowBlockingProgressDialog: Boolean = false,
    ) : CustomerDetailState

    data class Error(
        val exception: Exception,
    ) : CustomerDetailState

    object Loading : CustomerDetailState
}
