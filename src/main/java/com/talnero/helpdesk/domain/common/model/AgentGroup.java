/*
 * Pairs an agent id with a list of group ids and carries both across Android components as a
 * Parcelable. There are no setters, so an instance built with the public constructor keeps null
 * fields, while the Parcel constructor fills them.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgentGroup implements Parcelable
{
    private String agentId;

    private List<String> groupIds;

    public AgentGroup() {
    }

    /**
     * createStringArrayList returns null when writeStringList was given null, so a null groupIds
     * survives the round trip. The read order must match writeToParcel.
     */
    protected AgentGroup(Parcel in) {
        agentId = in.readString();
        groupIds = in.createStringArrayList();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeStringList(groupIds);
    }

    public static final Creator<AgentGroup> CREATOR = new Creator<AgentGroup>() {
        @Override
        public AgentGroup createFromParcel(Parcel in) {
            return new AgentGroup(in);
        }

        @Override
        public AgentGroup[] newArray(int size) {
            return new AgentGroup[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    @Override
    public String toString() {
        return "AgentGroup{" +
                "agentId='" + agentId + '\'' +
                ", groupIds=" + groupIds +
                '}';
    }
}
