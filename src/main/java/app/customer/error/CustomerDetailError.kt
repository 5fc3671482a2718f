/*
 * Shows a full-size error item for customer detail by mapping the exception to an error UI model
 * and passing the retry callback through.
 */
package app.customer.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.error.ErrorItem
import errors.ErrorMapper

@Composable
internal fun CustomerDetailError(
    exception: Exception,
    modifier: Modifier,
    onRetry: () -> Unit,
) {
    ErrorItem(
        errorModel = ErrorMapper.toErrorUiModel(exception),
        modifier = modifier.fillMaxSize(),
        onRetry = onRetry
    )
}
