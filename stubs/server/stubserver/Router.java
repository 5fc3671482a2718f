// Stand-in for the helpdesk server, for tests and the start command: sends each request to the
// route registered for its method and path, and gives the routes the request and reply helpers
// they share (form, query and JSON bodies, the signed-in session, JSON replies).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {

    /** Nulls are written out: the app's kotlinx models need each key, even when it is null. */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        void handle(Call call) throws IOException;
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    /** A pattern is a path whose "{name}" segments match any one segment, e.g. /api/_/tickets/{id}. */
    public Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
        return this;
    }

    private static String[] split(String path) {
        // Clients that join paths may double a slash; "/a//b" is "/a/b" here.
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            // The request line's own text: "//a" would otherwise be read as a host named "a".
            String[] path = split(exchange.getRequestURI().toString().replaceAll("[?#].*", ""));
            for (Route route : routes) {
                Map<String, String> params = match(route.segments, path);
                if (params != null && route.method.equals(exchange.getRequestMethod())) {
                    Call call = new Call(store, exchange, params);
                    synchronized (store) {
                        route.handler.handle(call);
                    }
                    return;
                }
            }
            new Call(store, exchange, Map.of()).reply(404, obj("errors", "No route for "
                    + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            new Call(store, exchange, Map.of()).reply(500, obj("errors", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(path[i], StandardCharsets.UTF_8));
            } else if (!pattern[i].equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    /** A JSON object from key, value pairs, in that order: obj("id", 1, "name", "IT"). */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** One request and its reply. */
    public static final class Call {
        private final Store store;
        private final HttpExchange exchange;
        private final Map<String, String> params;
        private String body;
        private Map<String, String> form;
        private Map<String, String> query;

        Call(Store store, HttpExchange exchange, Map<String, String> params) {
            this.store = store;
            this.exchange = exchange;
            this.params = params;
        }

        public Store store() {
            return store;
        }

        /** A "{name}" segment of the route's pattern. */
        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The host:port the request was sent to: the helpdesk domain the app signed in to. */
        public String host() {
            return header("Host");
        }

        /** The account whose domain the request was sent to, or null. */
        public Store.Account account() {
            return store.account(host());
        }

        public String query(String name) {
            if (query == null) {
                query = decode(exchange.getRequestURI().getRawQuery());
            }
            return query.get(name);
        }

        /** Every value of a repeated query parameter such as ids[], in order. */
        public List<String> queries(String name) {
            List<String> values = new ArrayList<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (name.equals(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8))) {
                    values.add(keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
                }
            }
            return values;
        }

        /** The request body as it came, for a body that isn't text. */
        public byte[] requestBytes() throws IOException {
            return exchange.getRequestBody().readAllBytes();
        }

        public String body() throws IOException {
            if (body == null) {
                body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            return body;
        }

        /** A field of an application/x-www-form-urlencoded body. */
        public String form(String name) throws IOException {
            if (form == null) {
                form = decode(body());
            }
            return form.get(name);
        }

        public JsonObject json() throws IOException {
            return body().isBlank() ? new JsonObject() : JsonParser.parseString(body()).getAsJsonObject();
        }

        static Map<String, String> decode(String encoded) {
            Map<String, String> fields = new HashMap<>();
            if (encoded != null && !encoded.isEmpty()) {
                for (String pair : encoded.split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
                }
            }
            return fields;
        }

        /**
         * The session named by the Authorization header, "Basic " + base64(token) as the app sends
         * it, on the account the request was sent to; null when there is none.
         */
        public Store.Session session() {
            String authorization = header("Authorization");
            if (authorization == null || !authorization.startsWith("Basic ")) {
                return null;
            }
            String token;
            try {
                token = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
            Store.Session session = store.session(token.split(":", 2)[0]);
            return session != null && session.account == account() ? session : null;
        }

        /** The session, or null after replying 401, which makes the app sign the user out. */
        public Store.Session requireSession() throws IOException {
            Store.Session session = session();
            if (session == null) {
                reply(401, obj("code", "unauthorized", "message", "Sign in again."));
            }
            return session;
        }

        /**
         * The session of a user who acts as an agent, or null after replying 403: access_denied for
         * a requester, day_pass_not_available for an occasional agent without today's pass.
         */
        public Store.Session requireAgent() throws IOException {
            Store.Session session = requireSession();
            if (session == null) {
                return null;
            }
            if (session.user.agent && session.user.occasional && !session.user.dayPassConsumed) {
                reply(403, obj("code", "day_pass_not_available", "message", "Use a day pass to work as an agent today."));
                return null;
            }
            if (!session.user.agent) {
                reply(403, obj("access_denied", true));
                return null;
            }
            return session;
        }

        public void reply(int status, Object json) throws IOException {
            send(status, "application/json; charset=utf-8", GSON.toJson(json));
        }

        public void html(int status, String html) throws IOException {
            send(status, "text/html; charset=utf-8", html);
        }

        public void redirect(String location) throws IOException {
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
        }

        public void setCookie(String cookie) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }

        private void send(int status, String contentType, String text) throws IOException {
            bytes(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public void bytes(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
        }
    }
}
