/*
 * A composable that remembers a ShiftEventContentState, combining a remembered scope and scaffold
 * state with the calendar state for the selected date.
 */
package shift.calendar

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import java.time.LocalDate

@Composable
fun rememberShiftEventContentState(selectedDate: LocalDate): ShiftEventContentState {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val calendarContentState = rememberCalendarContentState(selectedDate)

    // Created once per composition. A later selectedDate does not replace it.
    return remember {
        ShiftEventContentState(
            scope,
            scaffoldState,
            calendarContentState
        )
    }
}
