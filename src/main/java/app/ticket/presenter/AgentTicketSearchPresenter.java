/*
 * Supplies the agent-side search request for SearchPresenter by forwarding the query, page and
 * agent flag to the inherited ticket interactor's search.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.TicketListItemConverter;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

public class AgentTicketSearchPresenter extends SearchPresenter {

    public AgentTicketSearchPresenter(
        UserInteractor userInteractor,
        TicketInteractor ticketInteractor,
        AnalyticsTracker analyticsTracker,
        TicketListItemConverter ticketListItemConverter,
        boolean fromSearchScreen
    ) {
        super(userInteractor, ticketInteractor, analyticsTracker, ticketListItemConverter, fromSearchScreen);
    }

    @Override
    protected Single buildSearchRequest(String query, int page, boolean agentSearch) {
        // The interactor takes the agent flag before the page number, the reverse of this method's
        // parameter order.
        return ticketInteractor.searchTickets(query, agentSearch, page);
    }
}
