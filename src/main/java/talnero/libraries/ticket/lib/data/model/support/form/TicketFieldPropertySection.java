/*
 * Groups a named set of ticket fields, each wrapped in a TicketFieldHolder, and parcels the name
 * followed by the holder list. TicketFieldProperty keeps a list of these, so each section can
 * carry further full field definitions.
 */
package talnero.libraries.ticket.lib.data.model.support.form;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketFieldPropertySection  implements Parcelable {

    private String name;
    private List<TicketFieldHolder> fields;

    public TicketFieldPropertySection() {
    }

    /**
     * Reads the name and then the holders, mirroring writeToParcel. A null holder list written
     * there reads back as null, and a null name reads back as null.
     */
    protected TicketFieldPropertySection(Parcel in) {
        name = in.readString();
        fields = in.createTypedArrayList(TicketFieldHolder.CREATOR);
    }

    public static final Creator<TicketFieldPropertySection> CREATOR = new Creator<TicketFieldPropertySection>() {
        @Override
        public TicketFieldPropertySection createFromParcel(Parcel in) {
            return new TicketFieldPropertySection(in);
        }

        @Override
        public TicketFieldPropertySection[] newArray(int size) {
            return new TicketFieldPropertySection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<TicketFieldHolder> getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "TicketFieldPropertySection{" +
                "name='" + name + '\'' +
                ", fields=" + fields +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Each holder writes its wrapped property, so parcelling a section parcels every field
        // inside it, including their own sections.
        dest.writeTypedList(fields);
    }
}
