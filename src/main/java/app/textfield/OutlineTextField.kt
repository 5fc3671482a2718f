package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Composable function that displays the FSOutlineTextField
 *
 * @param value the input [TextFieldValue] to be shown in the textField
 * @param onValueChange the callback that is triggered when the input service updates the text.
 * @param modifier the [Modifier] to be applied to this textField
 * @param enabled controls the enabled state of this TextField. When `false`,
 * text cannot be entered, and will appear disabled to the user.
 * @param leadingIcon the optional leading icon to be displayed at the start of the textField container
 * @param trailingIcon the optional trailing icon to be displayed at the end of the textField container
 */
@Composable
fun FSOutlineTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (!singleLine) Int.MAX_VALUE else 1,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = FSTextFieldDefaults.fsOutlineTextFieldColors(enabled),
) {
    // Every parameter is passed through unchanged. maxLines defaults to 1 when singleLine is true
    // and to Int.MAX_VALUE otherwise. The colors default is built from enabled, so callers passing
    // their own colors must handle the disabled look themselves. The default interactionSource is
    // remembered, so it survives recomposition at the same call site.
    OutlinedTextField(
        leadingIcon = leadingIcon,
        colors = colors,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        value = value,
        keyboardOptions = keyboardOptions,
        enabled = enabled,
        onValueChange = onValueChange,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        modifier = modifier
    )
}
