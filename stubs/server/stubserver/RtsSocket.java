// Stand-in for the helpdesk's real-time service (RTS), which can't be had here: GET /api/_/rts hands
// out the socket's url and a token for the signed-in user, and a websocket over TLS (Java-WebSocket)
// takes the app's connection. The app opens it as wss on the default port at path "ws", taking only
// the host of that url, so the socket listens on port 443 (binding it needs root), started by
// the first RTS request, on the first loopback address 127.0.0.N that is free (test JVMs run side by
// side, each with a socket of its own; the stand-in's key names each of these addresses). It acknowledges a connect whose token and user it issued, and each
// channel's subscribe and unsubscribe, and sends what the stand-in publishes on a channel to the connections subscribed to it.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

final class RtsSocket extends WebSocketServer {

    private static RtsSocket running;

    /** Each token handed out, with the session that it was handed to. */
    private final Map<String, Store.Session> tokens = new ConcurrentHashMap<>();
    /** Each channel with the connections subscribed to it. */
    private final Map<String, Set<WebSocket>> subscribers = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    /** How many loopback addresses (127.0.0.1 up) the socket tries, and the key names. */
    static final int ADDRESSES = 32;

    private RtsSocket(SSLContext context, InetAddress address) {
        super(new InetSocketAddress(address, 443));
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(context));
        setReuseAddr(true);
    }

    static void register(Router router, SSLContext context) {
        router.get("/api/_/rts", call -> {
            Store.Session session = call.requireAgent();
            if (session != null) {
                String token = UUID.randomUUID().toString();
                start(context).tokens.put(token, session);
                call.reply(200, obj("rts", obj("rtsAccountId", String.valueOf(session.account.id),
                        "url", "https://" + running.getAddress().getAddress().getHostAddress() + "/ws",
                        "cdnUrl", "https://" + call.host(), "token", token)));
            }
        });
    }

    private static synchronized RtsSocket start(SSLContext context) throws IOException {
        for (int n = 1; running == null; n++) {
            RtsSocket socket = new RtsSocket(context, InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) n}));
            socket.start();
            try {
                socket.started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (socket.failure == null) {
                running = socket;
            } else if (n == ADDRESSES) {
                throw new IOException("The RTS socket can't listen on port 443", socket.failure);
            }
        }
        return running;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        if (connection == null) {
            failure = e;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        // The summary's socket names its token and user in the query, Freddy's in the headers.
        Map<String, String> query = Router.Call.decode(URI.create(handshake.getResourceDescriptor()).getRawQuery());
        Store.Session session = tokens.get(query.getOrDefault("token", handshake.getFieldValue("token")));
        boolean known = session != null && String.valueOf(session.user.id).equals(query.getOrDefault("userId", handshake.getFieldValue("userId")));
        connection.send(Router.GSON.toJson(obj("event", "CONNECT", "status", known ? "OK" : "UNAUTHORIZED")));
        if (known) {
            connection.setAttachment(session);
        } else {
            connection.close();
        }
    }

    /** Subscribe and unsubscribe are answered on their channel with status 200. */
    @Override
    public void onMessage(WebSocket connection, String message) {
        JsonObject event = JsonParser.parseString(message).getAsJsonObject();
        String name = event.get("event").getAsString();
        if (connection.getAttachment() != null && ("subscribe".equals(name) || "unsubscribe".equals(name))) {
            Set<WebSocket> subscribed = subscribers.computeIfAbsent(event.get("channel").getAsString(), c -> ConcurrentHashMap.newKeySet());
            if ("subscribe".equals(name)) {
                subscribed.add(connection);
            } else {
                subscribed.remove(connection);
            }
            connection.send(Router.GSON.toJson(obj("event", name, "id", UUID.randomUUID().toString(),
                    "channel", event.get("channel").getAsString(), "accId", event.get("accId").getAsString(), "statusCode", 200)));
        }
    }

    /** A message sent on the channel (a send event with status 0), to each connection subscribed to it. */
    static void publish(String channel, String message) {
        RtsSocket socket = running;
        for (WebSocket connection : socket == null ? Set.<WebSocket>of() : socket.subscribers.getOrDefault(channel, Set.of())) {
            Store.Session session = connection.getAttachment();
            connection.send(Router.GSON.toJson(obj("event", "send", "id", UUID.randomUUID().toString(), "channel", channel,
                    "accId", String.valueOf(session.account.id), "statusCode", 0, "msg", message)));
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        subscribers.values().forEach(subscribed -> subscribed.remove(connection));
    }
}
