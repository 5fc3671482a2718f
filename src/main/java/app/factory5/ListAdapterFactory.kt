/*
 * Builds the ticket list adapter for the tickets module. It starts with an empty mutable list and
 * the customized list-view setting that the settings interactor returns for the tickets module
 * type.
 */
package app.factory5

import android.content.Context

import app.ticket.adapter.TicketListAdapter

import account.ModuleType2

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor

import talnero.libraries.common.business.data.model.Portal

abstract class ListAdapterFactory {
    companion object {
        fun getAgentPortal(): Portal {
            // Always the fixed agent portal; no user or settings lookup is involved.
            return Portal.AGENT_PORTAL;
        }
        fun createListAdapter(context : Context,settingsInteractor: SettingsInteractor ):TicketListAdapter
        {
            return  TicketListAdapter(context,
                    ArrayList<Any?>(),
                    settingsInteractor.getCustomizedListViewSetting(
                            ModuleType2.TICKETS.type
                    )
            )
        }
    }
}
