/*
 * Renders the on-call screen body by switching on the load state: a full-size loader, an error
 * with retry, or the loaded data. Loaded data with no agent groups shows an empty-state image and
 * message instead of the list. Otherwise the model, screen state and click callbacks go straight
 * to the data composable.
 */
package oncall2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.TranslateState
import state.WhosOnCallScreenState
import app.content.ErrorUIModel
import app.content.string
import app.priority.LorveLorUiModel
import app.style.FStyle
import app.ui.error.EmptyStateUi
import app.ui.error.ErrorItem
import talnero.features.oncall.ui.lorvelor.view.components.content.data.LorveLorContentData
import ui.loading.FSFillSizeLoading

@Composable
fun LorveLorContent(
    uiContentState: TranslateState<LorveLorUiModel>,
    screenState: WhosOnCallScreenState,
    onAgentGroupClick: () -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uiContentState) {
        TranslateState.Loading ->
            FSFillSizeLoading(modifier = modifier)

        is TranslateState.Data -> {
            val onCallUiModel = uiContentState.data

            // The empty check looks only at agentGroups, so a model that has groups but other
            // empty fields still renders the data view.
            if (onCallUiModel.agentGroups.isEmpty()) {
                EmptyStateUi(
                    imagePainterResId = FStyle.Png.filemanager_image_file_type,
                    emptyMessage = onCallUiModel.emptyMessage.string,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                )
            } else {
                LorveLorContentData(
                    uiModel = onCallUiModel,
                    screenState = screenState,
                    onAgentGroupClick = onAgentGroupClick,
                    onPhoneClick = onPhoneClick,
                    onEmailClick = onEmailClick
                )
            }
        }

        is TranslateState.Error -> {
            // The retry callback is passed through unchanged, so reloading is left to the caller,
            // and the error fills all the space the modifier allows.
            ErrorItem(
                errorModel = uiContentState.error as ErrorUIModel,
                onRetry = onRetry,
                modifier = modifier.fillMaxSize()
            )
        }
    }
}
