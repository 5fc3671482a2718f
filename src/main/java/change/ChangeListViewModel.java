/*
 * List row for one change, built in a single constructor call and read through getters, with no
 * setters. It registers itself with its superclass as a CHANGE item. It keeps the display text for
 * owner, group and priority, their matching ids, the owner type and a workspace model.
 */
package change;

import app.content.WorkspaceUiModel;
import tordalia.TodoListItemViewModel;

public class ChangeListViewModel extends TodoListItemViewModel {

  private String id;
  private String displayId;
  private String humanDisplayId;
  private int priorityColor;
  private String status;
  private String subject;
  private String requesterInformation;
  private String createdDate;
  private String groupName;
  private String priorityName;
  private String groupId;
  private String ownerName;
  private String priorityId;
  private String ownerId;
  private String ownerType;
  private WorkspaceUiModel meta;

  /**
   * Takes sixteen positional arguments, fourteen of them Strings. Swapping two String arguments
   * such as groupName and groupId still compiles, so callers must match this order exactly.
   */
  public ChangeListViewModel(
          String id,
          String displayId,
          String humanDisplayId,
          int priorityColor,
          String status,
          String subject,
          String requesterInformation,
          String createdDate,
          String groupName,
          String priorityName,
          String groupId,
          String ownerName,
          String priorityId,
          String ownerId,
          String ownerType,
          WorkspaceUiModel meta) {
    // Passes the CHANGE item type up before any field is set, because Java requires the superclass
    // constructor call to come first.
    super(ItemType.CHANGE);
    this.id = id;
    this.displayId = displayId;
    this.humanDisplayId = humanDisplayId;
    this.priorityColor = priorityColor;
    this.status = status;
    this.subject = subject;
    this.requesterInformation = requesterInformation;
    this.createdDate = createdDate;
    this.groupName = groupName;
    this.priorityName = priorityName;
    this.groupId = groupId;
    this.ownerName = ownerName;
    this.priorityId = priorityId;
    this.ownerId = ownerId;
    this.ownerType = ownerType;
    this.meta = meta;
  }

  public String getOwnerType() {
    return ownerType;
  }

  public String getPriorityId() {
    return priorityId;
  }

  public String getDisplayId() {
    return displayId;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getHumanDisplayId() {
    return humanDisplayId;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public String getPriorityName() {
    return priorityName;
  }

  public String getRequesterInformation() {
    return requesterInformation;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getStatus() {
    return status;
  }

  public String getSubject() {
    return subject;
  }

  /**
   * Returns the workspace model passed at construction.
   */
  public WorkspaceUiModel getMeta() {
    return meta;
  }

  /**
   * Covers the display fields only: groupId, priorityId, ownerId, ownerType and the workspace
   * model do not appear in the output.
   */
  @Override
  public String toString() {
    return "ChangeListViewModel{" +
            "id='" + id + '\'' +
            ", displayId='" + displayId + '\'' +
            ", humanDisplayId='" + humanDisplayId + '\'' +
            ", priorityColor=" + priorityColor +
            ", status='" + status + '\'' +
            ", subject='" + subject + '\'' +
            ", requesterInformation='" + requesterInformation + '\'' +
            ", createdDate='" + createdDate + '\'' +
            ", groupName='" + groupName + '\'' +
            ", priorityName='" + priorityName + '\'' +
            ", ownerName='" + ownerName + '\'' +
            '}';
  }
}
