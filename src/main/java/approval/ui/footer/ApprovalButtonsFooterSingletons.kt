/*
 * Keeps the footer's button contents and preview wrappers as object-level values, so each lambda
 * is created once and the same instance is passed on every recomposition. The reject and accept
 * contents draw an icon, a small spacer and an uppercased label inside the button's RowScope. The
 * preview values place the footer, with no-op callbacks, inside a Surface.
 */
package approval.ui.footer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimens.Dimens
import resources.IconResources
import strings.StringRes2
import theme.AppTheme

object ApprovalButtonsFooterSingletons {

    /**
     * The icon sets no tint, so it follows the content color the reject button sets.
     */
    val rejectButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(IconResources.reject),
            contentDescription = "Reject"
        )
        Spacer(modifier = Modifier.size(Dimens.spacingSmall()))
        Text(
            stringResource(
                StringRes2.reject
            ).uppercase()
        )
    }


    /**
     * Tinted with the theme's approve icon color rather than the button's content color.
     */
    val acceptButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(IconResources.approve),
            contentDescription = "Accept",
            tint = AppTheme.colors().icon().approve()
        )
        Spacer(modifier = Modifier.size(Dimens.spacingSmall()))
        Text(
            stringResource(
                StringRes2.approve
            ).uppercase()
        )
    }


    val footerPreviewLambda: @Composable () -> Unit = {
        ApprovalButtonsFooter(
            modifier = Modifier,
            onApproveClicked = {},
            onRejectClicked = {}
        )
    }

    /**
     * The Surface gives the previewed footer a background and content color.
     */
    val surfacePreviewLambda: @Composable () -> Unit = {
        Surface(
            content = footerPreviewLambda
        )
    }
}
