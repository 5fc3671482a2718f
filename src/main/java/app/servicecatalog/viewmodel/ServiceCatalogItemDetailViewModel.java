/*
 * Carries what a detail view shows about one catalog item: identifiers, an HTML description, cost
 * and delivery values with their display text, attachment and mandatory flags, and a map of form
 * fields, all filled in through setters after the no-argument constructor. As a Parcelable it
 * writes and reads one fixed sequence of strings, a single double and one-byte booleans, and the
 * form-field map has no place in that sequence. equals and hashCode draw on the same set of
 * fields, and that set leaves out enabled and visible.
 */
package app.servicecatalog.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.form.FormFieldViewModel;

import java.util.Map;
import java.util.Objects;

public class ServiceCatalogItemDetailViewModel implements Parcelable {

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, and newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<ServiceCatalogItemDetailViewModel> CREATOR =
            new Creator<ServiceCatalogItemDetailViewModel>() {
                @Override
                public ServiceCatalogItemDetailViewModel createFromParcel(Parcel in) {
                    return new ServiceCatalogItemDetailViewModel(in);
                }

                @Override
                public ServiceCatalogItemDetailViewModel[] newArray(int size) {
                    return new ServiceCatalogItemDetailViewModel[size];
                }
            };

    private String id;
    private String displayId;
    private String iconUrl;
    private String name;
    private String descriptionHtml;
    private boolean costVisible;
    /**
     * cost holds the number and displayCost holds its text separately, and nothing here keeps the
     * two in step.
     */
    private double cost;
    private String displayCost;
    private boolean quantityVisible;
    private boolean deliveryTimeVisible;
    private String deliveryTime;
    private String displayDeliveryTime;
    private boolean allowAttachment;
    private boolean attachmentMandatory;
    private boolean mandatory;
    private boolean nonMandateByBR;
    private boolean enabled;
    private boolean visible;
    /**
     * Raw map that getFields hands out as Map<String, FormFieldViewModel>, so entries passed in
     * through setFields are expected to have those types.
     */
    private Map fields;
    private String itemId;

    /**
     * Leaves every string and the map null, every boolean false and cost at 0.0 until the setters
     * fill them.
     */
    public ServiceCatalogItemDetailViewModel() {
    }

