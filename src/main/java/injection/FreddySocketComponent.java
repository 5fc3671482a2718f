/*
 * Exposes a raw List of items, a session id and an FSFreddySocketController through two separate
 * getters; its Builder's create takes no arguments.
 */
package injection;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;

import java.util.List;

public interface FreddySocketComponent {

    List getItems();

    FSFreddySocketController getSocketController();

    FSFreddySocketController getSocketControllerOrNull();

    String getSessionId();

    interface Builder {
        FreddySocketComponent create();
    }
}
