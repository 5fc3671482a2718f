/*
 * Mutable holder of six strings that Android can pass between components as a Parcelable. It is
 * filled through the no-argument constructor and setters, or rebuilt by CREATOR through the Parcel
 * constructor. That constructor reads the six strings in the order writeToParcel writes them.
 */
package asset.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssociatedCIListItemViewModel implements Parcelable {

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<AssociatedCIListItemViewModel> CREATOR = new Parcelable.Creator<AssociatedCIListItemViewModel>() {
        @Override
        public AssociatedCIListItemViewModel createFromParcel(Parcel in) {
            return new AssociatedCIListItemViewModel(in);
        }

        @Override
        public AssociatedCIListItemViewModel[] newArray(int size) {
            return new AssociatedCIListItemViewModel[size];
        }
    };
    private String requestId;
    private String itemDisplayId;
    private String name;
    private String displayImpact;
    private String displayUsedBy;
    private String assetId;

    /**
     * All six fields stay null until their setters run. A null survives a parcel round trip and
     * comes back as null.
     */
    public AssociatedCIListItemViewModel() {

    }

    /**
     * Reads requestId, itemDisplayId, name, displayImpact, displayUsedBy, then assetId. If this
     * order changes without the same change in writeToParcel, each later value lands in the wrong
     * field and no error is raised.
     */
    protected AssociatedCIListItemViewModel(Parcel in) {
        requestId = in.readString();
        itemDisplayId = in.readString();
        name = in.readString();
        displayImpact = in.readString();
        displayUsedBy = in.readString();
        assetId = in.readString();
    }

    public String getAssetId() {
        return assetId;
    }

    public String getDisplayImpact() {
        return displayImpact;
    }

    public String getDisplayUsedBy() {
        return displayUsedBy;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values are file descriptors.
        return 0;
    }

    public String getItemDisplayId() {
        return itemDisplayId;
    }

    public String getName() {
        return name;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Setters store the value as given, null included, with no checks.
     */
    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setDisplayImpact(String displayImpact) {
        this.displayImpact = displayImpact;
    }

    public void setDisplayUsedBy(String displayUsedBy) {
        this.displayUsedBy = displayUsedBy;
    }

    public void setItemDisplayId(String itemDisplayId) {
        this.itemDisplayId = itemDisplayId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A null field prints as 'null' inside quotes, the same as a field holding the text null.
     */
    @Override
    public String toString() {
        return "AssociatedCIListItemViewModel{" +
                "requestId='" + requestId + '\'' +
                ", itemDisplayId='" + itemDisplayId + '\'' +
                ", name='" + name + '\'' +
                ", displayImpact='" + displayImpact + '\'' +
                ", displayUsedBy='" + displayUsedBy + '\'' +
                ", assetId='" + assetId + '\'' +
                '}';
    }

    /**
     * Writes the six fields in declaration order, matching the Parcel constructor. A new field
     * must be written and read at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeString(itemDisplayId);
        dest.writeString(name);
        dest.writeString(displayImpact);
        dest.writeString(displayUsedBy);
        dest.writeString(assetId);
    }
}
