/*
 * Holds ready-made composable lambdas for the requested-item header as properties of a singleton.
 * Each lambda is created once when the object is first accessed. The last one nests the header
 * lambda inside a Surface.
 */
package solveVo

import theme.AppTheme
import dimens.Dimens
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import strings.StringRes2
import drawables.AppDrawables

/**
 * Only silences the unused warning; the properties are still initialized on first access to the
 * object.
 */
@Suppress("unused")
object RequestedItemHeaderComposables {
    val lambda1Composable: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(id = StringRes2.requestedItemHeaderTitle),
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppTheme.colors.text.subtitle,
                style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleFontSize),
            )
        }

    val lambda2Composable: @Composable () -> Unit = @Composable {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(AppDrawables.headerIcon),
            contentDescription = null,
            tint = AppTheme.colors.icon.tint
        )
    }

    val lambda3Composable: @Composable () -> Unit = @Composable {
        // The navigation click is a no-op, so tapping the icon does nothing.
        RequestedItemHeader(onNavigationIconClick = {})
    }

    val lambda4Composable: @Composable () -> Unit = @Composable {
        // Relies on lambda3Composable being declared earlier; the object's properties initialize
        // top to bottom, so it is already set when this lambda is built.
        Surface(content = lambda3Composable)
    }
}
