/*
 * Holds the display state of one ticket's detail screen as a mutable bean. Values go in through
 * setters and come back through getters and is-methods. Most members store or return one field
 * unchanged. Two getters derive a value: getLocalizedSubject passes the subject through an
 * optional formatter, and getDefaultFormatter asks ContentStateResolver to pick a value from this
 * object. No setter validates its argument, so nulls and caller-owned lists are stored as given.
 */
package ticket.viewmodel;

import app.content.FreddyTranslationData;
import talnero.features.ticket.data.model.TicketRequester;
import talnero.libraries.user.data.model.account.Workspace;
import ticket.content.ContentStateResolver;

import java.util.List;

public class TicketDetailViewModel {
    /**
     * displayId and humanDisplayId are separate strings, each with its own setter and getter, and
     * nothing here derives one from the other.
     */
    private String displayId;
    private String humanDisplayId;
    private String subject;
    /**
     * Optional. When it is null, getLocalizedSubject falls back to the raw subject.
     */
    private FreddyTranslationData subjectFormatter;
    private String status;
    private boolean showSlaStatus;
    private String slaStatus;
    private boolean showPriority;
    private int priorityColor;
    private TicketRequester requesterDetail;
    private String formattedCreatedAt;
    private boolean showAgentDetail;
    private TicketRequester agentDetail;
    /**
     * isDeleted, isClosedOrResolved and isStatusClosed are independent flags set by separate
     * setters, so nothing in this class keeps them consistent with each other or with status.
     */
    private boolean isDeleted;
    private boolean isClosedOrResolved;
    private boolean isStatusClosed;
    /**
     * The first and last conversation and totalNoOfConversation are set separately. The count is
     * not derived from the two conversation fields, and either field may be null.
     */
    private TicketConversationViewModel firstConversation;
    private TicketConversationViewModel lastConversation;
    private int totalNoOfConversation;
    private boolean isServiceCatalogTicket;
    private boolean showApprovals;
    private boolean showRequestItems;
    private String approvalStatus;
    /**
     * This is a raw List with no element type fixed here. The setter stores the caller's
     * reference, so later changes to that list show through this getter.
     */
    private List requestedItems;
    private int approvalStatusTextColor;
    private int approvalStatusBackground;
    /**
     * Like requestedItems, this raw list is held by reference and not copied.
     */
    private List assets;
    private String priorityName;
    private int priorityIndicatorIcon;
    private boolean onCallTicket;
    private String acknowledgedById;
    private boolean spam;
    private Workspace workspaceInfo;
    private boolean archived;
    private boolean ticketReadOnly;
    private boolean restricted;
    private boolean wsAccessible;
    /**
     * This is a boxed Integer, so it can hold null until setTicketSource is called.
     * getTicketSource unboxes it.
     */
    private Integer ticketSource;
    private boolean canReplyTicket;
    private boolean canForwardTicket;
    private boolean canEditTicketProperties;
    /**
     * Set and read only through setApprovalDetail and getApprovalDetail. toString does not print
     * it.
     */
    private SummaryState approvalDetail;

    /**
     * Builds a debug string from most fields. subjectFormatter, restricted and approvalDetail are
     * left out, and several labels carry an "is" prefix that the field names lack. Null fields
     * print as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "TicketDetailViewModel{" +
                "displayId='" + displayId + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", subject='" + subject + '\'' +
                ", status='" + status + '\'' +
                ", isShowSlaStatus=" + showSlaStatus +
                ", slaStatus='" + slaStatus + '\'' +
                ", isShowPriority=" + showPriority +
                ", priorityColor=" + priorityColor +
                ", requesterDetail=" + requesterDetail +
                ", formattedCreatedAt='" + formattedCreatedAt + '\'' +
                ", isShowAgentDetail=" + showAgentDetail +
                ", agentDetail=" + agentDetail +
                ", isDeleted=" + isDeleted +
                ", isClosedOrResolved=" + isClosedOrResolved +
                ", isStatusClosed=" + isStatusClosed +
                ", firstConversation=" + firstConversation +
                ", lastConversation=" + lastConversation +
                ", totalNoOfConversation=" + totalNoOfConversation +
                ", isServiceCatalogTicket=" + isServiceCatalogTicket +
                ", isShowApprovals=" + showApprovals +
                ", isShowRequestItems=" + showRequestItems +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", requestedItems=" + requestedItems +
                ", approvalStatusTextColor=" + approvalStatusTextColor +
                ", approvalStatusBackground=" + approvalStatusBackground +
                ", assets=" + assets +
                ", priorityName='" + priorityName + '\'' +
                ", priorityIndicatorIcon=" + priorityIndicatorIcon +
                ", isOnCallTicket=" + onCallTicket +
                ", acknowledgedById='" + acknowledgedById + '\'' +
                ", isSpam=" + spam +
                ", workspaceInfo=" + workspaceInfo +
                ", isArchived=" + archived +
                ", isTicketReadOnly=" + ticketReadOnly +
                ", isWSAccessible=" + wsAccessible +
                ", ticketSource=" + ticketSource +
                ", canReplyTicket=" + canReplyTicket +
                ", canForwardTicket=" + canForwardTicket +
                ", canEditTicketProperties=" + canEditTicketProperties +
                '}';
    }

    /**
     * The getter name keeps the "is" prefix in front of the field name canReplyTicket.
     */
    public boolean isCanReplyTicket() {
        return canReplyTicket;
    }

