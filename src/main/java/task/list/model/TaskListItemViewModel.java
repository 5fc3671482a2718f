package task.list.model;

import account.ModuleType2;

import tordalia.TodoListItemViewModel;

import app.content.WorkspaceUiModel;

public class TaskListItemViewModel extends TodoListItemViewModel {
    /**
     * id, moduleDisplayId and icon have setters but no getters; within this class only toString
     * reads them.
     */
    private String id;
    private String displayId;
    private ModuleType2 module;
    private String moduleDisplayId;
    private String moduleDisplayName;
    /**
     * status and statusName are held and set separately, and nothing here keeps them consistent.
     */
    private String status;
    private int icon;
    private String statusName;
    private String title;
    private String userInfo;
    private boolean pinned;
    private String dateInfo;
    /**
     * Held as an int, but toString prints it wrapped in quotes like the string fields.
     */
    private int statusColor;
    /**
     * createdAt and dateInfo are plain strings; no parsing or formatting happens here.
     */
    private String createdAt;
    private String createdBy;
    /**
     * Stored and returned as the same WorkspaceUiModel reference, so changes a caller makes
     * through it are seen here.
     */
    private WorkspaceUiModel details;
    private String parentStatusId;

    /**
     * The item type is fixed at construction and cannot be changed through this class.
     */
    public TaskListItemViewModel() {
        super(ItemType.TASK);
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(ModuleType2 module) {
        this.module = module;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        this.moduleDisplayName = moduleDisplayName;
    }

    public void setModuleDisplayId(String moduleDisplayId) {
        this.moduleDisplayId = moduleDisplayId;
    }

    public void setParentStatusId(String parentStatusId) {
        this.parentStatusId = parentStatusId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setDetails(WorkspaceUiModel details) {
        this.details = details;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public String getDisplayId() {
        return displayId;
    }

    public ModuleType2 getModule() {
        return module;
    }

    public String getModuleDisplayName() {
        return moduleDisplayName;
    }

    public String getParentStatusId() {
        return parentStatusId;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public WorkspaceUiModel getDetails() {
        return details;
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public String toString() {
        // The output covers the scalar fields except pinned, leaves out details, and ends with the
        // base class's toString after a space.
        return "TaskListItemViewModel{" +
            "id='" + id + '\'' +
            ", displayId='" + displayId + '\'' +
            ", module=" + module +
            ", moduleDisplayId='" + moduleDisplayId + '\'' +
            ", moduleDisplayId='" + moduleDisplayName + '\'' +
            ", status='" + status + '\'' +
            ", icon=" + icon +
            ", StatusName='" + statusName + '\'' +
            ", title='" + title + '\'' +
            ", userInfo='" + userInfo + '\'' +
            ", dateInfo='" + dateInfo + '\'' +
            ", statusColor='" + statusColor + '\'' +
            ", createdAt='" + createdAt + '\'' +
            ", createdBy='" + createdBy + '\'' +
            ", parentStatusId='" + parentStatusId + '\'' +
            '}' + " " + super.toString();
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }
}
