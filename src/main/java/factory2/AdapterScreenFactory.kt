package factory2

import android.content.Context
import app.di.TaskItemConverter
import app.di6.RelativeTimeFormatter
import app.formfield.WorkspacePresentationUtil
import account.ModuleType2
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.ui.user.todo.adapter.UnassignedTicketListAdapter
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava
import todoadapter.TodoAdapter
import talnero.libraries.common.business.data.model.Portal

/**
 * Only the companion is used, so callers go through the class name.
 */
abstract class AdapterScreenFactory {
    companion object {
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal {
            return ticketInteractor.getDefaultPortalForTheUser()
        }

        fun createDateUi(
            context: Context,
            userInteractor: UserInteractor,
            commonDateUIUtils: RelativeTimeFormatter,
            formatDateUseCase: FormatDateUseCaseJava,
            workspacePresentationUtil: WorkspacePresentationUtil
        ): TaskItemConverter {
            // The second argument is always false here; the other arguments are forwarded in
            // order.
            return TaskItemConverter(
                context,
                false,
                userInteractor,
                commonDateUIUtils,
                formatDateUseCase,
                workspacePresentationUtil
            )
        }

        fun createCustomizedListState(settingsInteractor: SettingsInteractor): TodoAdapter {
            // The changes setting comes before the tickets setting, matching the constructor's
            // positions.
            return TodoAdapter(
                mutableListOf(),
                settingsInteractor.getCustomizedListViewSetting(ModuleType2.CHANGES.type),
                settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type)
            )
        }

        fun createUnassignedTicketAdapter(context: Context, settingsInteractor: SettingsInteractor) =
            UnassignedTicketListAdapter(
                context,
                mutableListOf(),
                settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type)
            )
    }
}
