/*
 * Turns raw ticket-domain values into domain types. getNoteSourceType maps an integer note source
 * code to a TicketNoteSource. validateGenericActionResult wraps a GenericActionResult in an RxJava
 * Completable that either completes or errors. The two static methods are independent and share no
 * state.
 */
package com.talnero.helpdesk.domain.ticket.util;

import static com.talnero.helpdesk.domain.ticket.model.TicketNote.TicketNoteSource.DOCUMENT;
import static com.talnero.helpdesk.domain.ticket.model.TicketNote.TicketNoteSource.FORWARD;
import static com.talnero.helpdesk.domain.ticket.model.TicketNote.TicketNoteSource.NOTE;
import static com.talnero.helpdesk.domain.ticket.model.TicketNote.TicketNoteSource.REPLY;
import static com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.TICKET_NOTE_SOURCE_TYPE_DOCUMENT;
import static com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.TICKET_NOTE_SOURCE_TYPE_FORWARD;
import static com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.TICKET_NOTE_SOURCE_TYPE_NOTE;
import static com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.TICKET_NOTE_SOURCE_TYPE_REPLY;

import io.reactivex.Completable;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.ticket.exceptions.TicketActionFailedError;
import com.talnero.helpdesk.domain.ticket.model.TicketNote;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class TicketDomainUtil {
    @NonNull
    public static TicketNote.TicketNoteSource getNoteSourceType(int source) {
        TicketNote.TicketNoteSource ticketNoteSourceType;
        // Example: 6 gives FORWARD and 7 gives DOCUMENT. Any unlisted code, such as 1 or -3, falls
        // to default and gives NOTE, so the result is never null.
        switch (source) {
            case TICKET_NOTE_SOURCE_TYPE_REPLY:
                ticketNoteSourceType = REPLY;
                break;
            case TICKET_NOTE_SOURCE_TYPE_NOTE:
                ticketNoteSourceType = NOTE;
                break;
            case TICKET_NOTE_SOURCE_TYPE_FORWARD:
                ticketNoteSourceType = FORWARD;
                break;
            case TICKET_NOTE_SOURCE_TYPE_DOCUMENT:
                ticketNoteSourceType = DOCUMENT;
                break;
            default:
                ticketNoteSourceType = NOTE;
        }
        return ticketNoteSourceType;
    }

    public static Completable validateGenericActionResult(GenericActionResult result) {
        // Completable.create checks the result again on each subscription. A failed result is
        // signalled as a TicketActionFailedError carrying getSuccessMessage(), so subscribers see
        // that text as the error message. A null result throws inside the lambda, and RxJava
        // reports that as an error.
        return Completable.create(e -> {
            if (result.isSuccess()) {
                e.onComplete();
            } else {
                e.onError(new TicketActionFailedError(result.getSuccessMessage()));
            }
        });
    }
}
