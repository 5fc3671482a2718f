/*
 * Draws a captioned, read-only field that shows a value and a down arrow, and treats taps on it
 * like a button. The text field's interaction source is watched by a coroutine, and each finished
 * press calls the newest onClick.
 */
package oncall2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.content.StringValue
import app.content.getString2
import app.textfield.FSOutlineTextField
import theme.AppTheme
import dimens.Dimens

@Composable
fun LorveLorFieldItem(
    modifier: Modifier = Modifier,
    name: String,
    hint: String,
    initialText: StringValue?,
    enabled: Boolean,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = AppTheme.colors.text.value,
            style = AppTheme.typography.body2
        )
        // With the field's own top padding below, the gap between caption and field is two
        // Dimens.spacing() steps.
        Spacer(Modifier.height(Dimens.spacing()))
        // Remembered so the same source survives recomposition, which keeps the effect keyed on it
        // from restarting.
        val intSource = remember { MutableInteractionSource() }
        // Lets the long-running collector always call the latest onClick without restarting when
        // the caller passes a new lambda.
        val currentOnClick = rememberUpdatedState(onClick)
        // The read-only field forwards taps to onClick
        LaunchedEffect(intSource) {
            intSource.interactions.collect {
                // Only Release counts, so a tap fires once, and a cancelled press (finger dragged
                // off) fires nothing.
                if (it is PressInteraction.Release) {
                    currentOnClick.value()
                }
            }
        }
        // Built fresh from initialText on each recomposition while input is ignored, so the shown
        // text changes only when the caller passes a new value; null shows empty text.
        FSOutlineTextField(
            value = TextFieldValue(
                text = initialText?.getString2() ?: "",
            ),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacing()),
            enabled = enabled,
            readOnly = true,
            isError = false,
            placeholder = { Text(text = hint) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            },
            leadingIcon = leadingIcon,
            interactionSource = intSource,
        )
    }
}
