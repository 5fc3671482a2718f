/*
 * A Parcelable holder for one solution category: id, name and description. The Parcel constructor,
 * reached through CREATOR, reads the three strings back in the order writeToParcel writes them.
 */
package app.solutions.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SolutionCategoryItemViewModel implements Parcelable {
    private String id;
    private String name;
    private String description;

    public SolutionCategoryItemViewModel(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    /**
     * The read order here must match writeToParcel exactly: id, then name, then description. Any
     * mismatch silently swaps values between fields.
     */
    protected SolutionCategoryItemViewModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
    }

    public static final Creator<SolutionCategoryItemViewModel> CREATOR = new Creator<SolutionCategoryItemViewModel>() {
        @Override
        public SolutionCategoryItemViewModel createFromParcel(Parcel in) {
            return new SolutionCategoryItemViewModel(in);
        }

        @Override
        public SolutionCategoryItemViewModel[] newArray(int size) {
            return new SolutionCategoryItemViewModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SolutionCategoryItemViewModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Changing the write order or adding a field means changing the Parcel constructor the
        // same way.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
    }
}
