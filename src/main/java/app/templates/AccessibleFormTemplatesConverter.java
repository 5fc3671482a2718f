/*
 * Parcelable container holding two lists of FormTemplateItemViewModel, one for recently used
 * templates and one for all accessible templates. The constructor and getters keep and return the
 * list references themselves. writeToParcel writes the recent list first and the full list second,
 * and the Parcel constructor reads them back in that order through
 * FormTemplateItemViewModel.CREATOR.
 */
package app.templates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccessibleFormTemplatesConverter implements Parcelable {
    private List<FormTemplateItemViewModel> recentlyUsedTemplates;

    private List<FormTemplateItemViewModel> allAccTemplates;

    public AccessibleFormTemplatesConverter(List<FormTemplateItemViewModel> recentlyUsedTemplates, List<FormTemplateItemViewModel> allAccTemplates) {
        this.recentlyUsedTemplates = recentlyUsedTemplates;
        this.allAccTemplates = allAccTemplates;
    }

    protected AccessibleFormTemplatesConverter(Parcel in) {
        // The read order must mirror writeToParcel. Swapping these lines would swap the two lists
        // after a round trip.
        recentlyUsedTemplates = in.createTypedArrayList(FormTemplateItemViewModel.CREATOR);
        allAccTemplates = in.createTypedArrayList(FormTemplateItemViewModel.CREATOR);
    }

    public static final Creator<AccessibleFormTemplatesConverter> CREATOR = new Creator<AccessibleFormTemplatesConverter>() {
        @Override
        public AccessibleFormTemplatesConverter createFromParcel(Parcel in) {
            return new AccessibleFormTemplatesConverter(in);
        }

        @Override
        public AccessibleFormTemplatesConverter[] newArray(int size) {
            return new AccessibleFormTemplatesConverter[size];
        }
    };

    public List<FormTemplateItemViewModel> getAllAccTemplates() {
        return allAccTemplates;
    }

    public List<FormTemplateItemViewModel> getRecentlyUsedTemplates() {
        return recentlyUsedTemplates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AccessibleFormTemplatesConverter{" +
                "recentlyUsedTemplates=" + recentlyUsedTemplates +
                ", allAccTemplates=" + allAccTemplates +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With Android's writeTypedList, a null list is written as a marker, and
        // createTypedArrayList reads it back as null.
        dest.writeTypedList(this.recentlyUsedTemplates);
        dest.writeTypedList(this.allAccTemplates);
    }
}
