/*
 * Renders one settings property as a label above its value, choosing how to draw the value from
 * its variant. CustomerSettingsProperty resolves the title through getString, draws it in the
 * theme's label color, then hands the value to CustomerSettingsPropertyValue. That function shows
 * text values as resolved plain text and avatar values through the AvatarWithText component.
 */
package customer.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AvatarWithText as AvatarWithTextValue
import components.PlainText
import app.content.getString2 as getString
import theme.AppTheme
import talnero.usersettings.PropertyValue
import talnero.usersettings.UserSettingsProperty

@Composable
fun CustomerSettingsProperty(modifier: Modifier = Modifier, userSettingsProperty: UserSettingsProperty) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = getString(userSettingsProperty.title),
            color = AppTheme.colors().text().label(),
            style = AppTheme.typography().body2.copy(lineHeight = 27.sp)
        )
        // 6dp gap between label and value, then a 4dp gap below the value.
        Spacer(modifier = Modifier.size(6.dp))
        CustomerSettingsPropertyValue(userSettingsProperty.value)
        Spacer(modifier = Modifier.size(4.dp))
    }
}

@Composable
fun CustomerSettingsPropertyValue(userSettingValue: PropertyValue) {
    // Text values pass through getString like titles; avatar values go to the component unchanged.
    when (userSettingValue) {
        is PropertyValue.Text -> PlainText(getString(userSettingValue.value))
        is PropertyValue.AvatarWithText -> AvatarWithTextValue(userSettingValue)
    }
}
