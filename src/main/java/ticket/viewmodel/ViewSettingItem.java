/*
 * Parcelable wrapper around a CustomTicketViewSetting with selected, visible and locked flags. Its
 * one constructor is protected and takes a Parcel, so code outside this package and its subclasses
 * gets instances through CREATOR. writeToParcel writes the setting and then the three flags as
 * bytes, in the order the constructor reads them.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;

public class ViewSettingItem implements Parcelable {
    private CustomTicketViewSetting viewSetting;
    private boolean isSelected;
    private boolean isVisible;
    private boolean isLocked;

    public boolean isVisible() {
        return isVisible;
    }

    public static final Creator<ViewSettingItem> CREATOR = new Creator<ViewSettingItem>() {
        @Override
        public ViewSettingItem createFromParcel(Parcel in) {
            return new ViewSettingItem(in);
        }

        @Override
        public ViewSettingItem[] newArray(int size) {
            return new ViewSettingItem[size];
        }
    };

    protected ViewSettingItem(Parcel in) {
        // readParcelable uses the setting class's loader to find its CREATOR, and a null setting
        // written by writeParcelable reads back as null.
        viewSetting = in.readParcelable(CustomTicketViewSetting.class.getClassLoader());
        isSelected = in.readByte() != 0;
        isVisible = in.readByte() != 0;
        isLocked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(viewSetting, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
    }
}
