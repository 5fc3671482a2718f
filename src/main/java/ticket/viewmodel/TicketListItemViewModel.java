package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.content.WorkspaceUiModel;
import tordalia.TodoListItemViewModel;

public class TicketListItemViewModel extends TodoListItemViewModel implements Parcelable {
    public static final Parcelable.Creator<TicketListItemViewModel> CREATOR = new Parcelable.Creator<TicketListItemViewModel>() {
        @Override
        public TicketListItemViewModel createFromParcel(Parcel in) {
            return new TicketListItemViewModel(in);
        }

        @Override
        public TicketListItemViewModel[] newArray(int size) {
            return new TicketListItemViewModel[size];
        }
    };

    private String ticketId;
    private boolean showPriority;
    private int priorityColor;
    private int icon;
    private String displayType;
    private String displayId;
    private String humanDisplayId;
    private String displayStatus;
    private String subject;
    private String requesterInformation;
    private String updatedDate;
    private boolean closedOrResolved;
    private String slaStatus;
    private String statusName;
    private String agentName;
    private String priorityName;
    private String requesterName;
    private String createdAt;
    private WorkspaceUiModel source;
    private boolean archived;

    public TicketListItemViewModel(String ticketId, boolean showPriority, int priorityColor, int icon, String displayType, String displayId, String humanDisplayId, String displayStatus, String subject, String requesterInformation, String updatedDate, boolean closedOrResolved, String slaStatus, String statusName, String agentName, String priorityName, String requesterName, String createdAt, WorkspaceUiModel source) {
        // Passes the TICKET item type up so the superclass records what kind of list row this is.
        super(ItemType.TICKET);
        this.ticketId = ticketId;
        this.showPriority = showPriority;
        this.priorityColor = priorityColor;
        this.icon = icon;
        this.displayType = displayType;
        this.displayId = displayId;
        this.humanDisplayId = humanDisplayId;
        this.displayStatus = displayStatus;
        this.subject = subject;
        this.requesterInformation = requesterInformation;
        this.updatedDate = updatedDate;
        this.closedOrResolved = closedOrResolved;
        this.slaStatus = slaStatus;
        this.statusName = statusName;
        this.agentName = agentName;
        this.priorityName = priorityName;
        this.requesterName = requesterName;
        this.createdAt = createdAt;
        this.source = source;
    }

    /**
     * super(in) must run first because writeToParcel wrote the superclass state before this
     * class's fields. Reading in any other order would shift every value.
     */
    protected TicketListItemViewModel(Parcel in) {
        super(in);
        ticketId = in.readString();
        // Any non-zero byte reads as true. writeToParcel writes 1 for true and 0 for false.
        showPriority = in.readByte() != 0;
        priorityColor = in.readInt();
        icon = in.readInt();
        displayType = in.readString();
        displayId = in.readString();
        humanDisplayId = in.readString();
        displayStatus = in.readString();
        subject = in.readString();
        requesterInformation = in.readString();
        updatedDate = in.readString();
        closedOrResolved = in.readByte() != 0;
        slaStatus = in.readString();
        statusName = in.readString();
        agentName = in.readString();
        priorityName = in.readString();
        requesterName = in.readString();
        createdAt = in.readString();
        // Read last to match its position at the end of writeToParcel.
        archived = in.readByte() != 0;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returning 0 tells Android this parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getRequesterInformation() {
        return requesterInformation;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getSlaStatus() {
        return slaStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubject() {
        return subject;
    }

    public WorkspaceUiModel getSource() {
        return source;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isClosedOrResolved() {
        return closedOrResolved;
    }

    /**
     * Prints this class's fields and then appends the superclass's own toString output.
     */
    @Override
    public String toString() {
        return "TicketListItemViewModel{" +
                "id='" + ticketId + '\'' +
                ", isShowPriority=" + showPriority +
                ", priorityColor=" + priorityColor +
                ", icon=" + icon +
                ", displayType='" + displayType + '\'' +
                ", displayId='" + displayId + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", displayStatus='" + displayStatus + '\'' +
                ", subject='" + subject + '\'' +
                ", requesterInformation='" + requesterInformation + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", isClosedOrResolved=" + closedOrResolved +
                ", slaStatus=" + slaStatus +
                ", statusName=" + statusName +
                ", agentName=" + agentName +
                ", priorityName=" + priorityName +
                ", requesterName=" + requesterName +
                ", createdAt=" + createdAt +
                ", isArchived=" + archived +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, matching the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(ticketId);
        // Stores the boolean as a single byte, 1 or 0, which the reader turns back with a != 0
        // test.
        dest.writeByte((byte) (showPriority ? 1 : 0));
        dest.writeInt(priorityColor);
        dest.writeInt(icon);
        dest.writeString(displayType);
        dest.writeString(displayId);
        dest.writeString(humanDisplayId);
        dest.writeString(displayStatus);
        dest.writeString(subject);
        dest.writeString(requesterInformation);
        dest.writeString(updatedDate);
        dest.writeByte((byte) (closedOrResolved ? 1 : 0));
        dest.writeString(slaStatus);
        dest.writeString(statusName);
        dest.writeString(agentName);
        dest.writeString(priorityName);
        dest.writeString(requesterName);
        dest.writeString(createdAt);
        // Written last. Any field added later must be written after it here and read after it in
        // the Parcel constructor.
        dest.writeByte((byte) (archived ? 1 : 0));
    }

    /**
     * Apart from parceling, this is the only way archived changes, since the full constructor
     * leaves it false.
     */
    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
