/*
 * Attachment chosen from the user's device, described by a Uri and a MIME type on top of the
 * inherited name and size. It travels through a Parcel as the base fields, then the Uri, then the
 * MIME type.
 */
package com.talnero.helpdesk.domain.common.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class UserDeviceAttachment extends Attachment implements Parcelable {

	private String mimeType;
	private Uri uri;

	public UserDeviceAttachment(String name, long size, Uri uri, String mimeType) {
		super(name, size);
		this.uri = uri;
		this.mimeType = mimeType;
	}

	protected UserDeviceAttachment(Parcel in) {
		super(in);
		// Uri is itself Parcelable, so it is read with the class loader of Uri. The order, uri
		// then mimeType, must match writeToParcel.
		this.uri = in.readParcelable(Uri.class.getClassLoader());
		this.mimeType = in.readString();
	}

	public static final Creator<UserDeviceAttachment> CREATOR = new Creator<UserDeviceAttachment>() {
		@Override
		public UserDeviceAttachment createFromParcel(Parcel in) {
			return new UserDeviceAttachment(in);
		}

		@Override
		public UserDeviceAttachment[] newArray(int size) {
			return new UserDeviceAttachment[size];
		}
	};

	public String getMimeType() {
		return mimeType;
	}

	public Uri getUri() {
		return uri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeParcelable records the class name of the Uri ahead of its data, and readParcelable
		// uses that name to rebuild it. A null Uri is written as null and read back as null.
		dest.writeParcelable(this.uri, flags);
		dest.writeString(this.mimeType);
	}

	@Override
	public String toString() {
		return "UserDeviceAttachment{" + "uri=" + uri + ", mimeType='" + mimeType + '\'' + "} " + super.toString();
	}
}
