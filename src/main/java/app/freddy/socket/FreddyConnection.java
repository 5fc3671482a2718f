package app.freddy.socket;

import config.Config;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;

public interface FreddyConnection {
    FSFreddySocketController getSocketController();

    String getEndpoint();
    String getAccessKey();
    Config getOptions();

    /**
     * Lets callers obtain a FreddyConnection through a provider instead of holding one.
     */
    interface FreddyConnectionProvider {
        FreddyConnection getConnection();
    }
}
