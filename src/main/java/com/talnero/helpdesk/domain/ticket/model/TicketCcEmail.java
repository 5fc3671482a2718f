/*
 * Groups four address lists for a ticket: cc addresses, forward addresses, reply cc and ticket cc.
 * Ticket holds one instance and parcels it with writeParcelable, and this class writes and reads
 * its four lists in one fixed order. The constructor stores the lists by reference and the getters
 * return them as they are, so changes to a caller's list show through.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketCcEmail implements Parcelable {
    private List<String> ccEmails;
    private List<String> fwdEmails;
    private List<String> replyCc;
    private List<String> tktCc;

    public TicketCcEmail(List<String> ccEmails, List<String> fwdEmails, List<String> replyCc, List<String> tktCc) {
        this.ccEmails = ccEmails;
        this.fwdEmails = fwdEmails;
        this.replyCc = replyCc;
        this.tktCc = tktCc;
    }

    /**
     * Reads the lists in the order writeToParcel writes them; a list written as null comes back as
     * null.
     */
    protected TicketCcEmail(Parcel in) {
        ccEmails = in.createStringArrayList();
        fwdEmails = in.createStringArrayList();
        replyCc = in.createStringArrayList();
        tktCc = in.createStringArrayList();
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    public List<String> getFwdEmails() {
        return fwdEmails;
    }

    public List<String> getReplyCc() {
        return replyCc;
    }

    public List<String> getTktCc() {
        return tktCc;
    }

    @Override
    public String toString() {
        return "TicketCcEmail{" +
                "ccEmails=" + ccEmails +
                ", fwdEmails=" + fwdEmails +
                ", replyCc=" + replyCc +
                ", tktCc=" + tktCc +
                '}';
    }

    public static final Creator<TicketCcEmail> CREATOR = new Creator<TicketCcEmail>() {
        @Override
        public TicketCcEmail createFromParcel(Parcel in) {
            return new TicketCcEmail(in);
        }

        @Override
        public TicketCcEmail[] newArray(int size) {
            return new TicketCcEmail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these four writes must match the reads in the Parcel constructor, or the
        // lists come back swapped.
        dest.writeStringList(ccEmails);
        dest.writeStringList(fwdEmails);
        dest.writeStringList(replyCc);
        dest.writeStringList(tktCc);
    }
}
