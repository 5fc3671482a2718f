/*
 * Renders the shift delegation form from a translated state: a loader while loading, an empty
 * full-size box on error, and for data a scrollable column with the overridden shift, an agent
 * picker, start and end date-time fields and a submit button. Every user action leaves through the
 * callbacks; the composable keeps no state of its own beyond the scroll position.
 */
package shiftform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.TranslateState
import app.content.string
import app.content.toText
import app.shift.ui.DateBoundType
import app.shift.ui.EvleRioUiModel
import dimens.Dimens
import evlerio.ui2.DSFieldItem
import evlerio.ui2.renderDateFieldItem
import strings.DelegateShiftStrings
import theme.AppTheme
import ui.loading.FSFillSizeLoading

@Composable
internal fun renderEvleRioContent(
    state: TranslateState<EvleRioUiModel>,
    onAgentClicked: () -> Unit,
    onDateClicked: (DateBoundType) -> Unit,
    onTimeClicked: (DateBoundType) -> Unit,
    onSubmitClicked: () -> Unit,
    onTimeCleared: () -> Unit,
    modifier: Modifier = Modifier
) {
    // On Error, only an empty box filling the space is drawn, so the screen shows no message and
    // no retry there.
    when (state) {
        is TranslateState.Loading -> FSFillSizeLoading(modifier)
        is TranslateState.Error -> Box(modifier.fillMaxSize())
        is TranslateState.Data -> {
            val data = state.data
            // verticalScroll comes before padding, so the padding scrolls with the content;
            // spacedBy puts spacingLarge between the shift header, the agent field, both date
            // fields and the button.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.spacingLarge),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)
            ) {
                // The nested Column keeps label, shift name and duration together, with no spacing
                // between them from the outer arrangement.
                Column {
                    Text(
                        text = stringResource(DelegateShiftStrings.overriddenShiftLabel),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.text.label
                    )
                    Text(text = data.shiftName, color = AppTheme.colors.text.primary)
                    Text(
                        text = data.duration.string,
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.text.secondary
                    )
                }
                // The value is the selected agent's style text, null when no agent is picked, so
                // DSFieldItem then gets only the hint; the field is always enabled.
                DSFieldItem(
                    name = stringResource(DelegateShiftStrings.chooseAgentTitle),
                    hint = stringResource(DelegateShiftStrings.agentsTitle),
                    value = data.selectedAgent?.style,
                    enabled = true,
                    trailingIcon = { Icon(Icons.Outlined.KeyboardArrowDown, contentDescription = "Down arrow") },
                    onClick = onAgentClicked,
                    modifier = Modifier.fillMaxWidth()
                )
                // The start field reads fromDate and reports DateBoundType.FROM on both date and
                // time clicks; its helper text is the error message, null when there is none, and
                // errorHighlight marks it invalid.
                renderDateFieldItem(
                    label = stringResource(DelegateShiftStrings.shiftStartTime),
                    helperText = data.fromDate.errorMsg?.string,
                    isInvalid = data.fromDate.errorHighlight,
                    date = data.fromDate.displayDate,
                    time = data.fromDate.displayTime,
                    onDateClicked = { onDateClicked(DateBoundType.FROM) },
                    onTimeClicked = { onTimeClicked(DateBoundType.FROM) }
                )
                // Mirrors the start field for untilDate with DateBoundType.UNTIL; keep both in
                // step when changing one.
                renderDateFieldItem(
                    label = stringResource(DelegateShiftStrings.shiftEndTime),
                    helperText = data.untilDate.errorMsg?.string,
                    isInvalid = data.untilDate.errorHighlight,
                    date = data.untilDate.displayDate,
                    time = data.untilDate.displayTime,
                    onDateClicked = { onDateClicked(DateBoundType.UNTIL) },
                    onTimeClicked = { onTimeClicked(DateBoundType.UNTIL) }
                )
                // Sent as ShiftFormEvent.AgentCleared, which submits the delegation.
                Button(onClick = onSubmitClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(DelegateShiftStrings.actionLabel))
                }
            }
        }
    }
}
