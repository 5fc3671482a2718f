/*
 * Holds a task participant's id, name and avatar URL and can be passed through a Parcel.
 * writeToParcel writes the three strings in the order id, name, avatarUrl, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order, so both must change
 * together. Task uses it for its owner and user.
 */
package com.talnero.helpdesk.domain.task.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskUser implements Parcelable {
    private String id;
    private String name;
    private String avatarUrl;

    public TaskUser() {
    }

    protected TaskUser(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Reading must follow the exact write order, or the strings land in the wrong fields.
        avatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "TaskUser{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatarUrl);
    }

    public static final Creator<TaskUser> CREATOR = new Creator<TaskUser>() {
        @Override
        public TaskUser createFromParcel(Parcel in) {
            return new TaskUser(in);
        }

        @Override
        public TaskUser[] newArray(int size) {
            return new TaskUser[size];
        }
    };
}
