/*
 * Pairs an agent id with a list of group ids and makes the pair Parcelable; the fields have no
 * setters, so they are filled only by unparcelling or left null by the no-arg constructor.
 */
package talnero.libraries.common.business.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AgentGroup implements Parcelable {
    public static final Creator<AgentGroup> CREATOR = new Creator<AgentGroup>() {
        @Override
        public AgentGroup createFromParcel(Parcel source) {
            return new AgentGroup(source);
        }

        @Override
        public AgentGroup[] newArray(int size) {
            return new AgentGroup[size];
        }
    };
    private String agentId;
    private List<String> groupIds;

    public AgentGroup() {

    }

    /**
     * Must read in the same order writeToParcel writes: the id first, then the list.
     */
    protected AgentGroup(@NonNull Parcel in) {
        this.agentId = in.readString();
        this.groupIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public List<String> getGroupIds() {
        return this.groupIds;
    }

    @NonNull
    @Override
    public String toString() {
        return "AgentGroup{" +
                "agentId='" + this.agentId + '\'' +
                ", groupIds=" + this.groupIds +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null survives the round trip.
        dest.writeStringList(this.groupIds);
    }
}
