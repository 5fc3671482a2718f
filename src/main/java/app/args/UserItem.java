/*
 * Parcelable user record of display name, email, id and avatar URL, written to and read from an
 * Android Parcel. Writing and reading go field by field in one fixed order, and identity rests on
 * the id alone.
 */
package app.args;

import android.os.Parcel;
import android.os.Parcelable;

public class UserItem implements Parcelable {
    /**
     * Android rebuilds instances through this creator; newArray only sizes an array whose slots
     * start as null.
     */
    public static final Parcelable.Creator<UserItem> CREATOR = new Parcelable.Creator<UserItem>() {
        @Override
        public UserItem createFromParcel(Parcel source) {
            return new UserItem(source);
        }

        @Override
        public UserItem[] newArray(int size) {
            return new UserItem[size];
        }
    };

    private String displayName;
    private String email;
    private String id;
    private String avatarUrl;

    public UserItem(String displayName, String email, String id, String avatarUrl) {
        this.displayName = displayName;
        this.email = email;
        this.id = id;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Reads the strings in the order writeToParcel writes them (display name, email, id, avatar
     * URL); changing one order without the other shifts values into the wrong fields.
     */
    protected UserItem(Parcel in) {
        this.displayName = in.readString();
        this.email = in.readString();
        this.id = in.readString();
        this.avatarUrl = in.readString();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserItem that = (UserItem) o;

        // Equality uses only id, so items with different names but the same id are equal, as are
        // two items whose ids are both null; hashCode follows the same rule.
        return (id != null) ? id.equals(that.id) : that.id == null;

    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserItemViewModel{" + "displayName='" + displayName + '\'' + ", email='" + email + '\'' + ", id='" + id + '\'' + ", avatarUrl='" + avatarUrl + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.email);
        dest.writeString(this.id);
        dest.writeString(this.avatarUrl);
    }
}
