/*
 * Mutable holder for one notification's display data: identity, time and date, module, message,
 * read state, actor, and flags for approval, delegate-creation and OCS notifications. Constructor
 * fields have getters only, except read, which also has a setter. Priority, subject, on-call
 * group, module abbreviation, OCS actions, OCS group name and parentVM are filled later through
 * setters and stay null until then. For stacking, each model owns a queue and a set that its
 * getters return directly, plus a link to a parent model.
 */
package app.notification;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class NotificationViewModel {
    private String id;
    private String time;
    private Date date;
    private String moduleType;
    private String moduleId;
    private String message;
    private boolean read;
    private String accountId;
    private boolean isApprovalNotification;
    private boolean isDelegateCreationNotification;
    private String approvalToken;
    private String notificationType;
    private String actor;
    private String actorId;
    private boolean isOcsNotification;

    private String priority;
    private String oncallGroupId;
    private String subject;
    private String moduleTypeAbbrev;

    /**
     * Both collections exist from construction, so their getters never return null. Callers get
     * the live collections rather than copies, and nothing here synchronizes access to them.
     */
    private Queue stackedNotificationsWithSameId = new LinkedList<>();
    private Set stackedNotificationIdsSet = new HashSet<>();
    /**
     * toString prints the parent's full toString, so the text grows with every link up the chain.
     */
    private NotificationViewModel parentVM;


    private List ocsNotificationActions;
    private String ocsGroupName;

    /**
     * The parameter order is not the field order: isOcsNotification comes before approvalToken,
     * and isDelegateCreationNotification is last. Callers passing the three booleans by position
     * must follow this order.
     */
    public NotificationViewModel(String id, String time, Date date, String moduleType, String moduleId, String message, boolean read, String accountId, boolean isApprovalNotification, boolean isOcsNotification, String approvalToken, String notificationType, String actor, String actorId, boolean isDelegateCreationNotification) {
        this.id = id;
        this.time = time;
        this.date = date;
        this.moduleType = moduleType;
        this.moduleId = moduleId;
        this.message = message;
        this.read = read;
        this.accountId = accountId;
        this.isApprovalNotification = isApprovalNotification;
        this.isOcsNotification = isOcsNotification;
        this.isDelegateCreationNotification = isDelegateCreationNotification;
        this.approvalToken = approvalToken;
        this.notificationType = notificationType;
        this.actor = actor;
        this.actorId = actorId;
    }

    public void setOcsNotificationActions(List actions) {
        this.ocsNotificationActions = actions;
    }

    public void setOncallGroupId(String oncallGroupId) {
        this.oncallGroupId = oncallGroupId;
    }

    public void setParentVM(NotificationViewModel parentVM) {
        this.parentVM = parentVM;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * read is the only constructor-set field that can change later.
     */
    public void setRead(boolean value) {
        this.read = value;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getActor() {
        return actor;
    }

    public String getActorId() {
        return actorId;
    }

    public String getApprovalToken() {
        return approvalToken;
    }

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getModuleTypeAbbrev() {
        return moduleTypeAbbrev;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getOcsGroupName() {
        return ocsGroupName;
    }

    public List getOcsNotificationActions() {
        return ocsNotificationActions;
    }

    public String getOncallGroupId() {
        return oncallGroupId;
    }

    public NotificationViewModel getParentVM() {
        return parentVM;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Returns the live set; changes made by the caller are seen by this model and by its toString.
     */
    public Set getStackedNotificationIdsSet() {
        return stackedNotificationIdsSet;
    }

    public Queue getStackedNotificationsWithSameId() {
        return stackedNotificationsWithSameId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    public boolean isApprovalNotification() {
        return isApprovalNotification;
    }

    public boolean isDelegateCreationNotification() {
        return isDelegateCreationNotification;
    }

    public boolean isOcsNotification() {
        return isOcsNotification;
    }

    public boolean isRead() {
        return read;
    }

    public void setModuleTypeAbbrev(String moduleTypeAbbrev) {
        this.moduleTypeAbbrev = moduleTypeAbbrev;
    }

    public void setOcsGroupName(String ocsGroupName) {
        this.ocsGroupName = ocsGroupName;
    }


    /**
     * Prints every field, including the contents of the stacked collections and the whole parent
     * chain.
     */
    @Override
    public String toString() {
        return "NotificationViewModel{" +
                "id='" + id + '\'' +
                ", time='" + time + '\'' +
                ", date=" + date +
                ", moduleType='" + moduleType + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", message='" + message + '\'' +
                ", read=" + read +
                ", AccountId='" + accountId + '\'' +
                ", isApprovalNotification=" + isApprovalNotification +
                ", isDelegateCreationNotification=" + isDelegateCreationNotification +
                ", approvalToken='" + approvalToken + '\'' +
                ", notificationType='" + notificationType + '\'' +
                ", actor='" + actor + '\'' +
                ", actorId='" + actorId + '\'' +
                ", isOcsNotification=" + isOcsNotification +
                ", priority='" + priority + '\'' +
                ", oncallGroupId='" + oncallGroupId + '\'' +
                ", subject='" + subject + '\'' +
                ", moduleTypeAbbrev='" + moduleTypeAbbrev + '\'' +
                ", stackedNotificationsWithSameId=" + stackedNotificationsWithSameId +
                ", stackedNotificationIdsSet=" + stackedNotificationIdsSet +
                ", parentVM=" + parentVM +
                ", ocsNotificationActions=" + ocsNotificationActions +
                ", ocsGroupName='" + ocsGroupName + '\'' +
                '}';
    }
}
