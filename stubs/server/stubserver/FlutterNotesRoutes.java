// Stand-in for the helpdesk server, for tests and the start command: the Dart side of Flutter's notes
// library (PGFlutterNotesAPI), in its pigeon codec. It lists, adds, edits and deletes the notes that
// TicketStore keeps on a ticket's or a change's notes tab, written by the user signed in on the device.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.pigeon2.FlutterNotesApi;
import app.pigeon2.ModuleKind;
import app.pigeon2.Note2;
import app.pigeon2.NoteAttachment;
import app.pigeon2.NoteError;
import app.pigeon2.NoteErrorType;
import app.pigeon2.NoteUser;
import app.pigeon2.NotesListResult;
import app.pigeon2.PGAddEditNoteResult;
import app.pigeon2.PGAddNoteParam;
import app.pigeon2.PGDeleteNoteResult;
import app.pigeon2.PGEditNoteParam;

final class FlutterNotesRoutes {

    private static final String API = "dev.flutter.pigeon.rensavel.PGFlutterNotesAPI.";
    private static final int PAGE_SIZE = 30;

    private FlutterNotesRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        if (channel == null || !channel.startsWith(API)) {
            return false;
        }
        String method = channel.substring(API.length());
        if (!List.of("getNotesList", "addNote", "editNote", "deleteNote").contains(method)) {
            return false;
        }
        List<?> args = (List<?>) FlutterNotesApi.Companion.getCodec().decodeMessage(java.nio.ByteBuffer.wrap(call.requestBytes()));
        TicketStore store = TicketStore.of(account);
        Object result;
        synchronized (store) {
            long moduleId = (Long) args.get(0);
            switch (method) {
                case "getNotesList" -> result = list(call, account, store, (String) args.get(1), moduleId, (Long) args.get(2));
                case "addNote" -> {
                    PGAddNoteParam param = (PGAddNoteParam) args.get(2);
                    Store.Session session = call.store().lastSession(account);
                    TicketStore.ModuleNote note = store.addNote(module((ModuleKind) args.get(1)), moduleId,
                            session == null ? null : session.user, param.getBody());
                    note.notifyEmails.addAll(param.getNotifyEmails());
                    for (Object id : param.getAttachments() == null ? List.of() : param.getAttachments()) {
                        note.attachmentIds.add(((Number) id).longValue());
                    }
                    result = new PGAddEditNoteResult(note(account, store, note), null);
                }
                case "editNote" -> {
                    TicketStore.ModuleNote note = find(store, (ModuleKind) args.get(1), moduleId, (Long) args.get(2));
                    PGEditNoteParam param = (PGEditNoteParam) args.get(3);
                    if (note != null) {
                        note.body = param.getBody();
                        if (param.getAttachments() != null) {
                            note.attachmentIds.clear();
                            param.getAttachments().forEach(id -> note.attachmentIds.add(((Number) id).longValue()));
                        }
                        note.updatedAt = TicketStore.now();
                    }
                    result = note == null ? new PGAddEditNoteResult(null, notFound()) : new PGAddEditNoteResult(note(account, store, note), null);
                }
                default -> {
                    TicketStore.ModuleNote note = find(store, (ModuleKind) args.get(1), moduleId, (Long) args.get(2));
                    result = new PGDeleteNoteResult(note != null && store.notes.remove(note) ? null : notFound());
                }
            }
        }
        FlutterRoutes.reply(call, FlutterNotesApi.Companion.getCodec().encodeMessage(List.of(result)));
        return true;
    }

    /** One page (from 1) of the item's notes, oldest first. */
    private static NotesListResult list(Router.Call call, Store.Account account, TicketStore store, String module, long moduleId, long page) {
        List<Note2> notes = new ArrayList<>();
        for (TicketStore.ModuleNote note : store.notes) {
            if (note.module.equals(module) && note.moduleId == moduleId) {
                notes.add(note(account, store, note));
            }
        }
        int from = (int) Math.min(notes.size(), Math.max(0, page - 1) * PAGE_SIZE);
        return new NotesListResult(new ArrayList<>(notes.subList(from, Math.min(notes.size(), from + PAGE_SIZE))), null);
    }

    private static String module(ModuleKind kind) {
        return kind == ModuleKind.CHANGE ? "changes" : "tickets";
    }

    private static TicketStore.ModuleNote find(TicketStore store, ModuleKind kind, long moduleId, long noteId) {
        for (TicketStore.ModuleNote note : store.notes) {
            if (note.id == noteId && note.module.equals(module(kind)) && note.moduleId == moduleId) {
                return note;
            }
        }
        return null;
    }

    private static NoteError notFound() {
        return new NoteError(NoteErrorType.APPLICATION, "The note was not found");
    }

    private static Note2 note(Store.Account account, TicketStore store, TicketStore.ModuleNote note) {
        List<NoteAttachment> attachments = new ArrayList<>();
        for (long id : note.attachmentIds) {
            TicketStore.Attachment attachment = store.attachments.get(id);
            if (attachment != null) {
                attachments.add(new NoteAttachment(attachment.id, attachment.name, attachment.content.length, attachment.contentType));
            }
        }
        Store.User user = note.userId == null ? null : account.user(note.userId);
        return new Note2(note.id, note.createdAt, note.updatedAt, note.body, note.body.replaceAll("<[^>]*>", ""), note.userId,
                new ArrayList<>(note.notifyEmails), false, attachments, List.of(), user == null ? null : new NoteUser(user.id, user.name, null));
    }
}
