/*
 * Holds the text shown for one ticket in a merge list, ten strings in all, and can be passed
 * through an Android Parcel. The no-argument constructor leaves every field null, and values come
 * in through setters or a parcel. statusName, agentName, priorityName and slaStatus get values
 * only from a Parcel. writeToParcel and the Parcel constructor must keep the same ten-field order,
 * and TicketMergeSearchItemViewModel appends its own data after them.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketMergeItemViewModel implements Parcelable {
    public static final Creator<TicketMergeItemViewModel> CREATOR = new Creator<TicketMergeItemViewModel>() {
        @Override
        public TicketMergeItemViewModel createFromParcel(Parcel source) {
            return new TicketMergeItemViewModel(source);
        }

        @Override
        public TicketMergeItemViewModel[] newArray(int size) {
            return new TicketMergeItemViewModel[size];
        }
    };
    private String ticketId;
    private String displayId;
    private String humanDisplayId;
    private String subject;
    private String requesterName;
    private String createdAt;
    private String statusName;
    private String agentName;
    private String priorityName;
    private String slaStatus;

    /**
     * Leaves all ten strings null. Callers fill them through the setters.
     */
    public TicketMergeItemViewModel() {
        // Empty constructor
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. A subclass calling
     * super(in) relies on this reading exactly ten values.
     */
    protected TicketMergeItemViewModel(Parcel in) {
        this.ticketId = in.readString();
        this.displayId = in.readString();
        this.humanDisplayId = in.readString();
        this.subject = in.readString();
        this.requesterName = in.readString();
        this.createdAt = in.readString();
        this.statusName = in.readString();
        this.agentName = in.readString();
        this.priorityName = in.readString();
        this.slaStatus = in.readString();
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getSlaStatus() {
        return slaStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setHumanDisplayId(String humanDisplayId) {
        this.humanDisplayId = humanDisplayId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Labels ticketId as "id" and createdAt as "displayCreatedAt", so the printed names differ
     * from the field names.
     */
    @Override
    public String toString() {
        return "TicketMergeItemViewModel{" +
                "id='" + ticketId + '\'' +
                ", displayId='" + displayId + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", subject='" + subject + '\'' +
                ", requesterName='" + requesterName + '\'' +
                ", displayCreatedAt='" + createdAt + '\'' +
                ", statusName='" + statusName + '\'' +
                ", agentName='" + agentName + '\'' +
                ", priorityName='" + priorityName + '\'' +
                ", slaStatus='" + slaStatus + '\'' +
                '}';
    }

    /**
     * Writes exactly ten strings in a fixed order. The subclass writes its extra byte right after
     * them, so adding a field here shifts the subclass's data as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketId);
        dest.writeString(this.displayId);
        dest.writeString(this.humanDisplayId);
        dest.writeString(this.subject);
        dest.writeString(this.requesterName);
        dest.writeString(this.createdAt);
        dest.writeString(this.statusName);
        dest.writeString(this.agentName);
        dest.writeString(this.priorityName);
        dest.writeString(this.slaStatus);
    }
}
