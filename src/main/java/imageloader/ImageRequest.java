package imageloader;

import com.ralrolor.httpclient.HttpClientException;

/**
 * One image load; its callback gets the loaded bitmap or the error.
 */
public final class ImageRequest {

    private ImageRequest() {
    }

    public interface Callback {

        void onSuccess(Object data);

        void onError(HttpClientException error);
    }
}
