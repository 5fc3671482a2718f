package approval.ui.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.FSButton
import dimens.Dimens
import theme.AppTheme

/**
 * A composable that shows a row with a reject button and an approve button
 *
 * @param modifier a [Modifier] instance
 * @param onApproveClicked what to do when the approve button is clicked
 * @param onRejectClicked what to do when the reject button is clicked
 */
@Composable
fun ApprovalButtonsFooter(
    modifier: Modifier,
    onApproveClicked: () -> Unit,
    onRejectClicked: () -> Unit,
) {
    // Both buttons use weight(1f), so after the small gap they split the row width equally. Reject
    // is declared first, so it sits on the start side. It gets the surface background, an outline
    // border and primary text color to look secondary. Approve keeps the default button colors.
    // Height, corner radius and elevation are the same on both so they line up.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall(), Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // reject button
        FSButton(
            onClick = onRejectClicked,
            modifier = Modifier
                .weight(1f)
                .height(Dimens.buttonHeight()),
            shape = RoundedCornerShape(Dimens.spacingSmall()),
            content = ApprovalButtonsFooterSingletons.rejectButtonLambda,
            colors = ButtonDefaults.buttonColors(
                AppTheme.colors().background().surface(),
                contentColor = AppTheme.colors().text().button().primary()
            ),
            border = BorderStroke(1.dp, AppTheme.colors().border().button().outline()),
            elevation = ButtonDefaults.elevation(
                Dimens.buttonElevation()
            ),
        )

        // approve button
        FSButton(
            onClick = onApproveClicked,
            modifier = Modifier
                .weight(1f)
                .height(Dimens.buttonHeight()),
            shape = RoundedCornerShape(Dimens.spacingSmall()),
            content = ApprovalButtonsFooterSingletons.acceptButtonLambda,
            elevation = ButtonDefaults.elevation(
                Dimens.buttonElevation()
            ),
        )
    }
}
