/*
 * Describes a connection: its socket controller, endpoint, access key and a mutable ContentMode
 * state flow that holders can both read and update. The nested interface supplies such a
 * connection.
 */
package app.freddy.socket;

import app.content.ContentMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;

public interface FreddyConnection {
    FSFreddySocketController getSocketController();

    String getEndpoint();
    String getAccessKey();
    MutableStateFlow<ContentMode> getOptions();

    interface FreddyConnectionProvider {
        FreddyConnection getConnection();
    }
}
