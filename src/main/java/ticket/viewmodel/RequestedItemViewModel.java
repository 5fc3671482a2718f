/*
 * Parcelable view model for one requested item: icon, name, description, quantity and cost each
 * with a visibility flag, a stage, a list of field view models, an id and an action list.
 * Parceling writes iconUrl, name, description, the quantity flag, quantity, the cost flag, cost,
 * stage, the field list and requestedItemId, and the Parcel constructor reads them in that same
 * order. Any change on one side must be mirrored on the other, or later values are read as the
 * wrong type.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestedItemViewModel implements Parcelable {
    private String iconUrl;
    private String name;
    private String description;
    private boolean isQuantityVisible;
    private String quantity;
    private boolean isCostVisible;
    private String cost;
    private String stage;
    private List fields;
    private Long requestedItemId;
    private List actions;

    /**
     * Parameter order differs from field order: requestedItemId comes second, right after iconUrl.
     */
    public RequestedItemViewModel(String iconUrl, Long requestedItemId, String name, String description, boolean isQuantityVisible, String quantity, boolean isCostVisible, String cost, String stage, List fields, List actions) {
        this.iconUrl = iconUrl;
        this.requestedItemId = requestedItemId;
        this.name = name;
        this.description = description;
        this.isQuantityVisible = isQuantityVisible;
        this.quantity = quantity;
        this.isCostVisible = isCostVisible;
        this.cost = cost;
        this.stage = stage;
        this.fields = fields;
        this.actions = actions;
    }

    public static final Creator<RequestedItemViewModel> CREATOR = new Creator<RequestedItemViewModel>() {
        @Override
        public RequestedItemViewModel createFromParcel(Parcel in) {
            return new RequestedItemViewModel(in);
        }

        @Override
        public RequestedItemViewModel[] newArray(int size) {
            return new RequestedItemViewModel[size];
        }
    };


    /**
     * Leaves every field null or false, for callers that fill the model through setters.
     */
    public RequestedItemViewModel() {
    }

    protected RequestedItemViewModel(Parcel in) {
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.isQuantityVisible = in.readByte() != 0;
        this.quantity = in.readString();
        this.isCostVisible = in.readByte() != 0;
        this.cost = in.readString();
        this.stage = in.readString();
        // Rebuilds the list with TicketRequestedItemFieldViewModel.CREATOR, so the list written in
        // writeToParcel must hold only that type.
        this.fields = in.createTypedArrayList(TicketRequestedItemFieldViewModel.CREATOR);
        // readValue returns null when a null Long was written, so a missing requestedItemId
        // round-trips as null.
        this.requestedItemId = (Long) in.readValue(Long.class.getClassLoader());

    }

    public void setQuantityVisible(boolean quantityVisible) {
        isQuantityVisible = quantityVisible;
    }

    public void setRequestedItemId(Long requestedItemId) {
        this.requestedItemId = requestedItemId;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    // Getters


    public List getActions() {
        return actions;
    }

    public String getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List getFields() {
        return fields;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long getRequestedItemId() {
        return requestedItemId;
    }

    public String getStage() {
        return stage;
    }

    public boolean isCostVisible() {
        return isCostVisible;
    }

    public boolean isQuantityVisible() {
        return isQuantityVisible;
    }

    // Setters

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostVisible(boolean costVisible) {
        isCostVisible = costVisible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFields(List fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return "RequestedItemViewModel{" +
                "iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", isQuantityVisibility=" + isQuantityVisible +
                ", quantity='" + quantity + '\'' +
                ", isCostVisible=" + isCostVisible +
                ", cost='" + cost + '\'' +
                ", stage='" + stage + '\'' +
                ", fields=" + fields +
                ", requestedItemId=" + requestedItemId +
                '}';
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeByte(this.isQuantityVisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.quantity);
        dest.writeByte(this.isCostVisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.cost);
        dest.writeString(this.stage);
        // writeTypedList needs Parcelable elements, but fields is a raw List, so a wrong element
        // type fails only at run time with a ClassCastException; a null list is written as -1 and
        // comes back as null.
        dest.writeTypedList(this.fields);
        // writeValue tags the value with its type, which lets a null Long be written and read
        // back.
        dest.writeValue(this.requestedItemId);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
