package factory2

import android.content.Context
import app.di.TaskItemConverter
import app.di6.RelativeTimeFormatter
import app.formfield.WorkspacePresentationUtil
import account.ModuleType2
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava
import todoadapter.TodoAdapter
import talnero.libraries.common.business.data.model.Portal

abstract class ScreenFactory {
    companion object {
        /**
         * Passes straight through to the ticket interactor.
         */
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
            // The second argument is fixed to false; everything else is forwarded as given.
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
            // Starts with an empty mutable list; the changes setting is passed before the tickets
            // setting.
            return TodoAdapter(
                mutableListOf(),
                settingsInteractor.getCustomizedListViewSetting(ModuleType2.CHANGES.type),
                settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type)
            )
        }
    }
}
