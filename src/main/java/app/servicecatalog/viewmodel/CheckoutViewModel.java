/*
 * Bundles a list of checkout lines with a preformatted total and parcels both. The list travels as
 * typed Parcelable entries, so it must hold CheckoutItemViewModel objects for it to be rebuilt.
 */
package app.servicecatalog.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckoutViewModel implements Parcelable {

    public static final Creator<CheckoutViewModel> CREATOR = new Creator<CheckoutViewModel>() {
        @Override
        public CheckoutViewModel createFromParcel(Parcel in) {
            return new CheckoutViewModel(in);
        }

        @Override
        public CheckoutViewModel[] newArray(int size) {
            return new CheckoutViewModel[size];
        }
    };

    private List items;
    private String displayTotalCost;

    public CheckoutViewModel(List items, String displayTotalCost) {
        this.items = items;
        this.displayTotalCost = displayTotalCost;
    }

    protected CheckoutViewModel(Parcel in) {
        // createTypedArrayList rebuilds each entry with CheckoutItemViewModel.CREATOR, so the
        // restored list is a new ArrayList of that type. It is read before displayTotalCost to
        // match the write order.
        items = in.createTypedArrayList(CheckoutItemViewModel.CREATOR);
        displayTotalCost = in.readString();
    }

    public String getDisplayTotalCost() {
        return displayTotalCost;
    }

    public List getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CheckoutViewModel{" +
                "items=" + items +
                ", displayTotalCost='" + displayTotalCost + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList calls each element's own writeToParcel. The list goes first, then the
        // total.
        parcel.writeTypedList(items);
        parcel.writeString(displayTotalCost);
    }
}
