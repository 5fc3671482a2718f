/*
 * Draws one selectable row for a tab option: an optional leading icon, then the option's label,
 * then a checkmark that appears only while the option is selected. The click handler is applied
 * before the padding, so the whole padded row forwards taps to onClick. Being selected only
 * changes the label colour and shows the checkmark.
 */
package selvolin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.TabItem
import app.content.getString2
import dimens.Dimens
import app.drawables.AppDrawables
import theme.AppTheme

@Composable
internal fun OptionItem(
    option: TabItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = Dimens.horizontalPadding(), vertical = Dimens.verticalPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When an option has no icon, the row begins directly with its label, so labels of options
        // with and without icons start at different positions.
        option.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Dimens.iconSpacing())
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }

        val textColor = if (isSelected) {
            AppTheme.colors.text.primary
        } else {
            AppTheme.colors.text.secondary
        }

        // A weight of 1f makes the label fill all width left over after the icons, which pushes
        // the checkmark to the row's right edge.
        Text(
            text = option.style.getString2(),
            modifier = Modifier.weight(1f),
            color = textColor,
            style = AppTheme.typography.body2
        )

        if (isSelected) {
            // Tint Unspecified keeps the drawable's own colours instead of tinting it with the
            // current content colour.
            Icon(
                painter = painterResource(AppDrawables.checkmark),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.iconSpacing())
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
