package imageloader;

/**
 * Loads the image at a URL and hands the result to the callback.
 */
public interface ImageLoader {

    void load(String url, ImageRequest.Callback callback);
}
