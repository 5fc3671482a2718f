/*
 * Shows a tab header above a horizontal pager of agents. One pager state ties the two together, so
 * the highlighted tab follows the current page and tapping a tab scrolls the pager. The phone and
 * email callbacks are passed through to the pager unchanged. Nothing is drawn when the agent list
 * is empty.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.priority.LorveLorUiModel
import state.WhosOnCallScreenState
import kotlinx.coroutines.launch

@Composable
fun LorveLorTabsAndPager(
    uiData: LorveLorUiModel,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    screenState: WhosOnCallScreenState
) {
    // The page count is a lambda, so it reads the current agent list each time rather than a size
    // fixed at first composition.
    val state = rememberPagerState(pageCount = { uiData.agents.size })

    if (uiData.agents.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LorveLorTabsHeader(uiData.agents, state.currentPage) { clickedTabIndex ->
                screenState.coroutineScope.launch {
                    state.animateScrollToPage(clickedTabIndex)
                }
            }

            LorveLorPager(
                state,
                uiData.agents,
                onPhoneClick,
                onEmailClick
            )
        }
    }
}
