/*
 * Parcelable list item that carries only its kind (ticket, task or change) and writes that kind to
 * a parcel as the enum constant's name.
 */
package tordalia;

import android.os.Parcel;
import android.os.Parcelable;

public class TodoListItemViewModel implements Parcelable {

    public static final Parcelable.Creator<TodoListItemViewModel> CREATOR = new Parcelable.Creator<TodoListItemViewModel>() {
        public TodoListItemViewModel createFromParcel(Parcel source) {
            return new TodoListItemViewModel(source);
        }

        public TodoListItemViewModel[] newArray(int size) {
            return new TodoListItemViewModel[size];
        }
    };
    private ItemType type;

    public TodoListItemViewModel(ItemType type) {
        this.type = type;
    }

    protected TodoListItemViewModel(Parcel in) {
        // Reads back the name that writeToParcel wrote, so "TASK" becomes ItemType.TASK; an
        // unknown name makes valueOf throw IllegalArgumentException.
        this.type = ItemType.valueOf(in.readString());
    }

    public ItemType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TodoListItemViewModel{" +
                "type=" + type +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type must be non-null here, otherwise name() throws.
        dest.writeString(this.type.name());
    }

    public enum ItemType {
        TICKET,
        TASK,
        CHANGE
    }
}
