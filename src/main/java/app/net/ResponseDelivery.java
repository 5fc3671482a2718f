package app.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * postResponseWithRunnable passes a Runnable along with the response. When it runs is left to the
 * implementation.
 */
public interface ResponseDelivery {

    /**
     * Delivers a response for the given request.
     */
    public void postResponse(Request request, Response response);

    /**
     * Delivers a response for the given request, together with a Runnable.
     */
    public void postResponseWithRunnable(Request request, Response response, Runnable runnable);

    /**
     * Posts an error for the given request.
     */
    public void postError(Request request, VolleyError error);

}
