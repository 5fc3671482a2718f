/*
 * Draws one option row in which an icon is followed by its label, with both taken from the same
 * StringValue. The row is padded on every side with Dimens values and its children are centered
 * vertically.
 */
package app.profiledialog

import dimens.Dimens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.content.StringValue
import app.content.string

import theme.AppTheme

@Composable
fun ListOptionWithIcon(
    iconRes: Int,
    optionName: StringValue,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the padding, so any size or click handler it sets also
    // covers the padded area.
    Row(
        modifier = modifier.padding(
            start = Dimens.horizontalPadding,
            top = Dimens.verticalPadding,
            end = Dimens.horizontalPadding,
            bottom = Dimens.verticalPadding
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The theme tint replaces the drawable's own colors, and the content description reuses
        // the label text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = optionName.string,
            tint = AppTheme.colors.icon.primary
        )
        Spacer(modifier = Modifier.width(Dimens.spacing))
        // The text gets no extra width, so centering only affects labels that wrap onto more than
        // one line.
        Text(
            text = optionName.string,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }

}
