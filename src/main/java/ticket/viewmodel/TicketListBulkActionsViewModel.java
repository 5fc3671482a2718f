/*
 * Holds one show/hide flag for each of the nine bulk actions on the ticket list. Every flag starts
 * false and changes only through its own setter, so a new instance shows no actions. The accessors
 * do no checks and no flag depends on another. toString prints all nine for logging.
 */
package ticket.viewmodel;

public class TicketListBulkActionsViewModel {
    private boolean showDeleteAction;
    /**
     * The "Span" spelling is carried into isShowSpanAction, setShowSpanAction and the toString
     * label.
     */
    private boolean showSpanAction;
    private boolean showCloseAction;
    private boolean showMergeAction;
    private boolean showPickUpAction;
    /**
     * This flag is set independently of showSpanAction, so nothing here stops both from being true
     * at once.
     */
    private boolean showUnSpamAction;
    private boolean showRestoreAction;
    /**
     * This flag is independent of showDeleteAction. Each is set only through its own setter.
     */
    private boolean showDeleteForeverAction;
    private boolean showMoveAction;

    public boolean isShowCloseAction() {
        return showCloseAction;
    }

    public boolean isShowDeleteAction() {
        return showDeleteAction;
    }

    public boolean isShowDeleteForeverAction() {
        return showDeleteForeverAction;
    }

    public boolean isShowMergeAction() {
        return showMergeAction;
    }

    public boolean isShowMoveAction() {
        return showMoveAction;
    }

    public boolean isShowPickUpAction() {
        return showPickUpAction;
    }

    public boolean isShowRestoreAction() {
        return showRestoreAction;
    }

    public boolean isShowSpanAction() {
        return showSpanAction;
    }

    public boolean isShowUnSpamAction() {
        return showUnSpamAction;
    }

    public void setShowCloseAction(boolean showCloseAction) {
        this.showCloseAction = showCloseAction;
    }

    public void setShowDeleteAction(boolean showDeleteAction) {
        this.showDeleteAction = showDeleteAction;
    }

    public void setShowDeleteForeverAction(boolean showDeleteForeverAction) {
        this.showDeleteForeverAction = showDeleteForeverAction;
    }

    public void setShowMergeAction(boolean showMergeAction) {
        this.showMergeAction = showMergeAction;
    }

    public void setShowMoveAction(boolean showMoveAction) {
        this.showMoveAction = showMoveAction;
    }

    public void setShowPickUpAction(boolean showPickUpAction) {
        this.showPickUpAction = showPickUpAction;
    }

    public void setShowRestoreAction(boolean showRestoreAction) {
        this.showRestoreAction = showRestoreAction;
    }

    public void setShowSpanAction(boolean showSpanAction) {
        this.showSpanAction = showSpanAction;
    }

    public void setShowUnSpamAction(boolean showUnSpamAction) {
        this.showUnSpamAction = showUnSpamAction;
    }

    /**
     * Labels each flag with an "is" prefix that the field names lack, and prints all nine fields
     * in declaration order.
     */
    @Override
    public String toString() {
        return "TicketListBulkActionsViewModel{" +
                "isShowDeleteAction=" + showDeleteAction +
                ", isShowSpanAction=" + showSpanAction +
                ", isShowCloseAction=" + showCloseAction +
                ", isShowMergeAction=" + showMergeAction +
                ", isShowPickUpAction=" + showPickUpAction +
                ", isShowUnSpamAction=" + showUnSpamAction +
                ", isShowRestoreAction=" + showRestoreAction +
                ", isShowDeleteForeverAction=" + showDeleteForeverAction +
                ", isShowMoveAction=" + showMoveAction +
                '}';
    }
}
