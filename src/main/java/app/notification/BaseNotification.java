package app.notification;

import android.net.Uri;

/**
 * What every notification model carries: an id, a title line, the read state and an image.
 */
public class BaseNotification {
    private final String id;
    private final String title;
    private final boolean read;
    private final Uri image;

    public BaseNotification(String id, String title, boolean read, Uri image) {
        this.id = id;
        this.title = title;
        this.read = read;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "BaseNotification{id='" + id + "', title='" + title + "', read=" + read + ", image=" + image + '}';
    }
}
