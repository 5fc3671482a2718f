/*
 * Keeps one process-wide ImageLoader, created lazily on the first request with double-checked
 * locking.
 */
package app.imageloader;

import android.content.Context;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    /**
     * Volatile, so a thread that reads a non-null value sees a fully built loader without taking
     * the lock.
     */
    private static volatile ImageLoader instance;
    private ImageLoaderHolder() {}

    public static final ImageLoader getImageLoader(Context ctx) {
        ImageLoader imageLoader = instance;
        // Fast path: once the loader exists, no locking is needed.
        if (imageLoader != null) {
            return imageLoader;
        }
        return INSTANCE.createImageLoader(ctx);
    }

    /**
     * Synchronized on INSTANCE; the field is checked again so that concurrent first callers create
     * only one loader.
     */
    private final synchronized ImageLoader createImageLoader(Context ctx) {
        ImageLoader imageLoader = instance;
        // Second check.
        if (imageLoader != null) return imageLoader;

        ctx.getApplicationContext();
        instance = ImageLoaderFactory.create(ctx);

        return instance;
    }
}
