/*
 * Builds the ticket merge adapter. It wires in the caller's event bus and the customized list-view
 * setting that the settings interactor returns for the tickets module type.
 */
package app.factory5

import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeAdapter

import account.ModuleType2

import org.greenrobot.eventbus.EventBus

abstract class TicketMergeAdapterFactory {
    companion object {
        fun createTicketMergeAdapter(eventBus: EventBus, settingsInteractor: SettingsInteractor):TicketMergeAdapter
        {
            // The settings lookup runs once per call, before construction. The adapter therefore
            // keeps that setting rather than reading it later.
            val customizedListViewSetting: GenericListItemFieldCustomizationSetting =
                    settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type)
            return TicketMergeAdapter(
                    ArrayList<Any>(),
                    "",
                    false,
                    eventBus,
                            customizedListViewSetting
                    )

        }
    }
}