    protected ServiceCatalogItemDetailViewModel(Parcel in) {
        id = in.readString();
        displayId = in.readString();
        iconUrl = in.readString();
        name = in.readString();
        descriptionHtml = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true, while
        // writeToParcel only ever writes 1 or 0.
        costVisible = in.readByte() != 0;
        // cost is the only double in the sequence, and its slot right after costVisible must line
        // up with writeToParcel.
        cost = in.readDouble();
        displayCost = in.readString();
        quantityVisible = in.readByte() != 0;
        deliveryTimeVisible = in.readByte() != 0;
        deliveryTime = in.readString();
        displayDeliveryTime = in.readString();
        allowAttachment = in.readByte() != 0;
        attachmentMandatory = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        // Same order as writeToParcel
        nonMandateByBR = in.readByte() != 0;
        // visible is read before enabled, the reverse of their declaration order, so moving either
        // line alone would swap the two flags.
        visible = in.readByte() != 0;
        enabled = in.readByte() != 0;
        // itemId is the last slot. fields has no slot at all, so a copy rebuilt from a parcel has
        // fields null.
        itemId = in.readString();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAllowAttachment(boolean allowAttachment) {
        this.allowAttachment = allowAttachment;
    }

    public void setAttachmentMandatory(boolean attachmentMandatory) {
        this.attachmentMandatory = attachmentMandatory;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostVisible(boolean costVisible) {
        this.costVisible = costVisible;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryTimeVisible(boolean deliveryTimeVisible) {
        this.deliveryTimeVisible = deliveryTimeVisible;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDisplayCost(String displayCost) {
        this.displayCost = displayCost;
    }

    public void setDisplayDeliveryTime(String displayDeliveryTime) {
        this.displayDeliveryTime = displayDeliveryTime;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through getFields, equals
     * and hashCode.
     */
    public void setFields(Map fields) {
        this.fields = fields;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonMandateByBR(boolean nonMandateByBR) {
        this.nonMandateByBR = nonMandateByBR;
    }

    public void setQuantityVisible(boolean quantityVisible) {
        this.quantityVisible = quantityVisible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public double getCost() {
        return cost;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass instead of instanceof means an instance of a subclass never
        // equals an instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ServiceCatalogItemDetailViewModel that = (ServiceCatalogItemDetailViewModel) o;

        if (costVisible != that.costVisible) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how hashCode hashes cost through doubleToLongBits.
        if (Double.compare(that.cost, cost) != 0) return false;
        if (quantityVisible != that.quantityVisible) return false;
        if (deliveryTimeVisible != that.deliveryTimeVisible) return false;
        if (allowAttachment != that.allowAttachment) return false;
        if (attachmentMandatory != that.attachmentMandatory) return false;
        if (mandatory != that.mandatory) return false;
        if (nonMandateByBR != that.nonMandateByBR) return false;
        // Objects.equals counts two nulls as equal and a null against a non-null as different.
        if (!Objects.equals(id, that.id))
            return false;
        if (!Objects.equals(displayId, that.displayId))
            return false;
        if (!Objects.equals(iconUrl, that.iconUrl))
            return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(descriptionHtml, that.descriptionHtml))
            return false;
        if (!Objects.equals(displayCost, that.displayCost))
            return false;
        if (!Objects.equals(deliveryTime, that.deliveryTime))
            return false;
        if (!Objects.equals(displayDeliveryTime, that.displayDeliveryTime))
            return false;
        if (!Objects.equals(fields, that.fields))
            return false;
        // enabled and visible are never compared, so two instances that differ only in those flags
        // are equal.
        return Objects.equals(itemId, that.itemId);
    }

    public String getDisplayCost() {
        return displayCost;
    }

    public String getDisplayDeliveryTime() {
        return displayDeliveryTime;
    }

    public String getDisplayId() {
        return displayId;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the fields in with the usual multiply-by-31 step, counting null as 0 and each
        // boolean as 1 or 0, over exactly the fields that equals checks.
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (displayId != null ? displayId.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (descriptionHtml != null ? descriptionHtml.hashCode() : 0);
        result = 31 * result + (costVisible ? 1 : 0);
        // Folds the 64-bit pattern of cost into an int by XOR-ing its halves. For -0.0 the bits
        // are 0x8000000000000000, the XOR gives 0x8000000080000000 and the cast keeps 0x80000000,
        // while 0.0 yields 0, in line with Double.compare treating them as unequal.
        temp = Double.doubleToLongBits(cost);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (displayCost != null ? displayCost.hashCode() : 0);
        result = 31 * result + (quantityVisible ? 1 : 0);
        result = 31 * result + (deliveryTimeVisible ? 1 : 0);
        result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
        result =
                31 * result + (displayDeliveryTime != null ? displayDeliveryTime.hashCode() : 0);
        result = 31 * result + (allowAttachment ? 1 : 0);
        result = 31 * result + (attachmentMandatory ? 1 : 0);
        result = 31 * result + (mandatory ? 1 : 0);
        result = 31 * result + (nonMandateByBR ? 1 : 0);
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        return result;
    }

    /**
     * Returns the stored raw map under a typed signature, and nothing checks that its keys are
     * strings or its values FormFieldViewModel.
     */
    public Map<String, FormFieldViewModel> getFields() {
        return fields;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAllowAttachment() {
        return allowAttachment;
    }

    public boolean isAttachmentMandatory() {
        return attachmentMandatory;
    }

    public boolean isCostVisible() {
        return costVisible;
    }

    public boolean isDeliveryTimeVisible() {
        return deliveryTimeVisible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isNonMandateByBR() {
        return nonMandateByBR;
    }

    public boolean isQuantityVisible() {
        return quantityVisible;
    }

    @Override
    public String toString() {
        // Lists every field, including enabled, visible and the whole fields map, whose entries
        // print through their own toString.
        return "ServiceCatalogItemDetailViewModel{" +
                "id='" + id + '\'' +
                ", displayId='" + displayId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", isCostVisible=" + costVisible +
                ", cost=" + cost +
                ", displayCost='" + displayCost + '\'' +
                ", isQuantityVisible=" + quantityVisible +
                ", isDeliveryTimeVisible=" + deliveryTimeVisible +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", displayDeliveryTime='" + displayDeliveryTime + '\'' +
                ", isAllowAttachment=" + allowAttachment +
                ", isAttachmentMandatory=" + attachmentMandatory +
                ", mandatory=" + mandatory +
                ", isNonMandateByBR=" + nonMandateByBR +
                ", enabled=" + enabled +
                ", visible=" + visible +
                ", fields=" + fields +
                ", itemId='" + itemId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: five strings, the costVisible
        // byte, the cost double, displayCost, two flag bytes, deliveryTime, displayDeliveryTime,
        // six flag bytes, then itemId.
        dest.writeString(id);
        // writeString accepts null, and the matching readString returns null, so unset strings
        // come back as null.
        dest.writeString(displayId);
        dest.writeString(iconUrl);
        dest.writeString(name);
        dest.writeString(descriptionHtml);
        dest.writeByte((byte) (costVisible ? 1 : 0));
        dest.writeDouble(cost);
        dest.writeString(displayCost);
        dest.writeByte((byte) (quantityVisible ? 1 : 0));
        dest.writeByte((byte) (deliveryTimeVisible ? 1 : 0));
        dest.writeString(deliveryTime);
        dest.writeString(displayDeliveryTime);
        dest.writeByte((byte) (allowAttachment ? 1 : 0));
        dest.writeByte((byte) (attachmentMandatory ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeByte((byte) (nonMandateByBR ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(itemId);
    }

}
