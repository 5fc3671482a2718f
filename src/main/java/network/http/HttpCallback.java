/*
 * Receives an HttpCall's outcome: an IOException on failure, or a UserManager response.
 */
package network.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException httpException);

    void onResponse(HttpCall call, UserManager response);
}
