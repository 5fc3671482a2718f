/*
 * Parcelable row model for a form template, with an id, a name, a workspace id and an optional
 * workspace name. The three-argument constructor leaves workspaceName null until setWorkspaceName
 * fills it in. The Parcel constructor reads the four strings in exactly the order writeToParcel
 * writes them, and CREATOR uses it to rebuild instances. writeString and readString carry null
 * fields through a round trip.
 */
package app.templates;

import android.os.Parcel;
import android.os.Parcelable;

public class FormTemplateItemViewModel implements Parcelable {

    private String id;

    private String name;

    private String workspaceId;

    /**
     * Only this field is mutable after construction, and it has no getter. It is still written to
     * the parcel and included in toString.
     */
    private String workspaceName;

    public FormTemplateItemViewModel(String id, String name, String workspaceId) {
        this.id = id;
        this.name = name;
        this.workspaceId = workspaceId;
    }

    public FormTemplateItemViewModel(String id, String name, String workspaceId, String workspaceName) {
        this.id = id;
        this.name = name;
        this.workspaceId = workspaceId;
        this.workspaceName = workspaceName;
    }

    protected FormTemplateItemViewModel(Parcel in) {
        // Fields are read in the order id, name, workspaceId, workspaceName. Any change here must
        // be matched in writeToParcel.
        id = in.readString();
        name = in.readString();
        workspaceId = in.readString();
        workspaceName = in.readString();
    }

    public static final Creator<FormTemplateItemViewModel> CREATOR = new Creator<FormTemplateItemViewModel>() {
        @Override
        public FormTemplateItemViewModel createFromParcel(Parcel in) {
            return new FormTemplateItemViewModel(in);
        }

        @Override
        public FormTemplateItemViewModel[] newArray(int size) {
            return new FormTemplateItemViewModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    @Override
    public String toString() {
        return "FormTemplateItemViewModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", workspaceId='" + workspaceId + '\'' +
                ", workspaceName='" + workspaceName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(workspaceId);
        dest.writeString(workspaceName);
    }
}
