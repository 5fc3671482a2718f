/*
 * Draws a label above a read-only outlined text field that works like a button: tapping the field
 * calls onClick instead of editing text. The field shows supportingText as its value and hint as
 * the placeholder. Taps are detected by watching the field's own interaction source for completed
 * presses. A preview composable wraps the item in the app theme, with a mandatory-indicator label
 * and a chevron icon, for each enabled value its parameter provider supplies.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.textfield.FSOutlineTextField
import app.content.StringValue
import app.content.getString2 as getString
import text.util.TextUIUtil
import com.talnero.helpdesk.R
import theme.ThemeWrapper
import theme.AppTheme
import dimens.Dimens

@Composable
@Suppress("LongParameterList")
fun MWFieldItem(
    name: AnnotatedString,
    hint: String,
    supportingText: StringValue?,
    enabled: Boolean,
    trailingIcon: (@Composable (() -> Unit))? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = name,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textColors.primary
        )
        // Remembered so the field and the collector below share one interaction stream across
        // recompositions, and the effect keyed on it is not restarted each time.
        val interactionSource = remember { MutableInteractionSource() }
        // The collector runs for as long as the effect lives, so it reads onClick through this
        // state to call the latest lambda without restarting the collection when the caller passes
        // a new one.
        val currentOnClick = rememberUpdatedState(onClick)

        // The field is read-only, so a completed press is forwarded as a click
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect {
                // Only a release counts as a click; Press and Cancel interactions are ignored, so
                // a press that is cancelled never calls onClick.
                if (it is PressInteraction.Release) {
                    currentOnClick.value.invoke()
                }
            }
        }
        // The value is rebuilt from supportingText on each composition; a null supportingText
        // gives an empty value, which lets the hint placeholder show. The no-op change handler is
        // remembered so the same lambda instance is passed each time.
        FSOutlineTextField(
            value = TextFieldValue(supportingText?.getString() ?: ""),
            onValueChange = remember {
                {
                    //no-op
                }
            },
            enabled = enabled,
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.padding),
            placeholder = {
                Text(text = hint)
            },
            trailingIcon = trailingIcon,
            leadingIcon = {},
            interactionSource = interactionSource
        )
    }

}

@Composable
fun PreviewMWFieldItem(@PreviewParameter(MWFieldItemPreviewParameterProvider::class) enabled: Boolean) {
    ThemeWrapper {
        Surface() {
            // Passing null supportingText leaves the field empty, so the preview shows the hint
            // placeholder, and the empty onClick does nothing when tapped.
            MWFieldItem(
                name = TextUIUtil.getTextWithMandatoryIndicator(stringResource(R.string.field_name)),
                hint = stringResource(R.string.field_hint),
                supportingText = null,
                enabled = enabled,
                trailingIcon = {
                    Icon(
                        painterResource(id = R.drawable.chevron_down),
                        contentDescription = "",
                        tint = AppTheme.colors.textColors.primary
                    )
                },
                onClick = {

                }
            )
        }
    }
}
