/*
 * Volley error type with two constructors, one empty and one that hands its argument straight to
 * VolleyError.
 */
package com.ralrolor.httpclient.volley;

import net.ConversationNoteProvider;

import com.android.volley.VolleyError;

public class ApplicationError extends VolleyError {
	public ApplicationError() {
	}

	public ApplicationError(final ConversationNoteProvider pnetworkResponse) {
		super(pnetworkResponse);
	}
}
