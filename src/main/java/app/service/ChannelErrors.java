/*
 * Creates a new ServiceCatalogException tagged "channel-error" whose message quotes the channel
 * name; a null name is printed as null.
 */
package app.service;

public abstract class ChannelErrors {
    public static final ServiceCatalogException channelError(String channelName) {
        return buildChannelError(channelName);
    }

    private static final ServiceCatalogException buildChannelError(String channelName) {
        return new ServiceCatalogException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
