/*
 * Parcelable wrapper around a single list of AssetFieldSectionProperty items, so the CI type field
 * list can be passed between Android components. The list is written with writeTypedList and read
 * back with createTypedArrayList using the item type's CREATOR.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetCiTypePropertiesResponse implements Parcelable {
    public static final Parcelable.Creator<AssetCiTypePropertiesResponse> CREATOR = new Parcelable.Creator<AssetCiTypePropertiesResponse>() {
        @Override
        public AssetCiTypePropertiesResponse createFromParcel(Parcel source) {
            return new AssetCiTypePropertiesResponse(source);
        }

        @Override
        public AssetCiTypePropertiesResponse[] newArray(int size) {
            return new AssetCiTypePropertiesResponse[size];
        }
    };
    /**
     * May be null; writeTypedList writes null as a length of -1 and createTypedArrayList reads
     * that back as null.
     */
    private List<AssetFieldSectionProperty> ciTypeFields;

    public AssetCiTypePropertiesResponse() {
    }

    protected AssetCiTypePropertiesResponse(Parcel in) {
        // Must read exactly what writeToParcel writes, using the same element CREATOR.
        this.ciTypeFields = in.createTypedArrayList(AssetFieldSectionProperty.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AssetFieldSectionProperty> getCiTypeFields() {
        return ciTypeFields;
    }

    @Override
    public String toString() {
        return "AssetCiTypePropertiesResponse{" +
            "ciTypeFields=" + ciTypeFields +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ciTypeFields);
    }
}
