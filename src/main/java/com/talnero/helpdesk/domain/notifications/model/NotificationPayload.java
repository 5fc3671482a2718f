/*
 * Holds one push message in two layers. The first is the fields parsed from the service JSON, four
 * of them renamed from snake_case keys by SerializedName. The second is the fields the app fills
 * afterwards through setters, including the parsed ExtraData and the random notification id. All
 * fields are public, so code can read or write them without the accessors. extra keeps the raw
 * JSON string while extraData holds the parsed form; no code here keeps the two in step.
 */
package com.talnero.helpdesk.domain.notifications.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One push message as the notification service sends it (parsed with Gson from the same JSON as
 * NotificationItem), plus what the app adds: the parsed extra, the module, the flags and the random
 * notification id it is shown under.
 */
public class NotificationPayload {
    public String id;
    public String actor;
    public String action;
    /**
     * The raw JSON string of the extra. It has no setter, so apart from parsing it changes only
     * through the public field.
     */
    public String extra;
    /**
     * notificationType, accountId, readAt and notificationSystem are filled from
     * notification_type, account_id, read_at and notification_system.
     */
    @SerializedName("notification_type")
    public String notificationType;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("read_at")
    public String readAt;
    public String user;
    @SerializedName("notification_system")
    public NotificationSystem notificationSystem;
    public String moduleId;
    public String moduleType;
    public String approvalToken;
    public boolean read;
    public boolean approvalNotification;
    public boolean ocsNotification;
    public boolean delegateCreateNotification;
    /**
     * Defaults to 0 until setRandomNotificationId is called. Nothing here generates the value or
     * checks it for uniqueness.
     */
    public int randomNotificationId;
    public ExtraData extraData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getActor() { return actor; }
    public void setActor(String actor) { this.actor = actor; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getExtra() { return extra; }
    public String getNotificationType() { return notificationType; }
    public void setNotificationType(String notificationType) { this.notificationType = notificationType; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getReadAt() { return readAt; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public NotificationSystem getNotificationSystem() { return notificationSystem; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleType() { return moduleType; }
    public void setModuleType(String moduleType) { this.moduleType = moduleType; }
    public String getApprovalToken() { return approvalToken; }
    public void setApprovalToken(String approvalToken) { this.approvalToken = approvalToken; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isApprovalNotification() { return approvalNotification; }
    public void setApprovalNotification(boolean approvalNotification) { this.approvalNotification = approvalNotification; }
    public boolean isOcsNotification() { return ocsNotification; }
    public void setOcsNotification(boolean ocsNotification) { this.ocsNotification = ocsNotification; }
    public boolean isDelegateCreateNotification() { return delegateCreateNotification; }
    public int getRandomNotificationId() { return randomNotificationId; }
    public void setRandomNotificationId(int randomNotificationId) { this.randomNotificationId = randomNotificationId; }
    /**
     * Returns the stored ExtraData instance itself, so edits made to it change this payload.
     */
    public ExtraData getExtraData() { return extraData; }
    public void setExtraData(ExtraData extraData) { this.extraData = extraData; }

    /**
     * The fields of the payload's extra JSON that the notification shows.
     */
    public static class ExtraData {
        private String actionUrl;
        private String actorId;
        private String displayId;
        private String subject;
        private String title;
        private String createdAt;
        private String updatedAt;
        private String priority;
        /**
         * Null until setOcsActions is called or a parser fills it. getOcsActions returns the
         * stored list itself, so changes to that list show in the payload.
         */
        private List<OcsNotificationAction> ocsActions;

        public String getActionUrl() { return actionUrl; }
        public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }
        public String getActorId() { return actorId; }
        public void setActorId(String actorId) { this.actorId = actorId; }
        public String getDisplayId() { return displayId; }
        public void setDisplayId(String displayId) { this.displayId = displayId; }
        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getCreatedAt() { return createdAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public String getUpdatedAt() { return updatedAt; }
        public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }
        public String getPriority() { return priority; }
        public void setPriority(String priority) { this.priority = priority; }
        public List<OcsNotificationAction> getOcsActions() { return ocsActions; }
        public void setOcsActions(List<OcsNotificationAction> ocsActions) { this.ocsActions = ocsActions; }
    }
}
