/*
 * Static helpers that hand work to Android system services and other apps: clipboard copy, opening
 * a finished download or a URL through ACTION_VIEW, the app settings page, clearing dynamic
 * shortcuts, night mode, the default time zone, a share chooser and starting a foreground service.
 * openDownload looks up the download and passes its local URI to openFile, which turns file URIs
 * into FileProvider content URIs before it launches a viewer. No state is kept beyond the log tag.
 */
package app.user.navigation;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;

import java.io.File;
import java.util.TimeZone;

import app.logging.Logger2;

public abstract class SystemUtils {
    private static final String TAG = SystemUtils.class.getName();

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label comes from a string resource, and the copied content is plain text.
        ClipData clip = ClipData.newPlainText(context.getString(R.string.copy_to_clipboard_desc), text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Always true, so clearShortcuts and AppShortcutPublisher never skip their work on this check.
     */
    public static boolean isSupported() {
        return true;
    }

    public static void openDownload(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query filter = new DownloadManager.Query();
        filter.setFilterById(downloadId);

        // The cursor is closed in finally, even when reading a column throws.
        Cursor downloadCursor = downloadManager.query(filter);
        try {
            if (downloadCursor.moveToFirst()) {
                int status = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String uri = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String type = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                // Only a successful download that has a local URI is opened; a pending, failed or
                // unknown id does nothing.
                if (status == DownloadManager.STATUS_SUCCESSFUL && uri != null) {
                    openFile(context, Uri.parse(uri), type);
                }
            }
        } finally {
            downloadCursor.close();
        }
    }

    private static void openFile(Context context, Uri uri, String mimeType) {
        Uri httpsUri = uri;
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                String authority = context.getPackageName() + ".provider";

                // File URIs are shared through the app's FileProvider as content URIs
                httpsUri = FileProvider.getUriForFile(context, authority, file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(httpsUri, mimeType);
            // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the
            // receiving app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                // When no app can handle the data, the user sees a long toast instead of an
                // exception.
                Toast.makeText(context, context.getString(R.string.error_no_app_for_file), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The page opened is the one for the package named in this literal; the package is not
        // read from the context.
        Uri uri = Uri.fromParts("package", "com.talnero.helpdesk", null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null url does nothing, and a URL that no app handles is only logged.
        if (url != null) {
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Logger2.error(TAG, exception);
            }
        }
    }

    public static void clearShortcuts(Context context) {
        if (isSupported()) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }

    public static void applyTheme(AppThemeSetting theme) {
        // Switching on a null theme throws NullPointerException; any value other than the three
        // listed leaves night mode unchanged.
        switch (theme) {
            case LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case SYSTEM_DEFAULT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            default:
                break;
        }
    }

    public static void setTimeZone(String timeZoneKey) {
        // An empty key sets the default to itself, so it stays as it was; a null key throws. For
        // any other key, TimeZone.getTimeZone returns GMT when it does not recognise the ID.
        if (timeZoneKey.isEmpty()) {
            TimeZone.setDefault(TimeZone.getDefault());
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone(timeZoneKey));
        }
    }


    public static Intent shareText(Context context, String shareText, String subject) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser is started here, but the method returns the inner ACTION_SEND intent, not
        // the chooser.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_to)));
        return sendIntent;
    }

    public static void startServiceSafely(Context context, Intent intent) {
        // Any exception from startForegroundService is dropped, so the caller gets no sign that
        // the service did not start.
        try {
            context.startForegroundService(intent);
        } catch (Exception e) {
            //Service muted
        }
    }
}