    public void setWorkspaceInfo(Workspace workspaceInfo) {
        this.workspaceInfo = workspaceInfo;
    }

    public boolean isClosedOrResolved() {
        return isClosedOrResolved;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isOnCallTicket() {
        return onCallTicket;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isServiceCatalogTicket() {
        return isServiceCatalogTicket;
    }

    public boolean isShowRequestItems() {
        return showRequestItems;
    }

    public boolean isSpam() {
        return spam;
    }

    public boolean isStatusClosed() {
        return isStatusClosed;
    }

    public boolean isTicketReadOnly() {
        return ticketReadOnly;
    }

    public boolean isWSAccessible() {
        return wsAccessible;
    }

    public void setAcknowledgedById(String acknowledgedById) {
        this.acknowledgedById = acknowledgedById;
    }

    public void setAgentDetail(TicketRequester agentDetail) {
        this.agentDetail = agentDetail;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusBackground(int approvalStatusBackground) {
        this.approvalStatusBackground = approvalStatusBackground;
    }

    public void setApprovalStatusTextColor(int approvalStatusTextColor) {
        this.approvalStatusTextColor = approvalStatusTextColor;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * Stores the reference without copying, so the caller and this view model share one list.
     */
    public void setAssets(List assets) {
        this.assets = assets;
    }

    public void setCanEditTicketProperties(boolean canEditTicketProperties) {
        this.canEditTicketProperties = canEditTicketProperties;
    }

    public void setCanForwardTicket(boolean canForwardTicket) {
        this.canForwardTicket = canForwardTicket;
    }

    public void setCanReplyTicket(boolean canReplyTicket) {
        this.canReplyTicket = canReplyTicket;
    }

    /**
     * This writes the field isClosedOrResolved, which the same-named getter returns.
     */
    public void setClosedOrResolved(boolean closedOrResolved) {
        isClosedOrResolved = closedOrResolved;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setFirstConversation(TicketConversationViewModel firstConversation) {
        this.firstConversation = firstConversation;
    }

    public void setFormattedCreatedAt(String formattedCreatedAt) {
        this.formattedCreatedAt = formattedCreatedAt;
    }

    public void setHumanDisplayId(String humanDisplayId) {
        this.humanDisplayId = humanDisplayId;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setSpam(boolean spam) {
        this.spam = spam;
    }

    /**
     * The parameter name WSAccessible is assigned to the field wsAccessible, which isWSAccessible
     * reads.
     */
    public void setWSAccessible(boolean WSAccessible) {
        this.wsAccessible = WSAccessible;
    }

    public void setLastConversation(TicketConversationViewModel lastConversation) {
        this.lastConversation = lastConversation;
    }

    public void setOnCallTicket(boolean onCallTicket) {
        this.onCallTicket = onCallTicket;
    }

    public void setPriorityColor(int priorityColor) {
        this.priorityColor = priorityColor;
    }

    public void setPriorityIndicatorIcon(int priorityIndicatorIcon) {
        this.priorityIndicatorIcon = priorityIndicatorIcon;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    /**
     * Keeps the caller's list itself, not a copy. Passing null is allowed and getRequestedItems
     * then returns null.
     */
    public void setRequestedItems(List requestedItems) {
        this.requestedItems = requestedItems;
    }

    public void setRequesterDetail(TicketRequester requesterDetail) {
        this.requesterDetail = requesterDetail;
    }

    public void setServiceCatalogTicket(boolean serviceCatalogTicket) {
        this.isServiceCatalogTicket = serviceCatalogTicket;
    }

    public void setShowAgentDetail(boolean showAgentDetail) {
        this.showAgentDetail = showAgentDetail;
    }

    public void setShowApprovals(boolean showApprovals) {
        this.showApprovals = showApprovals;
    }

    public void setShowPriority(boolean showPriority) {
        this.showPriority = showPriority;
    }

    public void setShowRequestItems(boolean showRequestItems) {
        this.showRequestItems = showRequestItems;
    }

    public void setShowSlaStatus(boolean showSlaStatus) {
        this.showSlaStatus = showSlaStatus;
    }

    public void setSlaStatus(String slaStatus) {
        this.slaStatus = slaStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusClosed(boolean statusClosed) {
        isStatusClosed = statusClosed;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectFormatter(FreddyTranslationData subjectFormatter) {
        this.subjectFormatter = subjectFormatter;
    }

    public void setTicketReadOnly(boolean ticketReadOnly) {
        this.ticketReadOnly = ticketReadOnly;
    }

    /**
     * Accepts null, but a null stored here makes getTicketSource throw when it unboxes.
     */
    public void setTicketSource(Integer ticketSource) {
        this.ticketSource = ticketSource;
    }

    public void setApprovalDetail(SummaryState approvalDetail) {
        this.approvalDetail = approvalDetail;
    }

    public void setTotalNoOfConversation(int totalNoOfConversation) {
        this.totalNoOfConversation = totalNoOfConversation;
    }

    public String getAcknowledgedById() {
        return acknowledgedById;
    }

    public TicketRequester getAgentDetail() {
        return agentDetail;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getDisplayId() {
        return displayId;
    }

    /**
     * Returns the subject run through subjectFormatter.getDisplayText when a formatter is set,
     * otherwise the subject unchanged. For example, with no formatter and subject "Printer down",
     * the result is "Printer down".
     */
    public String getLocalizedSubject() {
        return subjectFormatter != null ? subjectFormatter.getDisplayText(subject) : subject;
    }

    public TicketConversationViewModel getFirstConversation() {
        return firstConversation;
    }

    public String getFormattedCreatedAt() {
        return formattedCreatedAt;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public TicketConversationViewModel getLastConversation() {
        return lastConversation;
    }

    /**
     * Returns the stored subject as set, without the formatting that getLocalizedSubject applies.
     */
    public String getSubject() {
        return subject;
    }

    public int getPriorityIndicatorIcon() {
        return priorityIndicatorIcon;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public List getRequestedItems() {
        return requestedItems;
    }

    public TicketRequester getRequesterDetail() {
        return requesterDetail;
    }

    public String getSlaStatus() {
        return slaStatus;
    }

    public String getStatus() {
        return status;
    }

    public FreddyTranslationData getSubjectFormatter() {
        return subjectFormatter;
    }

    /**
     * Computes a fresh value on every call by handing this whole view model to
     * ContentStateResolver.INSTANCE.pickTicketContentState. Nothing is cached, and
     * subjectFormatter is left untouched.
     */
    public FreddyTranslationData getDefaultFormatter() {
        return ContentStateResolver.INSTANCE.pickTicketContentState(this);
    }

    /**
     * Auto-unboxes the Integer field into an int. If setTicketSource was never called with a
     * non-null value, the unboxing throws NullPointerException.
     */
    public int getTicketSource() {
        return ticketSource;
    }

    public SummaryState getApprovalDetail() {
        return approvalDetail;
    }

    /**
     * Returns the count exactly as stored by setTotalNoOfConversation. It is not recounted from
     * the conversation fields.
     */
    public int getTotalNoOfConversation() {
        return totalNoOfConversation;
    }

    public Workspace getWorkspaceInfo() {
        return workspaceInfo;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isCanEditTicketProperties() {
        return canEditTicketProperties;
    }

    public boolean isCanForwardTicket() {
        return canForwardTicket;
    }

    public List getAssets() {
        return assets;
    }
}
