/*
 * Pairs an agent id with a task id and can pass through an Android Parcel. Both strings are
 * written and read in the same order, agentId then taskId. TimeEntryFieldProperty carries a list
 * of these and rebuilds them through CREATOR.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentTask implements Parcelable {
    private String agentId;
    private String taskId;

    public static final Creator<AgentTask> CREATOR = new Creator<AgentTask>() {
        @Override
        public AgentTask createFromParcel(Parcel in) {
            return new AgentTask(in);
        }

        @Override
        public AgentTask[] newArray(int size) {
            return new AgentTask[size];
        }
    };

    /**
     * Leaves both ids null, and the class has no setters.
     */
    public AgentTask() {
    }

    /**
     * Must read in the same order as writeToParcel; swapping the two lines would exchange the ids
     * silently.
     */
    protected AgentTask(Parcel in) {
        agentId = in.readString();
        taskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(taskId);
    }

    public String getAgentId() {
        return agentId;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "AgentTask{" +
                "agentId='" + agentId + '\'' +
                ", taskId='" + taskId + '\'' +
                '}';
    }
}
