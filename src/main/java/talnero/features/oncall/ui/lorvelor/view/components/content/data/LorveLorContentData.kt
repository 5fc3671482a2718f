/*
 * Renders the on-call group screen body: a clickable field for the selected agent group, followed
 * by tabs and a pager, with a full-size loading indicator while a blocking progress flag is set.
 * All data comes from the ui model, and clicks go back to the caller through callbacks. The one
 * flag hides the pager and shows the indicator, so the two never appear together.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import theme.ThemeWrapper
import dimens.Dimens.screenPadding
import app.content.getString2
import app.oncall3.OnCallGroupFixtures
import app.priority.LorveLorUiModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import state.WhosOnCallScreenState
import state.rememberWhosOnCallScreenState
import oncall2.LorveLorFieldItem
import ui.loading.FSFillSizeLoading

@Composable
private fun ColumnScope.WOCContentDataFields(
    uiModel: LorveLorUiModel,
    onAgentGroupClick: () -> Unit,
) {
    // Nested padded column, so the screen padding applies only to this field and not to the pager
    // below it.
    Column(
        modifier = Modifier
            .padding(screenPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is the selected group's style, or null when no group is selected, because of
        // the safe call; clicks go straight to the caller.
        LorveLorFieldItem(
            name = getString2(uiModel.agentGroupTitle),
            hint = "",
            initialText = uiModel.selectedAgentGroup?.style,
            enabled = true,
            onClick = onAgentGroupClick,
        )
    }
}

@Composable
fun LorveLorContentData(
    uiModel: LorveLorUiModel,
    screenState: WhosOnCallScreenState,
    onAgentGroupClick: () -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box stacks its children, so the loading indicator drawn later covers the column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WOCContentDataFields(
                uiModel = uiModel,
                onAgentGroupClick = onAgentGroupClick,
            )

            // The pager is left out entirely while blocking, not just covered.
            if (!uiModel.isShowBlockingProgressDialog) {
                LorveLorTabsAndPager(
                    uiData = uiModel,
                    onPhoneClick = onPhoneClick,
                    onEmailClick = onEmailClick,
                    screenState = screenState,
                )
            }
        }
        // Being the Box's last child puts the indicator on top.
        if (uiModel.isShowBlockingProgressDialog) {
            FSFillSizeLoading()
        }
    }
}

@Preview
@Composable
fun PreviewLorveLorContentData() {
    // The preview uses fixture data and no-op callbacks.
    val uiModel = OnCallGroupFixtures.INSTANCE.buildAgentGroup()
    ThemeWrapper {
        Surface {
            LorveLorContentData(
                uiModel = uiModel,
                screenState = rememberWhosOnCallScreenState(),
                onAgentGroupClick = { },
                onPhoneClick = { },
                onEmailClick = { },
            )
        }
    }
}
