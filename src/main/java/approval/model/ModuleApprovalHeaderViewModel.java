/*
 * Header row for one approval stage, placed before that stage's approvers; it carries the stage
 * level id required by ModuleApprovalBase and a display string for the level's approval type, both
 * fixed at construction.
 */
package approval.model;

/**
 * Class containing information for header of each approval before the approvers
 */

public class ModuleApprovalHeaderViewModel
        extends ModuleApprovalBase {

    private String stageLevelId;
    private String displayLevelApprovalType;

    public ModuleApprovalHeaderViewModel(String stageLevelId, String displayLevelApprovalType) {
        this.stageLevelId = stageLevelId;
        this.displayLevelApprovalType = displayLevelApprovalType;
    }

    /**
     * Returns the id given to the constructor, the key this header shares with its base type.
     */
    @Override
    public String getStageLevelId() {
        return stageLevelId;
    }

    public String getDisplayLevelApprovalType() {
        return displayLevelApprovalType;
    }

    @Override
    public String toString() {
        return "ModuleApprovalHeaderViewModel{" +
                "stageLevelId='" + stageLevelId + '\'' +
                ", displayLevelApprovalType='" + displayLevelApprovalType + '\'' +
                '}';
    }
}
