/*
 * Assembles a hard-coded EvleRioUiModel from fixed strings, options from TestOptionFactory and the
 * current time. Each call builds new objects and reads the clock again, so two results can differ
 * in their ZonedDateTime values.
 */
package shift

import app.content.toText
import app.shift.ui.EvleRioUiModel
import java.time.ZonedDateTime
import testdata.TestOptionFactory

object ShiftProvider {
    fun buildSampleShift(): EvleRioUiModel {
        val totalHours = "5 hrs".toText()
        val agentList = TestOptionFactory.createOptions()
        val delegateToId = TestOptionFactory.createOption()
        // The zoned time is the current instant and is not derived from the date and time strings
        // passed alongside it.
        val untilTime = ZonedDateTime.now()
        val selectedUntilTime = "4:00 PM"
        // Built from untilTime and selectedUntilTime, and passed below as selectedFromTime.
        val selectedSince = EvleRioUiModel.DateSelector(
            date = "13 May 2024",
            time = selectedUntilTime,
            zonedDateTime = untilTime,
            false,
            null
        )
        val fromTime = ZonedDateTime.now()
        val selectedFromTime = "9:00 PM"
        // Built from fromTime and selectedFromTime, and passed below as selectedUntil.
        val selectedUntil = EvleRioUiModel.DateSelector(
            date = "18 May 2024",
            time = selectedFromTime,
            zonedDateTime = fromTime,
            false,
            null
        )
        val shiftModel = EvleRioUiModel(
            shiftName = "Shift Name",
            totalHours = totalHours,
            agentList = agentList,
            delegateToId = delegateToId,
            selectedFromTime = selectedSince,
            selectedUntil = selectedUntil
        )
        return shiftModel
    }
}
