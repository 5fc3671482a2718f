/*
 * Exposes an AppReviewer, with a nested builder that produces the source.
 */
package app.callback4;

import app.review.AppReviewer;

public interface SessionSource {

    AppReviewer getResponse();

    interface SessionBuilder {
        SessionSource build();
    }
}
