/*
 * An immutable summary of one catalog entry for a list row, made up of id, displayId, name, icon
 * URL and description and passed between components as a Parcelable. The constructor sets all five
 * values once, and there are no setters.
 */
package app.servicecatalog.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceCatalogListItemViewModel implements Parcelable {

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<ServiceCatalogListItemViewModel> CREATOR =
            new Creator<ServiceCatalogListItemViewModel>() {
                @Override
                public ServiceCatalogListItemViewModel createFromParcel(Parcel in) {
                    return new ServiceCatalogListItemViewModel(in);
                }

                @Override
                public ServiceCatalogListItemViewModel[] newArray(int size) {
                    return new ServiceCatalogListItemViewModel[size];
                }
            };

    private String id;
    private String displayId;
    private String name;
    private String iconUrl;
    private String description;

    /**
     * Stores the arguments as given, so null strings are kept and come back as null after a parcel
     * round trip.
     */
    public ServiceCatalogListItemViewModel(String id, String displayId, String name,
                                           String iconUrl,
                                           String description) {
        this.id = id;
        this.displayId = displayId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.description = description;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, displayId, name, iconUrl, description.
     * All five are strings, so a mismatched order would swap values without raising any error.
     */
    protected ServiceCatalogListItemViewModel(Parcel in) {
        id = in.readString();
        displayId = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel form holds no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ServiceCatalogListItemViewModel{" +
                "id='" + id + '\'' +
                ", displayId='" + displayId + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayId);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(description);
    }
}
