/*
 * Both lambdas ignore the CalendarItem and only invoke the composable passed in. Their
 * LazyItemScope and ColumnScope receivers go unused, and are there only to match parameters typed
 * with those receivers.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import calendar.CalendarItem

// Default slot lambdas that only render the composable they are given.
object ComposableLambdas {
    /**
     * Emits the container unchanged inside a lazy list item.
     */
    val LazyItemLambda: @Composable LazyItemScope.(CalendarItem, @Composable () -> Unit) -> Unit =
        { _, container ->
            container.invoke()
        }
    /**
     * Emits the content unchanged inside a column.
     */
    val ColumnContentLambda: @Composable ColumnScope.(CalendarItem, @Composable () -> Unit) -> Unit =
        { _, content ->
            content.invoke()
        }
}
