/*
 * Parcelable menu entry that pairs a NavigationAction.Action with a title and an int image, plus a
 * divider flag. Equality and hashing use the action alone, so two entries with the same action but
 * different titles are equal. Parceling writes the action by enum name, then the title, the image
 * and the divider as one byte. The Parcel constructor reads them back in that same order, so the
 * two methods must change together.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

public class NavigationListItem implements Parcelable {
    private NavigationAction.Action action;
    private String title;
    private int image;
    private boolean showDivider;

    public static final Creator<NavigationListItem> CREATOR = new Creator<NavigationListItem>() {
        @Override
        public NavigationListItem createFromParcel(Parcel in) {
            return new NavigationListItem(in);
        }

        @Override
        public NavigationListItem[] newArray(int size) {
            return new NavigationListItem[size];
        }
    };

    public NavigationListItem(NavigationAction.Action action, String title, int image) {
        this.action = action;
        this.title = title;
        this.image = image;
        // showDivider starts false here and the class has no setter for it, so only an entry read
        // from a Parcel can carry true.
        this.showDivider = false;
    }

    protected NavigationListItem(Parcel in) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, so
        // writer and reader must use the same enum.
        this.action = NavigationAction.Action.valueOf(in.readString());
        this.title = in.readString();
        this.image = in.readInt();
        this.showDivider = in.readByte() != 0;
    }

    public NavigationAction.Action getAction() {
        return action;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationListItem that = (NavigationListItem) o;

        // Enum constants are singletons, so == compares actions exactly; a null action equals only
        // another null action.
        return action == that.action;

    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public int hashCode() {
        return action != null ? action.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NavigationListItem{" +
                "action=" + action +
                ", title=" + title +
                ", image=" + image +
                ", showDivider=" + showDivider +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling name() on a null action throws NullPointerException, so only items that have an
        // action can be parceled.
        dest.writeString(this.action.name());
        dest.writeString(this.title);
        dest.writeInt(this.image);
        dest.writeByte(this.showDivider ? (byte) 1 : (byte) 0);
    }
}
