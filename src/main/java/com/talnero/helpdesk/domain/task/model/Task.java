/*
 * Holds one task as received, keeping every scalar value, dates included, as a string and exposing
 * typed views through its getters. Date getters parse their stored ISO string with DateTimeParser
 * on each call and return null when the string is null, and getTaskableType maps the stored type
 * string to a ModuleType through DomainUtil. Parcelable support writes the fields in a fixed order
 * in writeToParcel and reads them back in the same order in the Parcel constructor, which CREATOR
 * invokes. Only parentStatusId, statusOlaTimer and taskableStatus have setters, so the rest is
 * fixed once an instance is populated.
 */
package com.talnero.helpdesk.domain.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.util.DomainUtil;

import talnero.libraries.common.base.data.model.ModuleType;

import java.time.ZonedDateTime;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class Task implements Parcelable {

    /**
     * Changed only through setStatusOlaTimer; the no-arg constructor leaves it false.
     */
    private boolean statusOlaTimer;
    /**
     * The four date fields hold raw ISO strings; their getters return ZonedDateTime values parsed
     * from them.
     */
    private String closedAt;
    private String createdAt;
    private boolean deleted;
    private String description;
    private String descriptionHtml;
    private String displayId;
    private String dueDate;
    private String groupId;
    private String id;
    private String notifyBefore;
    private String ownerId;
    private String status;
    private String taskableDisplayId;
    private String taskableId;
    /**
     * Stored as a plain string; getTaskableType returns the ModuleType mapped from it instead of
     * the string.
     */
    private String taskableType;
    private String title;
    private String updatedAt;
    private String userId;
    private String notifyTime;
    private String statusName;
    private String taskableHumanDisplayId;
    private String taskableStatus;
    private String workspaceId;
    private String parentStatusId;
    /**
     * Nested objects parceled after all strings; TaskUser is used for both owner and user.
     */
    private TaskUser owner;
    private TaskUser user;
    private TaskGroup group;

    public Task() {
    }

    /**
     * Each read must match the position of the matching write in writeToParcel; inserting a field
     * in only one of the two shifts every later value into the wrong field.
     */
    protected Task(Parcel in) {
        closedAt = in.readString();
        createdAt = in.readString();
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        deleted = in.readByte() != 0;
        description = in.readString();
        descriptionHtml = in.readString();
        displayId = in.readString();
        dueDate = in.readString();
        groupId = in.readString();
        id = in.readString();
        notifyBefore = in.readString();
        ownerId = in.readString();
        status = in.readString();
        taskableDisplayId = in.readString();
        taskableId = in.readString();
        taskableType = in.readString();
        title = in.readString();
        updatedAt = in.readString();
        userId = in.readString();
        notifyTime = in.readString();
        statusName = in.readString();
        taskableHumanDisplayId = in.readString();
        taskableStatus = in.readString();
        workspaceId = in.readString();
        parentStatusId = in.readString();
        // Uses the nested class's loader to rebuild the object, and yields null when null was
        // written.
        owner = in.readParcelable(TaskUser.class.getClassLoader());
        user = in.readParcelable(TaskUser.class.getClassLoader());
        group = in.readParcelable(TaskGroup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ZonedDateTime getClosedAt() {
        if (closedAt != null) {
            // Parses on every call, so repeated calls return new ZonedDateTime objects built from
            // the same string.
            return DateTimeParser.parse(closedAt, DateFormats.ISO_DATE_TIME_FORMAT);
        }
        return null;
    }

    @Nullable
    public ZonedDateTime getCreatedAt() {
        if (createdAt != null) {
            return DateTimeParser.parse(createdAt, DateFormats.ISO_DATE_TIME_FORMAT);
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getDisplayId() {
        return displayId;
    }

    /**
     * Follows the same null-or-parse rule as getClosedAt.
     */
    public ZonedDateTime getDueDate() {
        if (dueDate != null) {
            return DateTimeParser.parse(dueDate, DateFormats.ISO_DATE_TIME_FORMAT);
        }
        return null;
    }

    public TaskGroup getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getNotifyBefore() {
        return notifyBefore;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public TaskUser getOwner() {
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getParentStatusId() {
        return parentStatusId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTaskableDisplayId() {
        return taskableDisplayId;
    }

    public String getTaskableHumanDisplayId() {
        return taskableHumanDisplayId;
    }

    public String getTaskableId() {
        return taskableId;
    }

    public String getTaskableStatus() {
        return taskableStatus;
    }

    @Nullable
    public ModuleType getTaskableType() {
        // Marked Nullable because DomainUtil may return no ModuleType for the stored string.
        return DomainUtil.getModuleType(taskableType);
    }

    public String getTitle() {
        return title;
    }

    public ZonedDateTime getUpdatedAt() {
        if (updatedAt != null) {
            return DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT);
        }
        return null;
    }

    public TaskUser getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isStatusOlaTimer() {
        return statusOlaTimer;
    }

    /**
     * Mutable so callers can attach the parent record's status after the task is built.
     */
    public void setParentStatusId(String parentStatusId) {
        this.parentStatusId = parentStatusId;
    }

    public void setStatusOlaTimer(boolean statusOlaTimer) {
        this.statusOlaTimer = statusOlaTimer;
    }

    public void setTaskableStatus(String taskableStatus) {
        this.taskableStatus = taskableStatus;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings, not the parsed dates or the mapped ModuleType.
        return "Task{" +
                "closedAt='" + closedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", displayId='" + displayId + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", groupId='" + groupId + '\'' +
                ", id='" + id + '\'' +
                ", notifyBefore='" + notifyBefore + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", status='" + status + '\'' +
                ", taskableDisplayId='" + taskableDisplayId + '\'' +
                ", taskableId='" + taskableId + '\'' +
                ", taskableType='" + taskableType + '\'' +
                ", title='" + title + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId='" + userId + '\'' +
                ", notifyTime='" + notifyTime + '\'' +
                ", statusName='" + statusName + '\'' +
                ", taskableHumanDisplayId='" + taskableHumanDisplayId + '\'' +
                ", taskableStatus='" + taskableStatus + '\'' +
                ", workspaceId='" + workspaceId + '\'' +
                ", parentStatusId='" + parentStatusId + '\'' +
                ", owner=" + owner +
                ", user=" + user +
                ", group=" + group +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout and must stay in step with the Parcel constructor.
        dest.writeString(closedAt);
        dest.writeString(createdAt);
        // Encodes the boolean as 1 or 0 to match readByte in the constructor.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        dest.writeString(displayId);
        dest.writeString(dueDate);
        dest.writeString(groupId);
        dest.writeString(id);
        dest.writeString(notifyBefore);
        dest.writeString(ownerId);
        dest.writeString(status);
        dest.writeString(taskableDisplayId);
        dest.writeString(taskableId);
        dest.writeString(taskableType);
        dest.writeString(title);
        dest.writeString(updatedAt);
        dest.writeString(userId);
        dest.writeString(notifyTime);
        dest.writeString(statusName);
        dest.writeString(taskableHumanDisplayId);
        dest.writeString(taskableStatus);
        dest.writeString(workspaceId);
        dest.writeString(parentStatusId);
        // Passes the caller's flags on so nested Parcelables are written under the same flags.
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(group, flags);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Task objects; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
