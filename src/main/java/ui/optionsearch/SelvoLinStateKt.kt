package ui.optionsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.content.TabItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSelvoLinWithSearchState(
    context: android.content.Context,
    scope: CoroutineScope,
    allOptions: List<TabItem>
): SelvoLinSearchState {
    // Any key change builds a new state, launching another collector in scope.
    return remember(context, scope, allOptions){
        SelvoLinSearchState(context, scope, allOptions)
    }
}
