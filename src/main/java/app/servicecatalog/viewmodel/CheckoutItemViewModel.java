/*
 * Holds the three display strings for one checkout line and carries them across Android parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: iconUrl, then
 * name, then displayQtyCost.
 */
package app.servicecatalog.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutItemViewModel implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances, and createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<CheckoutItemViewModel> CREATOR = new Creator<CheckoutItemViewModel>() {
        @Override
        public CheckoutItemViewModel createFromParcel(Parcel in) {
            return new CheckoutItemViewModel(in);
        }

        @Override
        public CheckoutItemViewModel[] newArray(int size) {
            return new CheckoutItemViewModel[size];
        }
    };

    private String iconUrl;
    private String name;
    private String displayQtyCost;

    public CheckoutItemViewModel(String iconUrl, String name, String displayQtyCost) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.displayQtyCost = displayQtyCost;
    }

    /**
     * Reads the strings back in write order. All three are strings, so swapping two reads would
     * silently exchange their values without raising any error.
     */
    protected CheckoutItemViewModel(Parcel in) {
        iconUrl = in.readString();
        name = in.readString();
        displayQtyCost = in.readString();
    }

    public String getDisplayQtyCost() {
        return displayQtyCost;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel form holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "checkoutItemViewModel{" +
                "iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", displayQtyCost='" + displayQtyCost + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(iconUrl);
        parcel.writeString(name);
        parcel.writeString(displayQtyCost);
    }
}
