/*
 * Runs one Volley request and returns an HttpResponse, or throws VolleyError.
 */
package app.net;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface HttpStack {

	/**
     * Performs the given request.
     */
    public HttpResponse performRequest(Request request) throws VolleyError;

}
