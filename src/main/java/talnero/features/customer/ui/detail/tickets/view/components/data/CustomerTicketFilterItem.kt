/*
 * Adds one row to a lazy list that shows the selected ticket type as a text button. When
 * isShowMoreIcon is true, the row also shows a dropdown arrow, and tapping it opens the filter
 * sheet.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.Dimens
import resources.DrawableResources
import app.content.StringValue
import app.content.getString2 as getString
import theme.AppTheme
import theme.ThemeWrapper

/**
 * As a LazyListScope extension, this can only be called inside a lazy list's content block, and
 * each call adds exactly one item.
 */
fun LazyListScope.customerTicketFilterItem(selectedTicketType: StringValue, isShowMoreIcon: Boolean, openFilterBottomSheet: () -> Unit) {
    item {
        val verticalPadding = Dimens.buttonVerticalPadding
        val padding = PaddingValues(horizontal = Dimens.buttonHorizontalPadding, vertical = verticalPadding)
        TextButton(
            contentPadding = padding,
            // The filter sheet only opens when the dropdown arrow is shown
            onClick = { if (isShowMoreIcon) openFilterBottomSheet() },
        ) {
            Text(text = selectedTicketType.getString(), color = AppTheme.colorScheme.textColors.onBackground)
            if (isShowMoreIcon) {
                // The spacer sits inside the same check as the icon, so a row without the arrow
                // has no trailing gap after the text.
                Spacer(modifier = Modifier.size(Dimens.iconSpacing))
                Icon(painter = painterResource(DrawableResources.dropdownArrow), contentDescription = "Dropdown Arrow")
            }
        }
    }
}

@Composable
fun customerTicketFilterItemPreview() {
    ThemeWrapper {
        LazyColumn {
            // The empty lambda means a tap does nothing in the preview, even though the arrow is
            // shown.
            customerTicketFilterItem(selectedTicketType = StringValue.Text("All Requests"), isShowMoreIcon = true) {}
        }
    }
}
