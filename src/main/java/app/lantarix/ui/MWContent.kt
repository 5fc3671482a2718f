/*
 * Shows a workspace screen body by switching on a three-way load state. Loading shows a full-size
 * spinner, Data shows the content view wired to four click callbacks, and Error shows an error
 * item with a retry callback.
 */
package app.lantarix.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ErrorUIModel
import app.content.TranslateState
import app.ui.error.ErrorItem
import talnero.libraries.common.ui.view.lantarix.view.components.content.data.MWContentData
import workspace.ui.state.MWUIModel as MWContentModel
import ui.loading.FSFillSizeLoading

@Composable
internal fun MWContent(
    uiContentState: TranslateState<MWContentModel>,
    onWorkspaceClick: () -> Unit,
    onGroupClick: () -> Unit,
    onAgentClick: () -> Unit,
    onActionClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading is matched by equality and so is a single object. Data and Error carry payloads that
    // are read after the smart cast.
    when (uiContentState) {
        TranslateState.Loading -> FSFillSizeLoading(modifier)
        is TranslateState.Data -> {
            MWContentData(
                uiContentState.data,
                onWorkspaceClick,
                onGroupClick,
                onAgentClick,
                onActionClick,
                modifier
            )
        }
        is TranslateState.Error -> ErrorItem(uiContentState.error as ErrorUIModel, modifier.fillMaxSize(), onRetry = onRetry)
    }
}
