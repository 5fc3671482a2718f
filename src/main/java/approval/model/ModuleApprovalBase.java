package approval.model;

/**
 * Base class for Approval submodule view models.
 */

public abstract class ModuleApprovalBase {

    /**
     * Each subclass decides which of its values serves as the stage level id.
     */
    public abstract String getStageLevelId();
}
