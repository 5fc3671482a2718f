/*
 * Wraps one conversation view model, set once at construction and read back through getTask.
 */
package ticketmodel;

import ticket.viewmodel.TicketConversationViewModel;

public class TaskHolder {
    private TicketConversationViewModel task;

    public TaskHolder(TicketConversationViewModel _this) {
        task = _this;
    }

    public TicketConversationViewModel getTask() {
        return task;
    }
}
