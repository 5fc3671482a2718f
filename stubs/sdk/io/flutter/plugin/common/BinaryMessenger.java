// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), which the Flutter engine
// provides and Maven Central does not serve: named channels carrying encoded messages between the
// app and a Dart side. Only the members that the app's channels use.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message on a channel; callback, if given, receives the other side's answer. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers the handler of messages arriving on a channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
