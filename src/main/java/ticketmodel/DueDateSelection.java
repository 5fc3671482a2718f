/*
 * Records a due-date choice: the kind of option, the chosen due date and its position. All three
 * values are fixed at construction, and no setters exist.
 */
package ticketmodel;

import ticket.viewmodel.TicketDueDateViewModel;

public class DueDateSelection {

    public enum DueDateOption {
        ON_PREDEFINED_DUE_DATE_SELECTED,
        ON_CUSTOM_DATE_OPTION_SELECTED,
    }

    private DueDateOption option;
    private TicketDueDateViewModel dueDate;
    private int position;

    public DueDateSelection(DueDateOption option, TicketDueDateViewModel dueDate, int position) {
        this.option = option;
        this.dueDate = dueDate;
        this.position = position;
    }

    public DueDateOption getOption() {
        return option;
    }

    public int getPosition() {
        return position;
    }

    public TicketDueDateViewModel getDueDate() {
        return dueDate;
    }
}
