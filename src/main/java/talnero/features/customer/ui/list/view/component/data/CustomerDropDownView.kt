/*
 * Draws one customer-list filter as a tappable row, with the filter's label on the left and a
 * drop-down icon on the right, inside a fixed-height, rounded, bordered and shadowed surface. The
 * row keeps no state and passes taps straight to the caller's onClick, and the preview shows it
 * inside the app theme.
 */
package talnero.features.customer.ui.list.view.component.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.content.getString2 as getString
import app.customer2.CustomerDefaults
import customer.list2.CustomerFilterUIModel
import drawables.DrawableResources

/**
 * The label is looked up from filter.style through getString, and a tap calls onClick with no
 * arguments, so whatever the tap opens is left to the caller.
 */
@Composable
fun CustomerFilterDropDownItem(
    filter: CustomerFilterUIModel,
    onClick: () -> Unit
) {
    // Modifiers apply from the outside in, so the outer padding sits outside both the tap area and
    // the border. RoundedCornerShape(20) is a percentage of the shorter side, so at 45.dp high the
    // corners are 9.dp. The shadow clips to that shape before the background paints, which keeps
    // the fill inside the corners. The text's weight(1f) takes all spare width and pushes the icon
    // to the end, and the icon uses CenterVertically in place of the row's Top alignment.
    Row(
        modifier = Modifier
            .padding(
                start = Dimens.standardSpacing(),
                top = Dimens.standardSpacing(),
                end = Dimens.standardSpacing(),
                bottom = Dimens.bottomSpacing()
            )
            .clickable { onClick() }
            .border(
                1.dp,
                AppTheme.colors().stroke().neutral().light(),
                shape = RoundedCornerShape(20)
            )
            .shadow(
                elevation = Dimens.elevation(), shape = RoundedCornerShape(20), clip = true, spotColor = AppTheme.colors().background().surface()
            )
            .background(color = AppTheme.colors().background().surface())
            .height(45.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Text(
                text = getString(filter.style),
                modifier = Modifier
                    .padding(
                        start = Dimens.standardSpacing(),
                        top = Dimens.standardSpacing(),
                        bottom = Dimens.standardSpacing()
                    )
                    .weight(1f),
                color = AppTheme.colors().text().regular(),
                fontSize = Dimens.textSize(),
                style = AppTheme.typography().subtitle2
            )
            Image(
                painter = painterResource(DrawableResources.dropDown),
                contentDescription = "Drop down",
                modifier = Modifier.then(
                    Modifier.height(Dimens.iconSize())
                        .width(Dimens.iconSize())
                ).padding(top = Dimens.standardSpacing(), bottom = Dimens.standardSpacing())
                    .align(alignment = Alignment.CenterVertically)
            )
        }
    )
}

@Preview
@Composable
fun PreviewCustomerFilterDropDown() {
    // The filter comes from CustomerDefaults, so the preview needs no data from a caller, and its
    // onClick does nothing.
    val filter = CustomerDefaults.instance.defaultRequester()
    ThemeWrapper.Theme {
        Surface(content = {
            CustomerFilterDropDownItem(
                filter = filter,
                onClick = {},
            )
        })
    }
}
