/*
 * Carries a task group's id and name through an Android Parcel. The constructor reads the two
 * strings in the same order writeToParcel writes them, id then name, so changing one order without
 * the other swaps the fields. CREATOR is what Android uses to rebuild instances and arrays.
 */
package com.talnero.helpdesk.domain.task.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable group reference of a task.
 */
public class TaskGroup implements Parcelable {
    private String id;
    private String name;

    protected TaskGroup(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskGroup> CREATOR = new Creator<TaskGroup>() {
        @Override
        public TaskGroup createFromParcel(Parcel in) {
            return new TaskGroup(in);
        }

        @Override
        public TaskGroup[] newArray(int size) {
            return new TaskGroup[size];
        }
    };
}
