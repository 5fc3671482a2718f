// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common), not served on Maven Central:
// turns channel messages into bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
