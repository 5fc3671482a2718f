/*
 * Mutable holder for what a change detail screen shows, filled field by field through setters and
 * read through getters. Its one piece of logic ties three fields together: the raw map from status
 * id to a set of locked field names, the current statusId, and the planning view model. Setting
 * the map looks up the set for the current statusId and hands planning a copy, while
 * getStatusLockedFields repeats the lookup on every call. Callers must therefore set statusId and
 * planning before the map, and must set the map before asking for locked fields.
 */
package change;

import app.action.model.FieldActionProvider;
import com.talnero.helpdesk.domain.change.model.ChangeOwner;
import com.talnero.helpdesk.domain.change.model.ChangeRequester;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChangeDetailViewModel {

  private ApprovalUiStatus approvalStatus;
  private String id;
  private String changeType;
  private String displayId;
  private String humanDisplayId;
  private String workspaceId;
  private boolean isDeleted;
  private boolean isClosed;
  private String subject;
  private int priorityColor;
  private String status;
  /**
   * Key into lockedFieldsForChangeStatusMap, read when that map is set and on each
   * getStatusLockedFields call.
   */
  private String statusId;
  private ChangeOwner agentDetail;
  private String displayDuration;
  private String stateFlowId;
  private List stateTraversal;
  private ChangeWindowMeta changeWindowMeta;
  private FieldActionProvider.ActionFieldProperty brMaintenanceWindowAction;
  private ChangeRequester requester;
  private String displayCreatedAt;
  private String descriptionHtml;
  private List attachments;
  private List actions;
  private ChangePlanningViewModel planning;
  /**
   * Raw map whose values are cast to Set when read, so any value stored under a status id has to
   * be a Set or the cast throws ClassCastException.
   */
  private Map lockedFieldsForChangeStatusMap;
  private String priorityName;
  private String plannedStartDate;
  private String plannedEndDate;
  private boolean isEditable;


  public void setAttachments(List attachments) {
    this.attachments = attachments;
  }

  public void setBrMaintenanceWindowAction(FieldActionProvider.ActionFieldProperty brMaintenanceWindowAction) {
    this.brMaintenanceWindowAction = brMaintenanceWindowAction;
  }

  public void setChangeType(String changeType) {
    this.changeType = changeType;
  }

  public void setChangeWindowMeta(ChangeWindowMeta changeWindowMeta) {
    this.changeWindowMeta = changeWindowMeta;
  }

  public void setClosed(boolean closed) {
    isClosed = closed;
  }

  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public void setDescriptionHtml(String descriptionHtml) {
    this.descriptionHtml = descriptionHtml;
  }

  public void setDisplayCreatedAt(String displayCreatedAt) {
    this.displayCreatedAt = displayCreatedAt;
  }

  public void setDisplayDuration(String displayDuration) {
    this.displayDuration = displayDuration;
  }

  public void setDisplayId(String displayId) {
    this.displayId = displayId;
  }

  public void setHumanDisplayId(String humanDisplayId) {
    this.humanDisplayId = humanDisplayId;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Stores the map and at once copies the locked set for the current status into planning.
   * Example: with statusId "s1" and a map of s1 to {title, description}, planning receives a new
   * HashSet holding title and description. If s1 is absent, planning keeps whatever locked fields
   * it already had.
   */
  public void setLockedFieldsForChangeStatusMap(Map lockedFieldsForChangeStatusMap) {
    this.lockedFieldsForChangeStatusMap = lockedFieldsForChangeStatusMap;
    // Uses statusId as it is at this moment, and a later setStatusId does not re-run this lookup.
    // The map must not be null here.
    Set set = (Set)this.lockedFieldsForChangeStatusMap.get(statusId);
    // Only a found set is copied. Because it is a copy, later edits to the map's set do not reach
    // planning, and planning's edits do not reach the map. planning must already be set, or this
    // call throws NullPointerException.
    if (set != null)
      planning.setLockedFields(new HashSet<>(set));
  }

  public void setEditable(boolean editable) {
    isEditable = editable;
  }

  public void setPlannedEndDate(String plannedEndDate) {
    this.plannedEndDate = plannedEndDate;
  }

  public void setPlannedStartDate(String plannedStartDate) {
    this.plannedStartDate = plannedStartDate;
  }

  /**
   * Must come before setLockedFieldsForChangeStatusMap, which writes into this object.
   */
  public void setPlanning(ChangePlanningViewModel planning) {
    this.planning = planning;
  }

  public void setPriorityColor(int priorityColor) {
    this.priorityColor = priorityColor;
  }

  public void setPriorityName(String priorityName) {
    this.priorityName = priorityName;
  }

  public void setRequester(ChangeRequester requester) {
    this.requester = requester;
  }

  public void setStateFlowId(String stateFlowId) {
    this.stateFlowId = stateFlowId;
  }

  public void setStateTraversal(List stateTraversal) {
    this.stateTraversal = stateTraversal;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Changing the status id here does not update planning; call setLockedFieldsForChangeStatusMap
   * again to refresh it.
   */
  public void setStatusId(String statusId) {
    this.statusId = statusId;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setWorkspaceId(String workspaceId) {
    this.workspaceId = workspaceId;
  }

  public ChangeOwner getAgentDetail() {
    return agentDetail;
  }

  public ApprovalUiStatus getApprovalStatus() {
    return approvalStatus;
  }

  public List getAttachments() {
    return attachments;
  }

  public FieldActionProvider.ActionFieldProperty getBrMaintenanceWindowAction() {
    return brMaintenanceWindowAction;
  }

  public String getChangeType() {
    return changeType;
  }

  public ChangeWindowMeta getChangeWindowMeta() {
    return changeWindowMeta;
  }

  public String getDescriptionHtml() {
    return descriptionHtml;
  }

  public String getDisplayCreatedAt() {
    return displayCreatedAt;
  }

  public String getDisplayId() {
    return displayId;
  }

  public Map getLockedFieldsForChangeStatusMap() {
    return lockedFieldsForChangeStatusMap;
  }

  /**
   * Looks the set up live in the stored map using the current statusId, so unlike planning's copy
   * it follows later status changes. It returns null when the status has no entry, and the map
   * must be set first.
   */
  public Set getStatusLockedFields() {
    return (Set)lockedFieldsForChangeStatusMap.get(statusId);
  }

  public String getPlannedEndDate() {
    return plannedEndDate;
  }

  public String getPlannedStartDate() {
    return plannedStartDate;
  }

  public ChangePlanningViewModel getPlanning() {
    return planning;
  }

  public String getPriorityName() {
    return priorityName;
  }

  public ChangeRequester getRequester() {
    return requester;
  }

  public String getStateFlowId() {
    return stateFlowId;
  }

  public String getStatus() {
    return status;
  }

  public String getStatusId() {
    return statusId;
  }

  public String getSubject() {
    return subject;
  }

  public String getWorkspaceId() {
    return workspaceId;
  }

  public boolean isClosed() {
    return isClosed;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public boolean isEditable() {
    return isEditable;
  }

  public void setAgentDetail(ChangeOwner agentDetail) {
    this.agentDetail = agentDetail;
  }

  public void setApprovalStatus(ApprovalUiStatus approvalStatus) {
    this.approvalStatus = approvalStatus;
  }

  /**
   * Quotes String values and relies on each nested object's own toString for lists, maps and
   * models such as planning.
   */
  @Override
  public String toString() {
    return "ChangeDetailViewModel{" +
            "approvalStatus=" + approvalStatus +
            ", id='" + id + '\'' +
            ", changeType='" + changeType + '\'' +
            ", displayId='" + displayId + '\'' +
            ", humanDisplayId='" + humanDisplayId + '\'' +
            ", workspaceId='" + workspaceId + '\'' +
            ", isDeleted=" + isDeleted +
            ", isClosed=" + isClosed +
            ", subject='" + subject + '\'' +
            ", priorityColor=" + priorityColor +
            ", status='" + status + '\'' +
            ", statusId='" + statusId + '\'' +
            ", agentDetail=" + agentDetail +
            ", displayDuration='" + displayDuration + '\'' +
            ", stateFlowId='" + stateFlowId + '\'' +
            ", stateTraversal=" + stateTraversal +
            ", changeWindowMeta=" + changeWindowMeta +
            ", brMaintenanceWindowAction=" + brMaintenanceWindowAction +
            ", requester=" + requester +
            ", displayCreatedAt='" + displayCreatedAt + '\'' +
            ", descriptionHtml='" + descriptionHtml + '\'' +
            ", attachments=" + attachments +
            ", actions=" + actions +
            ", planning=" + planning +
            ", lockedFieldsForChangeStatusMap=" + lockedFieldsForChangeStatusMap +
            ", priorityName='" + priorityName + '\'' +
            ", plannedStartDate='" + plannedStartDate + '\'' +
            ", plannedEndDate='" + plannedEndDate + '\'' +
            '}';
  }
}
