/*
 * Bundles the coroutine scope, scaffold state and calendar content state used together for shift
 * events.
 */
package shift.calendar

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class ShiftEventContentState(
    val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    val calendarContentState: CalendarContentState
)
