/*
 * Contract for exposing a state stream and clearing it.
 */
package app.lifecycle;

import app.state.StateStream;

public interface SessionController {

    StateStream getState();

    void clear();
}
