// Stand-in for Flutter's EventChannel (io.flutter.plugin.common), not served on Maven Central: a
// named stream of events from the app to a Dart listener. The listener's calls arrive as a
// message [method, arguments] with method "listen" or "cancel"; each event goes out as a
// one-element list, an error as [code, message, details], and the end of the stream as an empty
// message.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<Object> codec;

    public EventChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Serves the stream with handler; null stops serving it. */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            if ("listen".equals(call.get(0))) {
                handler.onListen(call.get(1), new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, codec.encodeMessage(Collections.singletonList(event)), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, codec.encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails)), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
            } else {
                handler.onCancel(call.get(1));
            }
            reply.reply(null);
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
