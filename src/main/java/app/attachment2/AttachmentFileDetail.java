/*
 * Holds the name, byte size, MIME type and content Uri of an attachment file, and lets Android
 * carry it between components as a Parcel. The four values are set once, through the public
 * constructor or the Parcel constructor, and are only read after that.
 */
package app.attachment2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class AttachmentFileDetail implements Parcelable {
  /**
   * The Android framework uses this to rebuild instances from a Parcel through the protected
   * Parcel constructor, and to size arrays of them.
   */
  public static final Parcelable.Creator<AttachmentFileDetail> CREATOR = new Parcelable.Creator() {
    @Override
    public AttachmentFileDetail createFromParcel(Parcel parcel) {
      return new AttachmentFileDetail(parcel);
    }

    @Override
    public AttachmentFileDetail[] newArray(int size) {
      return new AttachmentFileDetail[size];
    }
  };
  private String mimeType;
  private String name;
  private long size;
  private Uri uri;

  public AttachmentFileDetail(String name, long size, String mimeType, Uri uri) {
    this.name = name;
    this.size = size;
    this.mimeType = mimeType;
    this.uri = uri;
  }

  public String getMimeType() {
    return this.mimeType;
  }

  public String getName() {
    return this.name;
  }

  public long getSize() {
    return this.size;
  }

  public Uri getUri() {
    return this.uri;
  }

  @Override
  public String toString() {
    return "AttachmentFileDetail{name='" + this.name + "', size=" + this.size + ", mimeType='" + this.mimeType + "', uri=" + this.uri + "}";
  }

  @Override
  public int describeContents() {
    // Zero tells Android that the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The fields are written as name, size, mimeType, uri, and the Parcel constructor reads them
    // back in exactly this order. Adding or reordering a field means changing both methods.
    parcel.writeString(this.name);
    parcel.writeLong(this.size);
    parcel.writeString(this.mimeType);
    parcel.writeParcelable(this.uri, flags);
  }

  protected AttachmentFileDetail(Parcel parcel) {
    this.name = parcel.readString();
    this.size = parcel.readLong();
    this.mimeType = parcel.readString();
    // The Uri class's own loader is passed so that readParcelable can resolve the Uri type while
    // unparcelling.
    this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
  }
}
