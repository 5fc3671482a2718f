/*
 * Keeps three composable lambdas as object properties, so each is built once and reused rather
 * than recreated on recomposition: a down-arrow icon, the uppercased action label for a row-scoped
 * slot, and the delegate shift content driven by provided data.
 */
package evlerio.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import delegateshiftdata.EvleRioDataProvider
import app.content.StringValue
import app.content.getString2
import strings.DelegateShiftStrings
import java.util.Locale

// Shared composable lambdas used by the delegate shift content
object ComposableSingletons {
    val arrowDownIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowDown,
            contentDescription = "Down arrow",
        )
    }

    /**
     * Uppercasing with Locale.ROOT keeps the label's casing the same whatever the device locale
     * is.
     */
    val buttonText: @Composable RowScope.() -> Unit = {
        Text(getString2(StringValue.Resource(DelegateShiftStrings.actionLabel)).uppercase(Locale.ROOT))
    }

    // Content rendered with provided data and no-op callbacks
    val evleRioContent: @Composable () -> Unit = {
        EvleRioContentData(
            EvleRioDataProvider.provide(),
            {},
            {},
            {},
            {},
        )
    }
}
