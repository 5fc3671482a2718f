/*
 * Ticket requester that can cross Android component boundaries as a Parcelable. The Parcel
 * constructor and writeToParcel form a matched pair: four strings (email, id, name, avatarUrl)
 * followed by two bytes for the booleans, in exactly that order. The platform rebuilds instances
 * through CREATOR. After construction, deleted is the only value that can be changed.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketRequester implements Parcelable {

  private String email;
  private String id;
  private String name;
  private String avatarUrl;
  private boolean isCustomer;
  private boolean deleted;

  public static final Creator<TicketRequester> CREATOR =
      new Creator<TicketRequester>() {
        @Override
        public TicketRequester createFromParcel(Parcel in) {
          return new TicketRequester(in);
        }

        @Override
        public TicketRequester[] newArray(int size) {
          return new TicketRequester[size];
        }
      };

  /**
   * Leaves all four strings null and both flags false.
   */
  public TicketRequester() {
  }

  /**
   * Reads fields in the same order writeToParcel writes them. Reordering only one of the two
   * methods would shift every later field onto the wrong data.
   */
  protected TicketRequester(Parcel in) {
    this.email = in.readString();
    this.id = in.readString();
    this.name = in.readString();
    this.avatarUrl = in.readString();
    // Each boolean travels as a single byte, and any non-zero byte reads back as true.
    this.isCustomer = in.readByte() != 0;
    this.deleted = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.email);
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.avatarUrl);
    dest.writeByte((byte) (this.isCustomer ? 1 : 0));
    dest.writeByte((byte) (this.deleted ? 1 : 0));
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public boolean isCustomer() { return isCustomer; }

  public boolean isDeleted() { return deleted; }

  /**
   * Only mutator in the class; the change survives a parcel round trip because deleted is written
   * last.
   */
  public void setDeleted(boolean deleted) { this.deleted = deleted; }

  @Override
  public String toString() {
    return "TicketRequester{" +
           "email='" + email + '\'' +
           ", id='" + id + '\'' +
           ", name='" + name + '\'' +
           ", avatarUrl='" + avatarUrl + '\'' +
           ", isCustomer=" + isCustomer +
           ", deleted=" + deleted +
           '}';
  }
}
