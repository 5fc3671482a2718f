/*
 * Mutable per-approver row for a stage, built empty through the implicit no-argument constructor
 * and filled in with setters. It extends ModuleApprovalBase, with its stage level id taken from
 * the id field, and carries member details, remark view models, a status resource int and four
 * flags that decide which action buttons appear. Fields left unset keep Java defaults: null for
 * strings and the list, false for flags and 0 for the resource.
 */
package approval.model;

import java.util.List;

/**
 * Class containing information related to each approver for Approval submodule
 */

public class ModuleApprovalItemViewModel
        extends ModuleApprovalBase {

    private String id;
    private String jwtToken;
    private String memberName;
    private String memberId;
    private String memberAvatarUrl;
    private String approvalActionInformation;
    private String delegateeInformation;
    /**
     * Each show flag starts false, so an action stays hidden until its setter is called with true.
     */
    private boolean showApproveAction;
    private boolean showRejectAction;
    private boolean showSendReminderAction;
    private boolean showCancelAction;
    /**
     * Raw List with no element type, so callers must know what it holds.
     */
    private List remarkViewModels;
    /**
     * Int value for the status; 0 until setApprovalStatusResource is called.
     */
    private int approvalStatusResource;

    @Override
    public String getStageLevelId() {
        return id;
    }

    public String getJwtToken() {
        return approvalActionInformation;
    }

    public int getApprovalStatusResource() {
        return approvalStatusResource;
    }

    public String getMemberId() {
        return delegateeInformation;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public String getApprovalActionInformation() {
        return memberId;
    }

    public String getDelegateeInformation() {
        return memberName;
    }

    public List getRemarkViewModels() {
        return remarkViewModels;
    }

    public boolean isShowApproveAction() {
        return showApproveAction;
    }

    public boolean isShowCancelAction() {
        return showCancelAction;
    }

    public boolean isShowRejectAction() {
        return showRejectAction;
    }

    public boolean isShowSendReminderAction() {
        return showSendReminderAction;
    }

    public void setApprovalActionInformation(String approvalActionInformation) {
        this.approvalActionInformation = approvalActionInformation;
    }

    /**
     * No range check; any int is stored.
     */
    public void setApprovalStatusResource(int approvalStatusResource) {
        this.approvalStatusResource = approvalStatusResource;
    }

    public void setDelegateeInformation(String delegateeInformation) {
        this.delegateeInformation = delegateeInformation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getRemarkViewModels.
     */
    public void setRemarkViewModels(List remarkViewModels) {
        this.remarkViewModels = remarkViewModels;
    }

    public void setShowApproveAction(boolean showApproveAction) {
        this.showApproveAction = showApproveAction;
    }

    public void setShowCancelAction(boolean showCancelAction) {
        this.showCancelAction = showCancelAction;
    }

    public void setShowRejectAction(boolean showRejectAction) {
        this.showRejectAction = showRejectAction;
    }

    public void setShowSendReminderAction(boolean showSendReminderAction) {
        this.showSendReminderAction = showSendReminderAction;
    }

    @Override
    public String toString() {
        return "ModuleApprovalItemViewModel{" +
                "id='" + id + '\'' +
                ", jwtToken='" + jwtToken + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberId='" + memberId + '\'' +
                ", memberAvatarUrl='" + memberAvatarUrl + '\'' +
                ", approvalActionInformation='" + approvalActionInformation + '\'' +
                ", delegateeInformation='" + delegateeInformation + '\'' +
                ", isShowApproveAction=" + showApproveAction +
                ", isShowRejectAction=" + showRejectAction +
                ", isShowSendReminderAction=" + showSendReminderAction +
                ", isShowCancelAction=" + showCancelAction +
                ", remarkViewModels=" + remarkViewModels +
                ", approvalStatusResource=" + approvalStatusResource +
                '}';
    }
}
