/*
 * Draws the top row of a customer list item: the avatar on the left, the title filling the
 * remaining width and, only in multi-select mode, a selection marker at the end.
 * CustomerItemHeader lays these out, and MultiSelectIndicator chooses the marker's look from
 * isSelected. Three previews show the plain, selected and unselected states inside ThemeWrapper.
 */
package talnero.features.customer.ui.list.view.component.data

import app.customer2.CustomerDefaults
import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.avatar.userAvatarItem
import customer.list2.CustomerUIModel
import drawables.AppDrawables

@Composable
internal fun CustomerItemHeader(
    customer: CustomerUIModel,
    isMultiSelect: Boolean,
    isSelected: Boolean
) {
    // Padding is applied at start, top and end only, so the header adds no space along its bottom
    // edge.
    Row(
        modifier = Modifier
            .padding(start = Dimens.itemPadding(), top = Dimens.itemPadding(), end = Dimens.itemPadding())
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The avatar is built from the customer's name and avatarUrl at a fixed 48.dp size.
            userAvatarItem(
                customer.name, customer.avatarUrl, size = 48.dp
            )
        }
        Spacer(modifier = Modifier.width(Dimens.itemSpacing()))
        // The 1f weight lets the title take all leftover width, which pushes the marker to the
        // row's end edge instead of right after the title text.
        CustomerItemTitle(customer, Modifier.weight(1f))

        // When isMultiSelect is false, isSelected has no effect at all.
        if (isMultiSelect) {
            // Top alignment overrides the row's vertical centring for the marker alone.
            MultiSelectIndicator(isSelected, Modifier.align(Alignment.Top))
        }
    }
}

// Selected: filled icon; unselected: empty circular outline.
@Composable
private fun MultiSelectIndicator(isSelected: Boolean, modifier: Modifier) {
    if (isSelected) {
        // The null contentDescription gives the marker no accessibility label, and
        // Color.Unspecified keeps the drawable's own colours untinted.
        Icon(
            painter = painterResource(id = AppDrawables.selectedIndicator),
            modifier = modifier,
            contentDescription = null,
            tint = Color.Unspecified
        )
    } else {
        // The outline circle has an explicit 24.dp size and a 1.dp border in the theme's neutral
        // border colour.
        Box(
            modifier = modifier
                .size(24.dp)
                .border(
                    1.dp,
                    AppTheme.colors.border.neutral.color,
                    shape = CircleShape,
                )
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCustomerItemHeader() {
    ThemeWrapper {
        // This preview builds the model by hand, while the multi-select previews use
        // CustomerDefaults.
        val fakeCustomer = CustomerUIModel(
            id = 12345,
            name = "John Doe",
            email = "john.doe@example.com",
            jobTitle = "Software Engineer",
            mobilePhoneNumber = "+91-9876543210",
            avatarUrl = "https://example.com/profile.jpg",
        )

        CustomerItemHeader(fakeCustomer, false, false)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomerItemHeaderMultiSelectSelected() {
    ThemeWrapper {
        CustomerItemHeader(
            customer = CustomerDefaults.instance.createCustomer(1L),
            isMultiSelect = true,
            isSelected = true
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomerItemHeaderMultiSelectUnSelected() {
    ThemeWrapper {
        CustomerItemHeader(
            customer = CustomerDefaults.instance.createCustomer(1L),
            isMultiSelect = true,
            isSelected = false
        )
    }
}
