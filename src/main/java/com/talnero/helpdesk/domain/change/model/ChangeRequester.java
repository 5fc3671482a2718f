/*
 * Holds a requester's id, name, email, avatar URL and deleted flag. It is built from the full
 * constructor, left empty, or rebuilt from a Parcel. getDisplayName needs a Context only to look
 * up the localized suffix shown for deleted requesters. The Parcel write and read order must stay
 * in step.
 */
package com.talnero.helpdesk.domain.change.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.R;

public class ChangeRequester implements Parcelable {

    // region private fields

    private String id;
    private String name;
    private String email;
    private String avatarUrl;
    private boolean deleted;

    // endregion

    // region constructor

    public ChangeRequester() {
    }

    public ChangeRequester(final String id, final String name, final String email, final String avatarUrl, final boolean deleted) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.deleted = deleted;
    }

    // endregion

    // region public methods

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * For a deleted requester it returns the name followed by the suffix in parentheses: name N
     * and suffix S give "N (S)", and a null name gives "null (S)". Otherwise it returns the name
     * unchanged, which may be null.
     */
    public String getDisplayName(Context context) {
        if (deleted) {
            return String.format("%1$s (%2$s)", name, context.getString(R.string.display_name_suffix_deleted));
        }
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        return "ChangeRequester{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", email='" + email + '\'' + ", avatarUrl='" + avatarUrl + '\'' + ", deleted=" + deleted + '}';
    }

    //endregion

    //region parcel methods

    protected ChangeRequester(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        avatarUrl = in.readString();
        deleted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(avatarUrl);
        dest.writeByte((byte) (deleted ? 1 : 0));
    }

    /**
     * Android finds this static field by name when it restores a ChangeRequester from a Parcel.
     */
    public static final Creator<ChangeRequester> CREATOR = new Creator<ChangeRequester>() {
        @Override
        public ChangeRequester createFromParcel(Parcel in) {
            return new ChangeRequester(in);
        }

        @Override
        public ChangeRequester[] newArray(int size) {
            return new ChangeRequester[size];
        }
    };
    //endregion
}
