/*
 * Renders the body of an approve or reject bottom sheet: a label, a comment field and a submit
 * button. The caller owns the comment text. The field shows the comment parameter and reports
 * edits through onCommentChanged, so the caller must pass the new value back in for typing to
 * appear. The label marks the comment as required when rejecting. The button stays disabled until
 * the status allows it, and when pressed it passes the current comment to onClickedSubmit.
 */
package approval.bottomsheet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import kotlinx.coroutines.android.awaitFrame
import strings.StringRes2
import dimens.Dimens
import theme.AppTheme

/**
 * Holds no state of its own and places the label above the input section inside one padded,
 * full-width column.
 */
@Composable
fun ApproveRejectBottomSheetContainerContent(
    comment: String,
    action: UpdateApprovalStatus,
    onCommentChanged: (String) -> Unit,
    onClickedSubmit: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.contentPadding,
                top = Dimens.contentTopPadding,
                end = Dimens.contentPadding,
                bottom = Dimens.contentPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Line1(action)
        Line2(comment, action, onCommentChanged, onClickedSubmit)
    }
}

@Composable
private fun Line1(status: UpdateApprovalStatus) {
    Text(
        text = buildAnnotatedString {
            append(stringResource(id = StringRes2.comment))
            // A comment is required when rejecting
            if (status == UpdateApprovalStatus.REJECTED) {
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.content.markers.required
                    )
                ) {
                    // Only the asterisk gets the required-marker color; the rest of the label uses
                    // the color passed to Text.
                    append(" *")
                }
            }
        },
        color = AppTheme.colors.content.label,
        style = AppTheme.typography.body1
    )
    // The gap under the label is part of Line1, so it is emitted only together with the label.
    Spacer(modifier = Modifier.size(Dimens.labelSpacing))
}

@Composable
private fun Line2(
    comment: String,
    status: UpdateApprovalStatus,
    onCommentChanged: (String) -> Unit,
    onClickedSubmit: (String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the LaunchedEffect keyed on it
    // runs once when the field enters composition, not on every keystroke.
    val requestForFocus = remember { FocusRequester() }

    // Transparent indicator colors hide the field's built-in outline, which leaves the 1dp border
    // modifier as the visible frame; the height is fixed at 88dp whatever the text length.
    OutlinedTextField(
        value = comment,
        onValueChange = onCommentChanged,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                AppTheme.colors.outline.field.border,
                RoundedCornerShape(6.dp)
            )
            .height(88.dp)
            .focusRequester(requestForFocus),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.content.inputText,
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )

    // Request focus for the comment field after the next frame
    LaunchedEffect(requestForFocus) {
        // Waiting one frame lets the focusRequester modifier attach to the laid-out field before
        // focus is requested.
        awaitFrame()
        requestForFocus.requestFocus()
    }

    Spacer(modifier = Modifier.size(Dimens.contentPadding))

    // For example, REJECTED with "  " gives false, REJECTED with "ok" gives true, and APPROVED
    // with "" gives true; any other status needs non-blank text.
    val enableSubmitButton = status == UpdateApprovalStatus.APPROVED || comment.isNotBlank()
    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            onClickedSubmit.invoke(comment)
        },
        enabled = enableSubmitButton,
        contentPadding = PaddingValues(
            horizontal = Dimens.buttonHorizontalPadding,
            vertical = Dimens.buttonVerticalPadding
        ),
        content = ComposableSingletons.buttonTextLambda
    )
}
