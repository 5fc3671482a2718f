/*
 * Abstract Parcelable base for attachments that holds a name and a size. Subclasses call the
 * Parcel constructor and super.writeToParcel before their own fields, so name and size always come
 * first in the parcel.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Attachment implements Parcelable {

	private String name;
	private long size;

	public Attachment(String name, long size) {
		this.name = name;
		this.size = size;
	}

	/**
	 * Reads name and then size, the same order writeToParcel writes them. Changing either side
	 * would shift every field a subclass reads after them.
	 */
	protected Attachment(Parcel in) {
		this.name = in.readString();
		this.size = in.readLong();
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeLong(this.size);
	}

	@Override
	public String toString() {
		return "Attachment{" + "name='" + name + '\'' + ", size=" + size + '}';
	}
}
