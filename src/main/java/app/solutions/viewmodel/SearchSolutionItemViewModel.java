/*
 * A Parcelable holder for one solution search result: id, title, plain description and HTML
 * description. writeToParcel writes the four strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. An instance therefore survives a round trip through
 * a Parcel with all four values intact.
 */
package app.solutions.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSolutionItemViewModel implements Parcelable {
    private String id;
    private String title;
    private String description;
    private String descriptionHtml;

    public SearchSolutionItemViewModel(String id, String title, String description, String descriptionHtml) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
    }

    /**
     * Reads must mirror writeToParcel field by field. Reordering or adding a field on one side
     * only would shift every later string into the wrong field.
     */
    protected SearchSolutionItemViewModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        descriptionHtml = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and typed arrays of this class
     * from a Parcel.
     */
    public static final Creator<SearchSolutionItemViewModel> CREATOR = new Creator<SearchSolutionItemViewModel>() {
        @Override
        public SearchSolutionItemViewModel createFromParcel(Parcel in) {
            return new SearchSolutionItemViewModel(in);
        }

        @Override
        public SearchSolutionItemViewModel[] newArray(int size) {
            return new SearchSolutionItemViewModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits since only strings are
        // written.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SearchSolutionItemViewModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(descriptionHtml);
    }
}
