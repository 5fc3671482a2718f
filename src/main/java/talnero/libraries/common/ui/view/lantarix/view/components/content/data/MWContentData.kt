/*
 * Builds a form screen from an MWUIModel: an info message, a divider, workspace, group and agent
 * fields, and a full-width action button, with a loading indicator over it all when the model asks
 * for one. The screen keeps no state of its own. Every label, selection and enabled flag is read
 * from the model, and each tap goes to a callback supplied by the caller, which is expected to
 * update the model so recomposition redraws the screen. A preview function renders the screen with
 * sample data and empty callbacks.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data

import app.preview.data.SampleDataProvider
import theme.ThemeWrapper
import dimens.Dimens
import components.FSButton
import ui.loading.LoadingIndicator
import app.content.getString2
import app.content.toText
import app.ui.workspace.WorkspaceItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.talnero.helpdesk.R
import text.util.TextUIUtil
import workspace.ui.state.MWUIModel

@Composable
fun MWContentData(
    uiModel: MWUIModel,
    onWorkspaceClick: () -> Unit,
    onGroupClick: () -> Unit,
    onAgentClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box stacks its children, so the LoadingIndicator drawn after the Column covers the form
    // instead of sitting beside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MWInfoMsgItem(getString2(uiModel.infoMsg), modifier = Modifier.padding(Dimens.contentPadding()))
            Divider()
            MWContentDataFields(uiModel, onWorkspaceClick, onGroupClick, onAgentClick)
            // The button stays disabled until uiModel.hasWorkspaceChosen is true. The zero corner
            // radius squares it off along the bottom edge.
            FSButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = uiModel.hasWorkspaceChosen,
                shape = RoundedCornerShape(0.dp)
            ) {
                Text(
                    text = getString2(uiModel.actionText).uppercase(),
                    modifier = Modifier.padding(Dimens.buttonTextPadding())
                )
            }
        }
        if (uiModel.isShowBlockingProgressDialog) {
            LoadingIndicator()
        }
    }
}

@Composable
private fun ColumnScope.MWContentDataFields(
    uiModel: MWUIModel,
    onWorkspaceClick: () -> Unit,
    onGroupClick: () -> Unit,
    onAgentClick: () -> Unit
) {
    // weight(1f) gives this column all the height left after the info message, divider and button,
    // which pushes the button to the bottom. weight exists only inside ColumnScope, which is why
    // this function has that receiver.
    val workspaceFieldModifier = Modifier
        .weight(1f)
        .padding(Dimens.contentPadding())
    Column(
        modifier = workspaceFieldModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Workspace is the only field that is always enabled and marked mandatory. With no
        // selected workspace, both supportingText and trailingIcon are null, so only the hint is
        // shown.
        MWFieldItem(
            name = TextUIUtil.getTextWithMandatoryIndicator(stringResource(R.string.workspace_label)),
            hint = stringResource(R.string.mw_field_hint),
            supportingText = uiModel.selectedWorkspace?.name?.toText(),
            enabled = true,
            trailingIcon = uiModel.selectedWorkspace?.let {
                {
                    WorkspaceItem(
                        workspaceUiModel = it,
                        size = 24.dp
                    )
                }
            },
            onClick = onWorkspaceClick
        )

        // The group field is enabled by isWorkspaceSelected, while the agent field below uses
        // hasSelectedWorkspace. Its hint comes from a fixed resource, whereas the agent hint comes
        // from the model.
        MWFieldItem(
            name = AnnotatedString(getString2(uiModel.groupFieldLabel)),
            hint = stringResource(R.string.mw_field_none_hint),
            supportingText = uiModel.selectedGroup?.style,
            enabled = uiModel.isWorkspaceSelected,
            onClick = onGroupClick,
            modifier = Modifier.padding(top = Dimens.fieldSpacing())
        )

        MWFieldItem(
            name = AnnotatedString(getString2(uiModel.agentFieldLabel)),
            hint = getString2(uiModel.agentFieldHint),
            supportingText = uiModel.selectedAgent?.style,
            enabled = uiModel.hasSelectedWorkspace,
            onClick = onAgentClick,
            modifier = Modifier.padding(top = Dimens.fieldSpacing())
        )
    }
}

@Composable
fun PreviewMWContentData() {
    // The callbacks are empty, so taps in the preview do nothing.
    val sampleData = SampleDataProvider.uiModel()
    ThemeWrapper.Theme {
        Surface {
            MWContentData(
                uiModel = sampleData,
                onWorkspaceClick = { },
                onGroupClick = { },
                onAgentClick = { },
                onActionClick = { }
            )
        }
    }
}
