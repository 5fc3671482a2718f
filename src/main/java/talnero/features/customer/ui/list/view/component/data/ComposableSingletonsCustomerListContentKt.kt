/*
 * Holds one composable lambda, built once as a singleton property, that draws an empty-state image
 * and message as an item of a lazy list. It takes a LazyItemScope receiver but ignores it, so it
 * fits wherever item content is expected. The message is looked up through LocalContext each time
 * it composes, and the item fills the list's width.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.error.EmptyStateUi
import resources.DrawableResources
import resources.StringIds

internal object ComposableSingletonsCustomerListContentKt {

    // Empty state shown as a list item.
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -746798333,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            EmptyStateUi(
                imagePainterResId = DrawableResources.emptyStateImage,
                emptyMessage = LocalContext.current.getString(StringIds.emptyStateTitle),
                modifier = Modifier.fillMaxWidth(),
            )
        },
    ) as @Composable LazyItemScope.() -> Unit
}
