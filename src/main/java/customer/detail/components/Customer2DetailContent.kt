/*
 * Chooses which UI to draw for the current customer detail state: a loading view, the loaded
 * detail data, or an error view that offers a retry.
 */
package customer.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.customer.detail.CustomerDetailState
import app.customer.error.CustomerDetailError
import app.customer.ui.CustomerDetailLoading
import customer.detail.CustomerDetailScreenState
import talnero.features.customer.ui.detail.overview.view.components.content.data.Customer2DetailData

@Composable
fun renderContent(
    modifier: Modifier,
    uiState: CustomerDetailState,
    screenState: CustomerDetailScreenState,
    onRetryLoadCustomDetailClicked: () -> Unit,
    onEmailClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit,
) {
    // Loading is matched by equality as a single object, while Loaded and Error are matched by
    // type so their data can be read.
    when (uiState) {
        CustomerDetailState.Loading -> CustomerDetailLoading(modifier)
        is CustomerDetailState.Loaded -> {
            Customer2DetailData(
                modifier,
                uiState,
                screenState,
                onEmailClicked,
                onPhoneClicked
            )
        }

        is CustomerDetailState.Error -> {
            // Passes on the Error state's exception with the retry callback, so the error view can
            // trigger a reload.
            CustomerDetailError(
                uiState.exception,
                modifier,
                onRetryLoadCustomDetailClicked
            )
        }
    }
}
