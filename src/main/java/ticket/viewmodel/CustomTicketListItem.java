/*
 * List row model for one custom ticket, holding display type and id, label, subject, requester,
 * creation time, status, agent, priority text, closed-or-resolved and show-priority flags, int
 * colour values and an optional workspace model. Most values arrive through the constructor, and
 * several have setters to adjust them after creation. getDisplayDetailsTitle is the one derived
 * getter and reads through the workspace model.
 */
package ticket.viewmodel;

import app.content.WorkspaceUiModel;

public class CustomTicketListItem {

    private String displayType;
    private String displayId;
    private String ticketLabel;
    private String subject;
    private String requesterName;
    /**
     * requesterId, requesterAvatarUrl, statusLabel and priorityIndicatorIcon are not constructor
     * parameters, so they stay null or 0 until their setters run.
     */
    private String requesterId;
    private String requesterAvatarUrl;
    private String createdAt;
    private String status;
    private String statusLabel;
    private String agentName;
    private String priority;
    private boolean isClosedOrResolved;
    private boolean isShowPriority;
    private int priorityColor;
    private int priorityBackground;
    private int priorityIndicatorIcon;

    /**
     * Optional; when null, getDisplayDetailsTitle returns null instead of throwing.
     */
    private WorkspaceUiModel displayDetails;

    /**
     * Takes fourteen values in a fixed order, most of them Strings, so swapping two of them, for
     * example subject and requesterName, still compiles and silently mislabels the row.
     */
    public CustomTicketListItem(String displayType, String displayId, String ticketLabel, String subject, String requesterName, String createdAt, String status, String agentName, String priority, boolean isClosedOrResolved, boolean isShowPriority, int priorityColor, int priorityBackground, WorkspaceUiModel displayDetails) {
        this.displayType = displayType;
        this.displayId = displayId;
        this.ticketLabel = ticketLabel;
        this.subject = subject;
        this.requesterName = requesterName;
        this.createdAt = createdAt;
        this.status = status;
        this.agentName = agentName;
        this.priority = priority;
        this.isClosedOrResolved = isClosedOrResolved;
        this.isShowPriority = isShowPriority;
        this.priorityColor = priorityColor;
        this.priorityBackground = priorityBackground;
        this.displayDetails = displayDetails;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Returns 0 unless setPriorityIndicatorIcon has been called, because the constructor does not
     * set this field.
     */
    public int getPriorityIndicatorIcon() {
        return priorityIndicatorIcon;
    }

    public String getRequesterAvatarUrl() {
        return requesterAvatarUrl;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setClosedOrResolved(boolean closedOrResolved) {
        isClosedOrResolved = closedOrResolved;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityBackground(int priorityBackground) {
        this.priorityBackground = priorityBackground;
    }

    public void setPriorityColor(int priorityColor) {
        this.priorityColor = priorityColor;
    }

    // Setters

    public void setPriorityIndicatorIcon(int priorityIndicatorIcon) {
        this.priorityIndicatorIcon = priorityIndicatorIcon;
    }

    @Override
    public String toString() {
        return "CustomTicketListItemViewModel{" +
                "displayType='" + displayType + '\'' +
                ", displayId='" + displayId + '\'' +
                ", statusLabel='" + ticketLabel + '\'' +
                ", subject='" + subject + '\'' +
                ", requesterName='" + requesterName + '\'' +
                ", requesterId='" + requesterId + '\'' +
                ", requesterAvatarURL='" + requesterAvatarUrl + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", status='" + status + '\'' +
                ", agentName='" + agentName + '\'' +
                ", priority='" + priority + '\'' +
                ", isClosedOrResolved=" + isClosedOrResolved +
                ", isShowPriority=" + isShowPriority +
                ", priorityColor=" + priorityColor +
                ", priorityBackground=" + priorityBackground +
                ", priorityIndicatorIcon=" + priorityIndicatorIcon +
                '}';
    }

    public void setRequesterAvatarUrl(String requesterAvatarUrl) {
        this.requesterAvatarUrl = requesterAvatarUrl;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public String getTicketLabel() {
        return ticketLabel;
    }

    public void setTicketLabel(String ticketLabel) {
        this.ticketLabel = ticketLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * statusLabel is kept apart from status and ticketLabel and is filled only by this setter.
     */
    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * Returns the workspace id of displayDetails, or null when the item was built without a
     * workspace model.
     */
    public String getDisplayDetailsTitle() {
        if (displayDetails != null) {
            return displayDetails.getWorkspaceId();
        }
        return null;
    }

    public WorkspaceUiModel getDisplayDetails() {
        return displayDetails;
    }
}
