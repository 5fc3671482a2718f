/*
 * Turns one TimeEntry into the view model for a list row. The agent becomes a UserItem. The
 * execution date is formatted through FormatDateUseCase, and time spent and billable state are
 * wrapped in localized strings from the Context. The row's menu options come from
 * createMenuOptions and depend on whether the entry's timer is running.
 */
package app.di.user

import account.Option
import android.content.Context
import com.talnero.helpdesk.R
import app.args.UserItem
import app.timeentry.TimeEntryItemViewModel
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.timeentry.data.model.TimeEntry
import kotlinx.coroutines.CoroutineDispatcher

class TimeEntryItemMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
    private val context: Context
) : DispatchedMapper<TimeEntryItemMapper.Param, TimeEntryItemViewModel>(dispatcher) {
    data class Param(val timeEntryV2: TimeEntry)

    /**
     * A running timer yields two options, stop and delete. Otherwise there are three: start, edit
     * and delete. Delete is always last.
     */
    private fun createMenuOptions(timerRunning: Boolean): List<Option> = buildList {
        if (timerRunning) {
            add(Option(context.getString(R.string.time_entries_menu_stop_timer), "TIME_ENTRY_OPTION_ID_STOP_TIMER", R.drawable.ic_stop_timer))
        } else {
            add(Option(context.getString(R.string.time_entries_menu_start_timer), "TIME_ENTRY_OPTION_ID_START_TIMER", R.drawable.ic_stopwatch))
            add(Option(context.getString(R.string.time_entries_menu_edit), "TIME_ENTRY_OPTION_ID_EDIT", R.drawable.ic_pen))
        }
        add(Option(context.getString(R.string.action_delete), "TIME_ENTRY_OPTION_ID_DELETE", R.drawable.ic_outline_delete))
    }

    override suspend fun map(input: Param): TimeEntryItemViewModel = with(input.timeEntryV2) {
        // The agent's id is converted to a string, and the second UserItem argument is left empty.
        val user = this.agent.run {
            UserItem(
                this.name,
                "",
                this.id.toString(),
                this.avatarUrl
            )
        }
        // Without executedAt the date stays null and an empty string is passed as the format argument below.
        val date = this.executedAt?.let { zonedDateTime ->
            formatDateUseCase.invoke(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(zonedDateTime), FSFormat.EEE_dd_MMM))
        }
        // The billable state is passed twice, once as a localized label and once as the raw flag.
        TimeEntryItemViewModel(
            this.id.toString(),
            user,
            context.getString(R.string.time_entries_executed_at, date ?: ""),
            context.getString(R.string.time_entries_time_spent, this.timeSpent),
            if (this.billable) context.getString(R.string.time_entries_billable) else context.getString(R.string.time_entries_non_billable),
            this.billable,
            this.note,
            this.timerRunning,
            createMenuOptions(this.timerRunning),
        )
    }
}
