/*
 * Injects CannedResponseActivity; its Builder takes the ticket id as the only value create needs.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.CannedResponseActivity;

public interface CannedResponseComponent {

    void inject(CannedResponseActivity cannedResponseActivity);

    interface Builder {
        CannedResponseComponent create(String ticketId);
    }
}
