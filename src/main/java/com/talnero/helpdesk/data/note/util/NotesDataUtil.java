/*
 * Builds request pieces for the notes API: full URLs from a host plus a formatted path template, a
 * multipart form for creating a note, and a JSON body for editing one. None of these methods throw
 * to the caller. Failures are logged, and whatever was built so far is returned.
 */
package com.talnero.helpdesk.data.note.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import app.logging.Logger2;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONObject;

public class NotesDataUtil
{
    private static final String TAG = NotesDataUtil.class.getName();

    @NonNull public static String getNotesResourceUrl(@NonNull String domain, @NonNull String notesType,
            @NonNull String id)
    {
        return "https://" + domain + String.format(NotesDataConstants.NOTES_RESOURCE_PATH, notesType, id);
    }

    @NonNull
    public static String getNoteResourcePath(@NonNull String domain, @NonNull String notesType, @NonNull String id,
            @NonNull String noteId)
    {
        return "https://" + domain + String.format(NotesDataConstants.NOTE_RESOURCE_PATH, notesType, id, noteId);
    }

    /**
     * Parts are added in this order: the message body, one to_emails part per cc address under the
     * same repeated name, a format part fixed to json, then one file part per readable device
     * attachment. Null attachments and attachments that are not UserDeviceAttachment are skipped.
     */
    @NonNull public static MultipartEntity formEntityForCreateNote(@NonNull Context context,
            @Nullable List<String> ccEmails,
            @NonNull String message, @Nullable List<Attachment> attachments)
    {
        MultipartEntity multiPartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
        try {
            multiPartEntity.addPart("[itil_note][body_html]",
                    new org.apache.http.entity.mime.content.StringBody(message, "application/json", Charset.forName("UTF-8")));

            if (ccEmails != null) {
                for (String ccEmail : ccEmails) {
                    multiPartEntity.addPart("[itil_note][to_emails]",
                            new org.apache.http.entity.mime.content.StringBody(ccEmail, "application/json", Charset.forName("UTF-8")));
                }
            }
            multiPartEntity.addPart("format",
                    new org.apache.http.entity.mime.content.StringBody("json", "application/json", Charset.forName("UTF-8")));

            if (attachments != null && attachments.size() > 0) {
                for (Attachment attachment : attachments) {
                    if (attachment != null && attachment instanceof UserDeviceAttachment) {
                        UserDeviceAttachment userDeviceAttachment = (UserDeviceAttachment) attachment;
                        InputStream inputStream = null;
                        // A uri that cannot be opened is logged and that attachment is dropped,
                        // while the other parts are still sent.
                        try {
                            inputStream = context.getContentResolver().openInputStream(userDeviceAttachment.getUri());
                        }
                        catch (Exception e) {
                            Logger2.logMessage(TAG, e.getMessage());
                        }

                        if (inputStream != null) {
                            // The stream is handed to the entity and read only when the request
                            // body is written, so it must still be open at that point.
                            multiPartEntity.addPart("itil_note[attachments][][resource]",
                                    new org.apache.http.entity.mime.content.InputStreamBody(inputStream, userDeviceAttachment.getName()));
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // A failure here leaves a partly filled entity, which is still returned and sent.
            Logger2.logMessage(TAG, e.getMessage());
        }
        return multiPartEntity;
    }

    @NonNull public static String getEditNoteBody(@NonNull String message)
    {
        // Produces {"itil_note":{"body_html":message}}. If building fails, the logged result is
        // "{}".
        JSONObject reqBody = new JSONObject();
        try {
            JSONObject itilNote = new JSONObject();
            itilNote.put("body_html", message);
            reqBody.put("itil_note", itilNote);
        }
        catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return reqBody.toString();
    }

}
