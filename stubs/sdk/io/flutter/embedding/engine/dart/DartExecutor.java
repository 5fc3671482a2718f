// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart), not served on Maven
// Central. There is no Dart side here: as with an engine whose Dart code registers no handler, each
// channel call is answered with an empty reply, and no call ever comes from Dart to the handlers
// the app registers.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    }

    /** The Dart function an engine starts with; the default is main(). */
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
