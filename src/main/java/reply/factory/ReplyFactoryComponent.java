package reply.factory;

import app.ticket.common.TicketDraft;

import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2Activity;

/**
 * Child of DetailComponent for the reply screens; DetailComponent.replyFactoryBuilder() hands out
 * its Builder. withArgs gives the graph of one draft: its screen's Freddy session id and the
 * injector that hands the screen the view model ViewModelSelector picks for the draft.
 */
public interface ReplyFactoryComponent {

    ReplyComponent withArgs(TicketDraft args);

    interface ReplyComponent {
        String getUuid();

        void start(TicketResponse2Activity activity);
    }

    interface Builder {
        ReplyFactoryComponent build();
    }
}
