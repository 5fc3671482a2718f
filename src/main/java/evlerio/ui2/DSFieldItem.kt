/*
 * Shows a labelled, read-only outlined text field that acts as a button. The label is drawn above
 * the field, and the field shows the resolved string of value. A remembered interaction source is
 * shared with the field and watched in a coroutine, which sends each released press to the latest
 * onClick.
 */
package evlerio.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.getString2
import dimens.Dimens
import app.textfield.FSOutlineTextField
import theme.AppTheme

@Composable
fun DSFieldItem(
    name: String,
    hint: String,
    value: StringValue?,
    enabled: Boolean,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body2
        )
        // Remembered so that one instance lives across recompositions; the LaunchedEffect is keyed
        // on it, so its collector is not restarted on every recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // The collector runs as long as the effect does, so it reads onClick through this state to
        // call the newest lambda rather than the one captured at launch.
        val currentOnClick = rememberUpdatedState(onClick)
        // The field is read-only; a released press on it acts as a click.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect(
                PressReleaseCollector(onClick = { currentOnClick.value() })
            )
        }
        // Edits are dropped by the empty onValueChange, so the text changes only when the caller
        // passes a new value; a null value gives an empty string.
        FSOutlineTextField(
            value = TextFieldValue(value?.getString2().orEmpty()),
            onValueChange = {  },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.smallTwo)
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.outline.base.primary,
                    shape = RoundedCornerShape(Dimens.smallTwo)
                ),
            enabled = enabled,
            readOnly = true,
            placeholder = {
                Text(text = hint)
            },
            trailingIcon = trailingIcon,
            interactionSource = interactionSource
        )
    }
}
