/*
 * Wraps the notes endpoints as RxJava Singles. Each method builds the common headers from the
 * stored domain and token, asks NotesDataUtil for the URL (and for a body when the call has one),
 * and hands the request to the shared HttpClient, which parses the reply into the given model
 * class. Nothing runs until a Single is subscribed, because every call sits inside fromCallable.
 * Headers and URLs are therefore computed again on each subscription, and any exception thrown
 * during the request reaches the subscriber as an error. The four fields are set once in the
 * constructor and only read afterwards.
 */
package com.talnero.helpdesk.data.note;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.HttpClient;
import org.apache.http.entity.mime.MultipartEntity;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.note.util.NotesDataUtil;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.note.model.ItilNote;
import com.talnero.helpdesk.domain.note.model.NotesListResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import java.util.List;
import java.util.Map;

public class NotesApi
{
    private static final String TAG = "NotesApi";

    private HttpClient httpClient;
    private String domain;
    private String authToken;
    /**
     * Only addNote uses this, to open attachment content through its content resolver.
     */
    private Context context;

    public NotesApi(@NonNull Context context, @NonNull String domain, @NonNull String authToken,
            @NonNull HttpClient httpClient)
    {
        this.context = context;
        this.domain = domain;
        this.authToken = authToken;
        this.httpClient = httpClient;
    }

    @NonNull
    public io.reactivex.Single<NotesListResponse> getNotesList(@NonNull String notesType, @NonNull String id)
    {
        return io.reactivex.Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = NotesDataUtil.getNotesResourceUrl(domain, notesType, id);
            return httpClient.get(TAG, headers, url, false, NotesListResponse.class);
        });
    }

    @NonNull
    public io.reactivex.Single<GenericActionResult> deleteNote(@NonNull String notesType, @NonNull String id,
            @NonNull String noteId)
    {
        return io.reactivex.Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            // Uses the single-note path, which ends in the note id with no .json suffix, unlike
            // the list path.
            String url = NotesDataUtil.getNoteResourcePath(domain, notesType, id, noteId);
            return httpClient.delete(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull public io.reactivex.Single<ItilNote> addNote(@NonNull String notesType, @NonNull String id,
            @Nullable List<String> ccEmails, @NonNull String message, @Nullable List<Attachment> attachments)
    {
        return io.reactivex.Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = NotesDataUtil.getNotesResourceUrl(domain, notesType, id);
            // The multipart entity generates its own Content-Type, which includes the part
            // boundary, so that value is passed on instead of a fixed string.
            MultipartEntity formEntity = NotesDataUtil.formEntityForCreateNote(context, ccEmails, message, attachments);
            return httpClient.postEntity(TAG, headers, url, formEntity, formEntity.getContentType().getValue(), false, ItilNote.class);
        });
    }

    @NonNull
    public io.reactivex.Single<ItilNote> editNote(@NonNull String notesType, @NonNull String id, @NonNull String noteId,
            @NonNull String message)
    {
        return io.reactivex.Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = NotesDataUtil.getNoteResourcePath(domain, notesType, id, noteId);
            // An edit sends only the message, as a JSON body; cc emails and attachments are sent
            // only by addNote.
            String reqBody = NotesDataUtil.getEditNoteBody(message);
            return httpClient.put(TAG, headers, url, reqBody, "application/json; charset=utf-8", false, ItilNote.class);
        });
    }
}
