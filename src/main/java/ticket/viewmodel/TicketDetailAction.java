/*
 * Flags and options for a ticket detail screen: whether the properties action shows,
 * shouldLoadRhsItemsAsTabs, whether reply and forward are allowed, and a raw list of extra
 * actions. The class declares no constructor, so a new instance starts with every flag false and
 * the list null. Each value stays that way until its setter runs.
 */
package ticket.viewmodel;

import java.util.List;

public class TicketDetailAction {

    private boolean isShowPropertiesAction;
    private boolean shouldLoadRhsItemsAsTabs;
    private boolean canReply;
    private boolean canForward;
    /**
     * Raw list; the element type is not fixed by this class.
     */
    private List actionsAsOptions;

    public List getActionsAsOptions() {
        return actionsAsOptions;
    }

    public boolean isShouldLoadRhsItemsAsTabs() {
        return shouldLoadRhsItemsAsTabs;
    }

    public boolean isShowPropertiesAction() {
        return isShowPropertiesAction;
    }

    public boolean getCanReply() {
        return canReply;
    }

    public boolean getCanForward() {
        return canForward;
    }

    // Setters

    public void setActionsAsOptions(List actionsAsOptions) {
        this.actionsAsOptions = actionsAsOptions;
    }

    public void setCanForward(boolean canForward) {
        this.canForward = canForward;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public void setShouldLoadRhsItemsAsTabs(boolean shouldLoadRhsItemsAsTabs) {
        this.shouldLoadRhsItemsAsTabs = shouldLoadRhsItemsAsTabs;
    }

    public void setShowPropertiesAction(boolean showPropertiesAction) {
        isShowPropertiesAction = showPropertiesAction;
    }

    @Override
    public String toString() {
        return "TicketDetailActionViewModel{" +
                ", isShowPropertiesAction = " + isShowPropertiesAction +
                ", shouldLoadRhsItemsAsTabs = " + shouldLoadRhsItemsAsTabs +
                ", canReply = " + canReply +
                ", canForward = " + canForward +
                ", " +
                "actionsAsOptions = " + actionsAsOptions +
                "}";
    }
}
