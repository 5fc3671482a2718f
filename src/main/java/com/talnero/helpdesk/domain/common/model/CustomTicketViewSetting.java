/*
 * Deprecated Parcelable holding three flags that control whether the ticket status, agent and
 * priority views are visible. Each flag can be changed through its setter. Each flag crosses a
 * Parcel as one byte, in the fixed order status, agent, priority.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class CustomTicketViewSetting implements Parcelable {
	private boolean isTicketStatusViewVisible;
	private boolean isAgentViewVisible;
	private boolean isTicketPriorityViewVisible;

	/**
	 * The parameters are named Enabled, but they are stored as the Visible flags. Arguments must
	 * come in the order status, agent, priority.
	 */
	public CustomTicketViewSetting(boolean isTicketStatusViewEnabled, boolean isAgentViewEnabled,
		boolean isTicketPriorityViewEnabled) {
		this.isTicketStatusViewVisible = isTicketStatusViewEnabled;
		this.isAgentViewVisible = isAgentViewEnabled;
		this.isTicketPriorityViewVisible = isTicketPriorityViewEnabled;
	}

	/**
	 * Reads three bytes in the order writeToParcel writes them. Any nonzero byte becomes true, so
	 * the 1 or 0 written for each flag round-trips exactly.
	 */
	protected CustomTicketViewSetting(Parcel in) {
		this.isTicketStatusViewVisible = in.readByte() != 0;
		this.isAgentViewVisible = in.readByte() != 0;
		this.isTicketPriorityViewVisible = in.readByte() != 0;
	}

	/**
	 * The Android framework looks up CREATOR by this exact name to rebuild instances from a Parcel
	 * and to allocate typed arrays of them.
	 */
	public static final Creator<CustomTicketViewSetting> CREATOR = new Creator<CustomTicketViewSetting>() {
		@Override
		public CustomTicketViewSetting createFromParcel(Parcel in) {
			return new CustomTicketViewSetting(in);
		}

		@Override
		public CustomTicketViewSetting[] newArray(int size) {
			return new CustomTicketViewSetting[size];
		}
	};

	public boolean isAgentViewVisible() {
		return isAgentViewVisible;
	}

	public boolean isTicketPriorityViewVisible() {
		return isTicketPriorityViewVisible;
	}

	public boolean isTicketStatusViewVisible() {
		return isTicketStatusViewVisible;
	}

	public void setAgentViewVisible(boolean agentViewVisible) {
		isAgentViewVisible = agentViewVisible;
	}

	public void setTicketPriorityViewVisible(boolean ticketPriorityViewVisible) {
		isTicketPriorityViewVisible = ticketPriorityViewVisible;
	}

	public void setTicketStatusViewVisible(boolean ticketStatusViewVisible) {
		isTicketStatusViewVisible = ticketStatusViewVisible;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Example: status true, agent false, priority true are written as the bytes 1, 0, 1.
		dest.writeByte((byte) (this.isTicketStatusViewVisible ? 1 : 0));
		dest.writeByte((byte) (this.isAgentViewVisible ? 1 : 0));
		dest.writeByte((byte) (this.isTicketPriorityViewVisible ? 1 : 0));
	}
}
