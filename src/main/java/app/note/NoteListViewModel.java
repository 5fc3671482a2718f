/*
 * Parcelable value object for displaying one note. It holds the note id, author name, id and
 * avatar URL, a preformatted creation time, recipient emails, an HTML body, attachments and action
 * options. The parcel constructor and writeToParcel must use the same field order, and CREATOR is
 * what Android calls to rebuild instances from a Parcel.
 */
package app.note;

import android.os.Parcel;
import android.os.Parcelable;

import account.Option;
import ticket.attachment.Attachment2;

import java.util.List;

public class NoteListViewModel implements Parcelable {
    /**
     * Android requires this static CREATOR for unparcelling; newArray only allocates an array of
     * nulls of the requested size.
     */
    public final static Parcelable.Creator<NoteListViewModel> CREATOR = new Parcelable.Creator<NoteListViewModel>() {
        @Override
        public NoteListViewModel createFromParcel(Parcel parcel) {
            return new NoteListViewModel(parcel);
        }

        @Override
        public NoteListViewModel[] newArray(int i) {
            return new NoteListViewModel[i];
        }
    };
    private List<Option> actions;
    private List<Attachment2> attachments;
    private String bodyHtml;
    private String displayCreatedAt;
    private String noteId;
    private String toEmails;
    private String userAvatarUrl;
    private String userId;
    private String userName;

    /**
     * The lists are stored as passed, not copied, so later changes to them by the caller show up
     * here.
     */
    public NoteListViewModel(String _id, String _userName, String _userId, String _userAvatarUrl, String _displayCreatedAt, String _toEmails, String _bodyHtml, List<Attachment2> _attachments, List<Option> _actions) {
        this.noteId = _id;
        this.userName = _userName;
        this.userId = _userId;
        this.userAvatarUrl = _userAvatarUrl;
        this.displayCreatedAt = _displayCreatedAt;
        this.toEmails = _toEmails;
        this.bodyHtml = _bodyHtml;
        this.attachments = _attachments;
        this.actions = _actions;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: seven strings, then
     * attachments, then actions. Reordering one side without the other shifts every later field.
     */
    protected NoteListViewModel(Parcel parcel) {
        this.noteId = parcel.readString();
        this.userName = parcel.readString();
        this.userId = parcel.readString();
        this.userAvatarUrl = parcel.readString();
        this.displayCreatedAt = parcel.readString();
        this.toEmails = parcel.readString();
        this.bodyHtml = parcel.readString();
        // Each element is rebuilt with its type's CREATOR. A list that was null when written comes
        // back as null.
        this.attachments = parcel.createTypedArrayList(Attachment2.CREATOR);
        this.actions = parcel.createTypedArrayList(Option.CREATOR);
    }

    public List<Option> getActions() {
        return this.actions;
    }

    public List<Attachment2> getAttachments() {
        return this.attachments;
    }

    public String getBodyHtml() {
        return this.bodyHtml;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getDisplayCreatedAt() {
        return this.displayCreatedAt;
    }

    public String getNoteId() {
        return this.noteId;
    }

    public String getToEmails() {
        return this.toEmails;
    }

    public String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    @Override
    public String toString() {
        // noteId is printed under the label id. The full HTML body and the recipient emails are
        // included.
        return "NoteListViewModel{id='" + this.noteId + '\'' + ", userName='" + this.userName + '\'' + ", userId='" + this.userId + '\'' + ", userAvatarUrl='" + this.userAvatarUrl + '\'' + ", displayCreatedAt='" + this.displayCreatedAt + '\'' + ", toEmails='" + this.toEmails + '\'' + ", bodyHtml='" + this.bodyHtml + '\'' + ", attachments=" + this.attachments + ", actions=" + this.actions + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the read order in the Parcel constructor.
        parcel.writeString(this.noteId);
        parcel.writeString(this.userName);
        parcel.writeString(this.userId);
        parcel.writeString(this.userAvatarUrl);
        parcel.writeString(this.displayCreatedAt);
        parcel.writeString(this.toEmails);
        parcel.writeString(this.bodyHtml);
        parcel.writeTypedList(this.attachments);
        parcel.writeTypedList(this.actions);
    }
}
