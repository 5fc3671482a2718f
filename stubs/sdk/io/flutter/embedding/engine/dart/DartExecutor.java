// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart), not served on Maven
// Central. There is no Dart here: a channel call goes to the stand-in server at the system property
// flutter.dart.host (host:port; POST /flutter/dart?channel=NAME with the encoded message), whose
// answer is the reply; a channel it doesn't answer, or no property, gets an empty reply, as from an
// engine whose Dart code registers no handler. No call ever comes from Dart to the handlers the app
// registers.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        ByteBuffer reply = dartAnswer(channel, message);
        if (callback != null) {
            callback.reply(reply);
        }
    }

    /** The stand-in server's answer on the channel, or null when it gives none. */
    private static ByteBuffer dartAnswer(String channel, ByteBuffer message) {
        String host = System.getProperty("flutter.dart.host");
        if (host == null) {
            return null;
        }
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + host + "/flutter/dart?channel="
                    + URLEncoder.encode(channel, StandardCharsets.UTF_8.name())).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                if (message != null) {
                    byte[] bytes = new byte[message.remaining()];
                    message.duplicate().get(bytes);
                    out.write(bytes);
                }
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return ByteBuffer.wrap(in.readAllBytes());
            }
        } catch (java.io.IOException e) {
            return null;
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
