/*
 * Lays out a property value as one vertically centred row: a 24 dp avatar, a gap of the standard
 * item spacing, then the value's text in the themed body colour and subtitle2 style, cut to two
 * lines with an ellipsis.
 */
package components

import theme.AppTheme
import dimens.Dimens
import app.avatar.userAvatarItem
import app.content.getString2 as getString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import talnero.usersettings.PropertyValue

@Composable
fun AvatarWithText(value: PropertyValue.AvatarWithText) {
	Row(
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The avatar's name and the label both come from value.value.getString(), so they always
		// show the same text.
		userAvatarItem(
			name = value.value.getString(),
			url = value.url,
			size = 24.dp
		)

		Spacer(modifier = Modifier.size(Dimens.itemSpacing()))

		Text(
			text = value.value.getString(),
			color = AppTheme.colors().text().body(),
			style = AppTheme.typography().subtitle2,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2
		)
	}
}
