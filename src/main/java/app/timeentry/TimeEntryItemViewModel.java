/*
 * Immutable-looking view model for one time entry in a list. The constructor takes preformatted
 * display strings for the date, time spent and billable label, plus a raw billable flag, a note, a
 * timer-running flag and a list of options. Getters return each value as stored. equals and
 * hashCode use the same nine fields, so two models built from the same arguments compare equal and
 * hash alike.
 */
package app.timeentry;

import app.args.UserItem;

import java.util.List;

public class TimeEntryItemViewModel {
    private String id;
    private UserItem user;
    private String displayExecutedAtDate;
    private String displayTimeSpent;
    private String displayBillable;
    private boolean billable;
    private String note;
    private boolean timerRunning;

    /**
     * A raw List. The constructor stores the caller's reference rather than a copy, so later
     * changes to that list show up in getOptions, equals and hashCode.
     */
    private List options;


    /**
     * Parameter names differ from the fields they fill: executedAt goes to displayExecutedAtDate,
     * timeSpentFormatted to displayTimeSpent, billableFormatted to displayBillable, isBillable to
     * billable and isTimerRunning to timerRunning.
     */
    public TimeEntryItemViewModel(String id, UserItem user, String executedAt, String timeSpentFormatted, String billableFormatted, boolean isBillable, String note, boolean isTimerRunning, List options) {
        this.id = id;
        this.user = user;
        this.displayExecutedAtDate = executedAt;
        this.displayTimeSpent = timeSpentFormatted;
        this.displayBillable = billableFormatted;
        this.billable = isBillable;
        this.note = note;
        this.timerRunning = isTimerRunning;
        this.options = options;
    }

    public String getDisplayBillable() {
        return displayBillable;
    }

    public String getDisplayExecutedAtDate() {
        return displayExecutedAtDate;
    }

    public String getDisplayTimeSpent() {
        return displayTimeSpent;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public List getOptions() {
        return options;
    }

    public UserItem getUser() {
        return user;
    }

    public boolean isBillable() {
        return billable;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    @Override
    public String toString() {
        return "TimeEntryItemViewModel{" +
                "id='" + id + '\'' +
                ", user=" + user +
                ", displayExecutedAtDate='" + displayExecutedAtDate + '\'' +
                ", displayTimeSpent='" + displayTimeSpent + '\'' +
                ", displayBillable='" + displayBillable + '\'' +
                ", isBillable='" + billable + '\'' +
                ", note='" + note + '\'' +
                ", isTimerRunning=" + timerRunning +
                ", options=" + options +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so a subclass instance never equals a
        // plain TimeEntryItemViewModel.
        if (o == null || getClass() != o.getClass()) return false;

        TimeEntryItemViewModel that = (TimeEntryItemViewModel) o;

        // The two boolean fields are checked first because they are the cheapest. The reference
        // fields that follow are compared null-safely, so two nulls count as equal.
        if (billable != that.billable) return false;
        if (timerRunning != that.timerRunning) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (displayExecutedAtDate != null ? !displayExecutedAtDate.equals(that.displayExecutedAtDate) : that.displayExecutedAtDate != null)
            return false;
        if (displayTimeSpent != null ? !displayTimeSpent.equals(that.displayTimeSpent) : that.displayTimeSpent != null)
            return false;
        if (displayBillable != null ? !displayBillable.equals(that.displayBillable) : that.displayBillable != null)
            return false;
        if (note != null ? !note.equals(that.note) : that.note != null) return false;
        // List.equals compares the options element by element in order. The same items in a
        // different order are therefore not equal.
        return options != null ? options.equals(that.options) : that.options == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in declaration order, multiplying by 31 at each
        // step. A null counts as 0, and true as 1. Example: with every reference null,
        // timerRunning false and billable true, the running result is 0 through displayBillable,
        // then 1, then 31 for note, 961 for timerRunning and 29791 for options. Int overflow wraps
        // silently, which does not matter for a hash.
        int result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (displayExecutedAtDate != null ? displayExecutedAtDate.hashCode() : 0);
        result = 31 * result + (displayTimeSpent != null ? displayTimeSpent.hashCode() : 0);
        result = 31 * result + (displayBillable != null ? displayBillable.hashCode() : 0);
        result = 31 * result + (billable ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (timerRunning ? 1 : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }
}
