/*
 * Static helpers for attachments: decoding an image from a content URI at reduced size, turning
 * picked items into helpdesk attachment models, and checking file names against an attachment
 * configuration. The extension checks use getExtension, which keeps the leading dot, so whitelist
 * entries are compared in that form, such as ".jpg". loadScaledBitmap relies on sampleSizeFor to
 * turn a size ratio into the power-of-two sample size the decoder is given.
 */
package app.attachment;

import ticket.attachment.Attachment2;
import ticket.attachment.AttachmentItem;
import ticket.attachment.AttachmentSource;

import app.attachment2.AttachmentFileDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.talnero.helpdesk.domain.common.model.HelpDeskAttachment;
import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment;

import talnero.libraries.user.data.model.account.AttachmentConfiguration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;

public abstract class AttachmentUtils {
    private static final String TAG = "X2.a";

    /**
     * Reads the image twice: first a bounds-only pass to learn its dimensions, then a real decode
     * with a power-of-two sample size. Returns null if the header cannot be read or if any
     * exception is thrown, which is logged.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imageUri, int targetSize) {
        Bitmap scaledBmp = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds the first decode only fills outWidth and outHeight and
            // allocates no pixels; it still consumes the stream, so the stream is reopened before
            // the second decode.
            decodeOptions.inJustDecodeBounds = true;
            decodeOptions.inDither = true;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            inputStream.close();

            int originalWidth = decodeOptions.outWidth;
            int originalHeight = decodeOptions.outHeight;

            // The decoder leaves -1 in the size fields when it cannot read the image header.
            if (originalWidth == -1 || originalHeight == -1) return null;

            int originalSize = (originalHeight > originalWidth) ? originalHeight : originalWidth;
            double inSampleSize = 1D;
            if (originalSize > targetSize) {
                // Integer division, truncated before the double is assigned: 3000 px on the longer
                // side with targetSize 800 gives 3, sampleSizeFor turns that into 2, and the
                // decoded image is about 1500 px, still above the target. A targetSize of zero
                // makes this division throw, and the catch turns that into a null return.
                inSampleSize = originalSize / targetSize;
            }

            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSizeFor(inSampleSize);
            decodeOptions.inDither = true;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            inputStream = context.getContentResolver().openInputStream(imageUri);

            scaledBmp = BitmapFactory.decodeStream(inputStream, null, decodeOptions);

            inputStream.close();

        } catch (Exception e) {
            Logger2.logError(TAG, e);
        }
        return scaledBmp;
    }

    /**
     * Keeps input order, mapping each AttachmentSource to a UserDeviceAttachment and each
     * Attachment2 to a HelpDeskAttachment; null entries and other item types are skipped. A null
     * input list returns null rather than an empty list.
     */
    public static List toAttachments(List<AttachmentItem> attachmentSources) {
        List attachments = null;

        if (attachmentSources != null) {
            attachments = new ArrayList<>();
            for (AttachmentItem attachments1 : attachmentSources) {
                if (attachments1 != null) {
                    if (attachments1 instanceof AttachmentSource) {
                        AttachmentSource source = (AttachmentSource) attachments1;
                        attachments.add(new UserDeviceAttachment(source.getName(), source.getSize(), source.getUri(), source.getMimeType()));
                    } else if (attachments1 instanceof Attachment2) {
                        Attachment2 attachment2 = (Attachment2) attachments1;
                        attachments.add(new HelpDeskAttachment(attachment2.getName(), attachment2.getSize(), attachment2.getId()));
                    }
                }
            }
        }

        return attachments;
    }

    /**
     * Returns everything from the last dot on, dot included, so "a.tar.gz" gives ".gz" and a name
     * with no dot gives an empty string.
     */
    public static String getExtension(String path) {
        int strLength = path.lastIndexOf(".");

        if (strLength != -1) {
            return path.substring(strLength);
        }

        return "";
    }

    /**
     * Rounds down to a power of two: 3.0 gives 2, 5.0 gives 4 and 8.0 gives 8. Values below 1
     * floor to 0, which highestOneBit keeps as 0, so the result is raised to 1.
     */
    private static int sampleSizeFor(double d) {
        int sampleSize =
                Integer.highestOneBit((int) Math.floor(d));
        if (sampleSize == 0) {
            sampleSize = 1;
        }
        return sampleSize;
    }

    /**
     * True only when the configuration exists, the whitelist flag is on and the list has at least
     * one entry.
     */
    public static boolean hasWhitelistedExtensions(AttachmentConfiguration attachmentConfiguration) {
        return attachmentConfiguration != null &&
                attachmentConfiguration.getWhitelistedExtensionsEnabled() &&
                attachmentConfiguration.getWhitelistedExtensions().size() > 0;
    }

    /**
     * Matches only the exact lowercase, dotted forms; the list must not be null.
     */
    public static boolean containsJpegExtension(List<String> whitelistedExtensions) {
        return whitelistedExtensions.contains(".jpg") ||
                whitelistedExtensions.contains(".jpeg");
    }

    /**
     * The comparison is case-sensitive, so "photo.JPG" yields ".JPG" and does not match ".jpg". A
     * name with no dot is decided by the empty-extension flag alone. The configuration must be
     * non-null.
     */
    public static boolean isExtensionAllowed(AttachmentConfiguration attachmentConfiguration, AttachmentFileDetail fileDetail) {
        String fileExtension = getExtension(fileDetail.getName());
        if (fileExtension.equals("")) {
            return attachmentConfiguration.getAllowEmptyExtensions();
        }

        return attachmentConfiguration.getWhitelistedExtensions().contains(fileExtension);
    }
}
