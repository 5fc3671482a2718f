/*
 * Lays out user settings properties in a column, two per row, each taking half the row width, with
 * row spacing between rows but none after the last; an empty list renders an empty column.
 */
package customer.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.Dimens
import talnero.usersettings.UserSettingsProperty

@Composable
fun CustomerSettingsProperties(properties: List<UserSettingsProperty>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Two properties per row
        for (i in 0 until properties.size step 2) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // getOrNull covers an odd count: with 5 properties, rows start at 0, 2 and 4, and
                // the last row holds one item at half width.
                properties.getOrNull(i)
                    ?.let { CustomerSettingsProperty(modifier = Modifier.weight(0.5f), userSettingsProperty = it) }
                properties.getOrNull(i + 1)
                    ?.let { CustomerSettingsProperty(modifier = Modifier.weight(0.5f), userSettingsProperty = it) }
            }
            // Spacer only when another row follows: with 4 items, i=0 adds one and i=2 does not.
            if (i + 2 < properties.size) {
                Spacer(modifier = Modifier.size(Dimens.rowSpacing()))
            }
        }

    }
}
