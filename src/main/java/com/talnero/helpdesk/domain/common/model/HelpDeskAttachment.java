/*
 * Attachment that already exists on the help desk, identified by a server id on top of the
 * inherited name and size. Its parcel layout is the base fields followed by the id. The Parcel
 * constructor, CREATOR and writeToParcel all keep that order.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpDeskAttachment extends Attachment implements Parcelable {

	private String id;

	public HelpDeskAttachment(String name, long size, String id) {
		super(name, size);
		this.id = id;
	}

	/**
	 * super(in) must run first so that name and size are consumed before the id string is read.
	 */
	protected HelpDeskAttachment(Parcel in) {
		super(in);
		this.id = in.readString();
	}

	public static final Creator<HelpDeskAttachment> CREATOR = new Creator<HelpDeskAttachment>() {
		@Override
		public HelpDeskAttachment createFromParcel(Parcel in) {
			return new HelpDeskAttachment(in);
		}

		@Override
		public HelpDeskAttachment[] newArray(int size) {
			return new HelpDeskAttachment[size];
		}
	};

	public String getId() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields are written before id to match the read order in the Parcel constructor;
		// swapping them would mix up name and id on the receiving side.
		super.writeToParcel(dest, flags);
		dest.writeString(this.id);
	}

	@Override
	public String toString() {
		return "HelpDeskAttachment{" + "id='" + id + '\'' + "} " + super.toString();
	}
}
