/*
 * Builds the ApiError reported when a channel connection fails, with the code "channel-error", a
 * message quoting the channel name and an empty third argument.
 */
package approval4;

public abstract class ChannelErrors {

    public static final ApiError channelError(String channelName) {
        return buildChannelError(channelName);
    }

    private static final ApiError buildChannelError(String channelName) {
        ApiError error = new ApiError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
        return error;
    }
}
