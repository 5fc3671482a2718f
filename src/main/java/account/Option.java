/*
 * Models one selectable list entry: an id, a name, an optional translated name, an icon resource
 * or URL, and selected, pinned, default and hidden flags. Constructors set different subsets.
 * Fields a constructor leaves out keep Java defaults, so iconResource is 0 there, while the two
 * shortest overloads pass -1. Identity rests on id alone, so equals and hashCode ignore every
 * other field, and two options with one id but different names count as equal in sets and maps.
 * Parcelable support writes and reads a fixed field sequence through writeToParcel and the Parcel
 * constructor.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class Option implements Parcelable {
    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
    private String name;
    private String translatedName;
    private String id;
    private int iconResource;
    private boolean selected;
    private boolean pinned;
    private boolean isDefault;
    private boolean hidden;
    private List<Pair<String, String>> secondaryLabelValueList;
    private String iconUrl;

    public Option(String name, String id) {
        // Delegates with iconResource -1; translatedName stays null, so getDisplayName returns
        // name.
        this(name, id, -1);
    }

    public Option(String name, String translatedName, String id) {
        // Also delegates with -1 as the icon resource.
        this(name, translatedName, id, -1);
    }

    public Option(String name, String id, boolean isDefault, int iconResource) {
        // isDefault is set after delegation because the three-argument constructor leaves it
        // false.
        this(name, id, iconResource);
        this.isDefault = isDefault;
    }

    public Option(String name, String id, int iconResource) {
        this.name = name;
        this.id = id;
        this.iconResource = iconResource;
    }

    public Option(String name, String id, int iconResource, boolean pinnedFilter) {
        this.name = name;
        this.id = id;
        this.iconResource = iconResource;
        // The pinnedFilter argument is what isPinned later reports.
        this.pinned = pinnedFilter;
    }

    public Option(String name, String translatedName, String id, int iconResource) {
        this.name = name;
        this.translatedName = translatedName;
        this.id = id;
        this.iconResource = iconResource;
    }

    public Option(String name, String translatedName, String id, boolean hidden) {
        this.name = name;
        this.translatedName = translatedName;
        this.id = id;
        // iconResource is not set here, so it stays 0 rather than -1.
        this.hidden = hidden;
    }

    public Option(String name, String id, List<Pair<String, String>> secondaryLabelValueList) {
        this.name = name;
        this.id = id;
        // The list is kept by reference, so later changes by the caller show through
        // getSecondaryLabelValueList.
        this.secondaryLabelValueList = secondaryLabelValueList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public Option(Parcel in) {
        name = in.readString();
        translatedName = in.readString();
        id = in.readString();
        iconResource = in.readInt();
        selected = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        // A new ArrayList is created first because readList fills an existing list.
        secondaryLabelValueList = new ArrayList<>();
        in.readList(secondaryLabelValueList, List.class.getClassLoader());
        iconUrl = in.readString();
    }

    public String getDisplayName() {
        // The translated name wins only when StringUtils.hasValue accepts it; otherwise the plain
        // name is shown.
        return (StringUtils.hasValue(translatedName)) ? translatedName : name;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Option option = (Option) o;
        // Two options whose ids are both null compare equal.
        return id != null ? id.equals(option.id) : option.id == null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Pair<String, String>> getSecondaryLabelValueList() {
        return secondaryLabelValueList;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id only, with 0 for a null id.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Option{" +
                "name='" + name + '\'' +
                "translatedName='" + translatedName + '\'' +
                ", id='" + id + '\'' +
                ", iconResource=" + iconResource +
                ", isSelected=" + selected +
                ", isDefault=" + isDefault +
                ", secondaryLabelValueList=" + secondaryLabelValueList +
                ", iconUrl=" + iconUrl +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in Option(Parcel). Booleans travel as single
        // bytes, 1 for true and 0 for false.
        dest.writeString(name);
        dest.writeString(translatedName);
        dest.writeString(id);
        dest.writeInt(iconResource);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeList(secondaryLabelValueList);
        dest.writeString(iconUrl);
    }
}
