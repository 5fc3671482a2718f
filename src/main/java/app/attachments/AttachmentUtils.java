/*
 * Builds attachment details from file or content URIs and attaches them to an outgoing Intent.
 * toAttachment takes the name and size from the file system or from the provider's cursor. If the
 * size is 0, it counts the stream's bytes instead. It gets the MIME type from the file extension
 * or from the resolver. attachToIntent puts one URI in the intent's data, or several in a
 * ClipData, and grants the receiving app read access.
 */
package app.attachments;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import app.attachment2.AttachmentFileDetail;
import app.logging.Logger2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AttachmentUtils {

    private static final String TAG = "Z0.a";

    /**
     * Any exception is logged and gives null. A URI with neither the file nor the content scheme
     * skips both branches and yields a detail with a null name, a null MIME type and size 0.
     */
    public static AttachmentFileDetail toAttachment(Context context, Uri uri) {
        long size = 0;
        String fileName = null;
        String mimeType = null;

        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                fileName = file.getName();
                size = file.length();
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(fileName));
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {

                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

                try {
                    // Only the first row is read. With no cursor or no rows, the name and MIME
                    // type stay null and the size stays 0, so the byte count below runs.
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                        fileName = cursor.getString(nameIndex);
                        size = cursor.getLong(sizeIndex);
                        mimeType = context.getContentResolver().getType(uri);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The provider may not report a size, so count the bytes instead
                if (size == 0) {
                    size = getStreamSize(context, uri);
                }
            }
            return new AttachmentFileDetail(fileName, size, mimeType, uri);
        } catch (Exception ex) {
            Logger2.logException(TAG, ex);
        }

        return null;
    }

    /**
     * A null or empty list leaves the intent untouched, and no permission flag is added.
     */
    public static void attachToIntent(Intent sendIntent, List<AttachmentFileDetail> attachments) {
        if (attachments != null && attachments.size() > 0) {
            if (attachments.size() == 1) {
                sendIntent.setData(attachments.get(0).getUri());
            } else {
                List<ClipData.Item> clipItems = new ArrayList<>();
                List<String> mimeTypes = new ArrayList<>();
                for (AttachmentFileDetail attachmentFileDetail : attachments) {
                    // Null entries are skipped. If every entry is null, no ClipData is set, but
                    // the read flag is still added.
                    if (attachmentFileDetail != null) {
                        clipItems.add(new ClipData.Item(attachmentFileDetail.getUri()));
                        mimeTypes.add(attachmentFileDetail.getMimeType());
                    }
                }

                if (clipItems.size() > 0) {
                    // ClipData takes its first item in the constructor, so the other items are
                    // appended after it in list order.
                    ClipData clip = new ClipData("Attachments",
                            mimeTypes.toArray(new String[mimeTypes.size()]),
                            clipItems.get(0));
                    if (clipItems.size() > 1) {
                        for (int i = 1; i < clipItems.size(); i++) {
                            clip.addItem(clipItems.get(i));
                        }
                    }

                    sendIntent.setClipData(clip);
                }
            }
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Reads the whole stream in 1024-byte chunks and adds up the counts. For example, 2500 bytes
     * arrive as 1024, 1024 and 452 before read returns -1. A null stream gives 0, and an
     * IOException propagates to toAttachment's catch.
     */
    private static long getStreamSize(Context context, Uri uri) throws IOException {
        long result = 0;
        InputStream input = context.getContentResolver().openInputStream(uri);
        if (input != null) {
            int read = 0;
            byte[] data = new byte[1024];

            try {
                while ((read = input.read(data)) >= 0) {
                    result += read;
                }
            } finally {
                input.close();
            }
        }
        return result;
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot or the last
     * slash comes after it. "a.tar.gz" gives "gz", and "dir.v2/readme" gives an empty string
     * because '/' at index 6 follows '.' at index 3.
     */
    private static String getFileExtension(String filePath) {
        if (filePath != null) {
            int startIndex = filePath.lastIndexOf('.');
            int lastIndex = filePath.lastIndexOf('/');
            if (lastIndex > startIndex) {
                startIndex = -1;
            }

            return startIndex != -1 ? filePath.substring(startIndex + 1) : "";
        }

        return "";
    }
}
