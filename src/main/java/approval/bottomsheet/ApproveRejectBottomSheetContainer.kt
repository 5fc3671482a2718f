/*
 * Builds the body of a modal bottom sheet used to approve or reject an approval item.
 * ApproveRejectBottomSheetContainer places everything inside BottomSheetContent, bound to the
 * caller's sheet state, and stacks a header, a spacer, a faded shadow strip and the
 * comment-and-submit body in a column. The comment is hoisted: the caller holds it, receives edits
 * through onCommentChanged and gets the final text through onSubmitClick, so this code keeps no
 * state of its own.
 */
package approval.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bottomsheet2.BottomSheetContent
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import theme.AppTheme
import dimens.Dimens
import strings.StringRes

/**
 * The comment value and both callbacks are handed unchanged to the body composable, and
 * onCloseCLick goes to the header's close button.
 */
@Composable
fun ApproveRejectBottomSheetContainer(
    action: UpdateApprovalStatus,
    comment: String,
    onCommentChanged: (comment: String) -> Unit,
    onSubmitClick: (comment: String) -> Unit,
    onCloseCLick: () -> Unit,
    modelBottomSheetState: ModalBottomSheetState
) {
    BottomSheetContent(
        modelBottomSheetState = modelBottomSheetState
    ) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Header(action = action, onCloseClick = onCloseCLick)

            Spacer(modifier = Modifier.size(Dimens.smallSpacing()))
            // Overrides the defaults of 0.10 alpha and 8 dp, giving a fainter but taller strip
            // under the header.
            BottomShadow(shadowAlpha = 0.05f, shadowHeight = 16.dp)

            ApproveRejectBottomSheetContainerContent(
                comment = comment,
                action = action,
                onCommentChanged = onCommentChanged,
                onClickedSubmit = onSubmitClick
            )
        }
    }
}

@Composable
private fun BottomShadow(shadowAlpha: Float = 0.10f, shadowHeight: Dp = 8.dp) {
    // The gradient runs top to bottom across shadowHeight, so with 0.05f and 16 dp the top edge is
    // the shadow colour at 5% opacity and it fades to fully transparent 16 dp below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(shadowHeight)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        AppTheme.colors.surface.shadow.color.copy(alpha = shadowAlpha),
                        Color.Transparent // To create a fade-out effect
                    )
                )
            )
    )
}

@Composable
private fun Header(action: UpdateApprovalStatus, onCloseClick: () -> Unit) {
    // The Box overlays the close button and the title, so the title is centred across the full
    // sheet width rather than in the space left beside the button.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        TextButton(
            onClick = onCloseClick,

            elevation = ButtonDefaults.elevation(
                defaultElevation = Dimens.buttonElevation(),
                pressedElevation = Dimens.buttonElevation(),
                disabledElevation = Dimens.buttonElevation(),
                hoveredElevation = Dimens.buttonElevation(),
                focusedElevation = Dimens.buttonElevation()
            ),
            contentPadding = PaddingValues(Dimens.horizontalPadding(), Dimens.smallSpacing())
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        // Used as an expression with no else branch, so this compiles only while these branches
        // cover every UpdateApprovalStatus value, and adding a status needs a new title here.
        val text = when (action) {
            UpdateApprovalStatus.APPROVED -> {
                stringResource(StringRes.approveTitle)
            }
            UpdateApprovalStatus.REJECTED -> {
                stringResource(StringRes.rejectTitle)
            }
        }

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = AppTheme.colors.text.title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle2.copy(fontSize =  Dimens.titleFontSize(), fontWeight = FontWeight.Medium)
        )
    }
}
