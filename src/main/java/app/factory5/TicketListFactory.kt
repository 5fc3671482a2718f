/*
 * Holds an optional portal and a list-item listener. It uses them to build the customized ticket
 * list adapter, to resolve which portal applies, and to hand a list presenter back as its view
 * interface. Only the portal lookup reads optionalPortal.
 */
package app.factory5

import android.content.Context

import app.ticket.adapter.CustomizedTicketListAdapter
import app.ticket.presenter.TicketListPresenter
import app.ui.TicketListView

import account.ModuleType2

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor

import talnero.libraries.common.business.data.model.Portal

class TicketListFactory(private val optionalPortal : Portal?,private val listener: CustomizedTicketListAdapter.TicketListItemListener) {

    fun createModuleListAdapter(context: Context, settingsInteractor: SettingsInteractor, moduleType: ModuleType2, supportedPortal: Portal): CustomizedTicketListAdapter {
        // The adapter starts empty and gets the listener held here. Its portal is the
        // supportedPortal argument, not optionalPortal.
        return CustomizedTicketListAdapter(context, supportedPortal,moduleType, ArrayList(), listener,settingsInteractor)

    }
    /**
     * The constructor value wins; the interactor's default portal is read only when it is null.
     */
    fun getPortal(ticketInteractor: TicketInteractor)= optionalPortal ?: ticketInteractor.defaultPortalForTheUser
    fun asListPresenter(ticketListPresenterImpl: TicketListPresenter): TicketListView {
        return ticketListPresenterImpl
    }
}
