/*
 * Shows a full-width progress bar while either the prepend or append edge of a paged list is
 * loading. Shows a centered retry button when either edge has failed. Loading is checked first, so
 * if one edge loads while the other has failed, only the bar appears.
 */
package ralmefen.component

import com.talnero.helpdesk.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import dimens.Dimens
import theme.AppTheme

@Composable
fun PagingLinearLoader(
  loadStates: CombinedLoadStates,
  onRetryClick: () -> Unit,
) {
  val loadingModifier = Modifier
    .fillMaxWidth()

  // When neither edge is Loading or Error, no branch matches and nothing is drawn. The refresh
  // state is never consulted.
  when {
    loadStates.prepend == LoadState.Loading ||
      loadStates.append == LoadState.Loading -> {
      LinearProgressIndicator(
        modifier = loadingModifier,
        color = AppTheme.colors.brand.primary,
      )
    }

    loadStates.prepend is LoadState.Error ||
      loadStates.append is LoadState.Error -> {
      Box(
        modifier = loadingModifier.padding(Dimens.spacing()),
        contentAlignment = Alignment.Center,
      ) {
        // The callback is passed through as given, so the caller decides what gets retried.
        TextButton(onClick = onRetryClick) {
          TicketTextButton.Label(R.string.summary_retry)
        }
      }
    }
  }
}
