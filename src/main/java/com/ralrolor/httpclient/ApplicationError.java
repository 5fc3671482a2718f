/*
 * A Volley error that carries either no response or the NetworkResponse it was built from.
 */
package com.ralrolor.httpclient;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ApplicationError extends VolleyError {
    public ApplicationError() {}

    public ApplicationError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
