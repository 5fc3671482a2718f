/*
 * Builds the PigeonException raised when a channel connection cannot be established; each call
 * makes a new exception whose message quotes the channel name.
 */
package app.channel;

public abstract class ChannelErrors {
    public static final PigeonException channelError(String channelName) {
        return createChannelError(channelName);
    }

    private static final PigeonException createChannelError(String channelName) {
        return new PigeonException(
                "channel-error",
                "Unable to establish connection on channel: '" + channelName + "'.",
                ""
        );
    }
}
