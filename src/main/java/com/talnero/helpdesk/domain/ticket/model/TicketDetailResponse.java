/*
 * Gathers what is shown for one ticket's detail view: the ticket itself, reply and forward email
 * data, form fields and properties, notes, the viewing user's permissions, the portal, the
 * read-only state and linked assets. Most fields have only getters. The five-argument constructor
 * fills the ticket, form fields, assets, note and portal. Setters cover the read-only flag, public
 * notes, form fields, portal and user permission. Fields the constructor skips stay null or false
 * when an instance is built through it.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.ticket.model.TicketNoteHolder;
import com.talnero.helpdesk.domain.asset.model.CIItem;

import talnero.features.supportportal.data.model.ticket.detail.TicketFormField;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder;
import talnero.libraries.user.data.datasource.model.UserDetailAPIModel;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class TicketDetailResponse {

    private Ticket helpdeskTicket;
    private boolean subscription;
    // replyEmails and bccDropBoxEmail are lists of string lists, while toCcEmails is a flat list;
    // keep this shape when reading or building them.
    private List<List<String>> replyEmails;
    private List<String> toCcEmails;
    private List<List<String>> bccDropBoxEmail;
    private String lastReply;
    private String lastForward;
    private String replyTemplate;
    private List<TicketFieldHolder> ticketProperties;
    // ticketFormFields can be null even though the constructor marks its parameter NonNull,
    // because setTicketFormFields accepts null; check before use.
    @Nullable
    private List<TicketFormField> ticketFormFields;
    @Nullable
    private TicketNote note;
    private List<TicketNoteHolder> publicNotes;
    // The SerializedName mapping makes the JSON key user, not userPermission, so renaming the
    // field does not change the key.
    @SerializedName("user")
    private UserDetailAPIModel userPermission;
    private boolean requesterPortal;
    private Portal ticketPortal;
    // Starts false. Only setIsTicketReadOnly changes it here, and the constructor leaves it
    // untouched.
    private boolean isTicketReadOnly;
    private List<CIItem> assets;

    // Leaves every field null or false, so callers must set whatever they later read.
    public TicketDetailResponse() {
    }

    // Sets only the ticket, form fields, assets, note and portal. Subscription, the email lists,
    // reply data, properties, public notes, user permission and the read-only flag stay null or
    // false.
    public TicketDetailResponse(@NonNull Ticket helpdeskTicket, @NonNull List<TicketFormField> ticketFormFields, @NonNull List<CIItem> assets,
                                @Nullable TicketNote ticketNote, @NonNull Portal ticketPortal) {
        this.helpdeskTicket = helpdeskTicket;
        this.ticketFormFields = ticketFormFields;
        this.assets = assets;
        this.note = ticketNote;
        this.ticketPortal = ticketPortal;
    }

    public List<CIItem> getAssets() {
        return assets;
    }

    public List<List<String>> getBccDropBoxEmail() {
        return bccDropBoxEmail;
    }

    public Ticket getHelpdeskTicket() {
        return helpdeskTicket;
    }

    public String getLastForward() {
        return lastForward;
    }

    public String getLastReply() {
        return lastReply;
    }

    @Nullable
    public TicketNote getNote() {
        return note;
    }

    public List<TicketNoteHolder> getPublicNotes() {
        return publicNotes;
    }

    public List<List<String>> getReplyEmails() {
        return replyEmails;
    }

    public String getReplyTemplate() {
        return replyTemplate;
    }

    @Nullable
    public List<TicketFormField> getTicketFormFields() {
        return ticketFormFields;
    }

    public Portal getTicketPortal() {
        return ticketPortal;
    }

    public List<TicketFieldHolder> getTicketProperties() {
        return ticketProperties;
    }

    public List<String> getToCcEmails() {
        return toCcEmails;
    }

    public UserDetailAPIModel getUserPermission() {
        return userPermission;
    }

    public boolean isRequesterPortal() {
        return requesterPortal;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public boolean isTicketReadOnly() {
        return isTicketReadOnly;
    }

    public void setIsTicketReadOnly(boolean ticketReadOnly) {
        isTicketReadOnly = ticketReadOnly;
    }

    public void setPublicNotes(List<TicketNoteHolder> publicNotes) {
        this.publicNotes = publicNotes;
    }

    // Accepts null, which replaces a list that the constructor took as NonNull.
    public void setTicketFormFields(@Nullable List<TicketFormField> ticketFormFields) {
        this.ticketFormFields = ticketFormFields;
    }

    public void setTicketPortal(Portal ticketPortal) {
        this.ticketPortal = ticketPortal;
    }

    public void setUserPermission(UserDetailAPIModel userPermission) {
        this.userPermission = userPermission;
    }

    // Prints ticketFormFields under the label ticketPropertiesV2, so search log output for that
    // label rather than the field name.
    @Override
    public String toString() {
        return "TicketDetailResponse{" +
                "helpdeskTicket=" + helpdeskTicket +
                ", subscription=" + subscription +
                ", replyEmails=" + replyEmails +
                ", toCcEmails=" + toCcEmails +
                ", bccDropBoxEmail=" + bccDropBoxEmail +
                ", lastReply='" + lastReply + '\'' +
                ", lastForward='" + lastForward + '\'' +
                ", replyTemplate='" + replyTemplate + '\'' +
                ", ticketProperties=" + ticketProperties +
                ", ticketPropertiesV2=" + ticketFormFields +
                ", note=" + note +
                ", publicNotes=" + publicNotes +
                ", userPermission=" + userPermission +
                ", requesterPortal=" + requesterPortal +
                ", ticketPortal=" + ticketPortal +
                ", isTicketReadOnly=" + isTicketReadOnly +
                ", assets=" + assets +
                '}';
    }
}
