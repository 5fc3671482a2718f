/*
 * Carries four independent flags that say whether delete, pick-up, restore and move actions should
 * be shown for a bulk selection of changes. Each flag is false until its setter runs, and no flag
 * is derived from another.
 */
package change;

public class ChangeBulkActionViewModel {

    private boolean showDeleteAction;
    private boolean showPickUpAction;
    private boolean showRestoreAction;
    private boolean showMoveAction;

    public boolean isShowDeleteAction() {
        return showDeleteAction;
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

    public void setShowDeleteAction(boolean showDeleteAction) {
        this.showDeleteAction = showDeleteAction;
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

    /**
     * Labels each flag with an is prefix, so the text matches the getter names rather than the
     * field names.
     */
    @Override
    public String toString() {
        return "ChangeBulkActionViewModel{" +
                "isShowDeleteAction=" + showDeleteAction +
                ", isShowPickUpAction=" + showPickUpAction +
                ", isShowRestoreAction=" + showRestoreAction +
                ", isShowMoveAction=" + showMoveAction +
                '}';
    }
}
