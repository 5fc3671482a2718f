/*
 * A Parcelable holder for one solution folder, with a numeric id plus name and description. The id
 * travels through the Parcel as a long and the two texts as strings, and CREATOR uses the Parcel
 * constructor to rebuild them in write order.
 */
package app.solutions.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SolutionFolderItemViewModel implements Parcelable {
    private long id;
    private String name;
    private String description;

    public SolutionFolderItemViewModel(long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    /**
     * The id is read with readLong to match writeLong. Reading it as a string or int would
     * misalign the name and description that follow.
     */
    protected SolutionFolderItemViewModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
    }

    public static final Creator<SolutionFolderItemViewModel> CREATOR = new Creator<SolutionFolderItemViewModel>() {
        @Override
        public SolutionFolderItemViewModel createFromParcel(Parcel in) {
            return new SolutionFolderItemViewModel(in);
        }

        @Override
        public SolutionFolderItemViewModel[] newArray(int size) {
            return new SolutionFolderItemViewModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public long getId() {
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
        return "SolutionFolderItemViewModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(description);
    }
}
