/*
 * Renders a horizontal pager of on-call rosters, with one page per entry in the agents list. Each
 * page takes its roster type from the list by page index. LoadAgentsList then looks the roster up
 * again by that type and shows either its agents or an empty state built from the roster's own
 * string value. Phone and email callbacks pass through unchanged to AgentsList.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.priority.OnCallUserRosterAgentsUiModel
import app.priority.Priority
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import talnero.features.oncall.data.model.OnCallRosterType
import app.content.StringValue
import app.content.getString2 as getString
import com.talnero.helpdesk.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LorveLorPager(
    pagerState: PagerState,
    agents: List<OnCallUserRosterAgentsUiModel>,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit
) {
    HorizontalPager(state = pagerState) { page ->
        when (val roster = agents.getOrNull(page)) {
            null -> {}
            else -> LoadAgentsList(agents, roster.onCallRosterType, onPhoneClick, onEmailClick)
        }
    }
}

@Composable
fun LoadAgentsList(
    agents: List<OnCallUserRosterAgentsUiModel>,
    rosterType: OnCallRosterType,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit
) {
    // The match is by type rather than by index, so if two rosters share a type, for example at
    // indexes 0 and 2, page 2 shows the roster at index 0.
    val rosterForPage = agents.firstOrNull { it.onCallRosterType == rosterType }
    // From the pager a match always exists, because the type came from this same list; a direct
    // caller passing an unknown type gets nothing drawn.
    rosterForPage?.let {
        if (it.onCallUsers.isNotEmpty()) {
            AgentsList(it.onCallUsers, onPhoneClick, onEmailClick)
        } else {
            EmptyAgentsList(it.emptyAgentsStringValue)
        }
    }
}

@Composable
fun EmptyAgentsList(emptyStringValue: StringValue) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = Dimens.spacing(), end = Dimens.spacing()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Icon(
                painter = painterResource(id = R.drawable.no_user_detected),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.spacing(), end = Dimens.spacing()),
                tint = Color.Unspecified
            )
            // The padding on an otherwise empty Spacer gives one spacing unit of vertical gap
            // between icon and text.
            Spacer(modifier = Modifier.padding(top = Dimens.spacing()))
            Text(
                text = emptyStringValue.getString(),
                color = AppTheme.colors.textColors().primary(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
fun PreviewLorveLorPager() {
    ThemeWrapper {
    }
}
