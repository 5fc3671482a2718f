/*
 * Chooses the ticket search presenter for the current user and builds the ticket list adapter,
 * with a pass-through for the default portal. All three are stateless companion functions, so they
 * can be called in any order. The presenter choice depends only on whether the user is an agent.
 * Both presenters receive the same first five arguments in the same order.
 */
package app.factory5

import account.ModuleType2
import android.content.Context
import app.analytics2.AnalyticsTracker
import app.ticket.adapter.TicketListAdapter
import app.ticket.mapper.TicketListItemConverter
import app.ticket.presenter.AgentTicketSearchPresenter
import app.ticket.presenter.RequesterTicketSearchPresenter
import app.ui.SettingsView
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.ticket.mapper.SupportSearchTicketV1Mapper
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase
import talnero.libraries.common.business.data.model.Portal

abstract class TicketSearchFactory {
    companion object {
        /**
         * Callers must supply every argument even for agents, because the choice is made inside
         * the function.
         */
        fun create(
            userInteractor: UserInteractor,
            ticketInteractor: TicketInteractor,
            analytics: AnalyticsTracker,
            fsTicketListConverter: TicketListItemConverter,
            isComingFromTicketListWithSearch: Boolean,
            getRequesterSearchTicketsUseCase: GetRequesterSearchTicketsUseCase,
            supportSearchTicketV1Mapper: SupportSearchTicketV1Mapper,
        ): SettingsView =
            if (userInteractor.isUserAgent()) {
                // Agents get a presenter built from only the five shared arguments; the requester
                // use case and the V1 mapper are not passed on.
                AgentTicketSearchPresenter(userInteractor, ticketInteractor, analytics, fsTicketListConverter, isComingFromTicketListWithSearch)
            } else {
                // Requesters also receive the search-tickets use case and the V1 mapper, as the
                // last two arguments.
                RequesterTicketSearchPresenter(
                    userInteractor,
                    ticketInteractor,
                    analytics,
                    fsTicketListConverter,
                    isComingFromTicketListWithSearch,
                    getRequesterSearchTicketsUseCase,
                    supportSearchTicketV1Mapper,
                )
            }

        /**
         * Returns whatever portal the interactor reports for the current user, with no caching
         * here.
         */
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal = ticketInteractor.getDefaultPortalForTheUser()

        /**
         * The adapter starts with an empty list. It always reads the customization setting for the
         * tickets module type.
         */
        fun createListAdapter(
            context: Context,
            settingsInteractor: SettingsInteractor,
        ): TicketListAdapter = TicketListAdapter(
            context,
            arrayListOf<Any>(),
            settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type),
        )
    }
}
