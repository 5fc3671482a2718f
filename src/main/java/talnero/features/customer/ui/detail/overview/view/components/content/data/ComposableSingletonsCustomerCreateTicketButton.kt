/*
 * Holds composable lambdas as shared single instances: lambda3 places lambda2 on a Surface, and
 * lambda2 shows CustomerCreateTicketButton. lambda1 needs a RowScope receiver, so it can only run
 * inside a Row-like parent that supplies one.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.foundation.layout.Column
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
import resources.DrawableResources
import resources.StringIds
import theme.AppTheme

internal object ComposableSingletonsCustomerCreateTicketButton {

    // Button content: icon, spacing and label.
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(DrawableResources.createTicketIcon),
            "Create Ticket Icon"
        )
        Spacer(
            Modifier.size(Dimens.iconTextSpacing())
        )
        Text(
            stringResource(StringIds.createTicketLabel),
            style = AppTheme.typography.subtitle2
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Column {
            // The button gets an empty lambda as its only argument, so whatever it calls back does
            // nothing here.
            CustomerCreateTicketButton({})
        }
    }

    /**
     * Surface provides the background and content colour for the button column.
     */
    internal val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
