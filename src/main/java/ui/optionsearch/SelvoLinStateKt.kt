package ui.optionsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.content.TabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

@Composable
fun rememberSelvoLinWithSearchState(
    context: android.content.Context,
    scope: CoroutineScope,
    allOptions: List<TabItem>
): SelvoLinSearchState {
    // Any key change builds a new state in its own child scope; the previous one is cancelled.
    val stateScope = remember(context, scope, allOptions){
        CoroutineScope(scope.coroutineContext + Job(scope.coroutineContext[Job]))
    }
    DisposableEffect(stateScope){
        onDispose { stateScope.cancel() }
    }
    return remember(context, stateScope, allOptions){
        SelvoLinSearchState(context, stateScope, allOptions)
    }
}
