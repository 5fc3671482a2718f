/*
 * Builds an ImageLoader from a context using every builder default.
 */
package app.imageloader;

import android.content.Context;

public abstract class ImageLoaderFactory {
    public static final ImageLoader create(Context ctx) {
        return new ImageLoader.ImageLoaderBuilder(ctx)
                .build();
    }
}
