// Stand-in for the helpdesk server, for tests and the start command: the notification service
// (Iris) routes at {iris} = https://{domain}/iris: declare the user, register or drop a device for
// push, and read or switch the user's notification preferences. The "jwt" header names the
// user; it stays valid after the helpdesk session ends.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(Router router) {
        // Register the device for push
        router.post("/iris/identify", SettingsRoutes::identify);
        router.post("/iris/config/users/{user}/pipes", SettingsRoutes::addPipes);
        router.delete("/iris/config/users/{user}/pipes/{pipe}", SettingsRoutes::removePipe);
        // Per-event push settings and module notification switches
        router.get("/iris/config/users/preferences", SettingsRoutes::preferences);
        router.post("/iris/config/users/preferences", SettingsRoutes::updatePreference);
    }

    private static Store.Session session(Router.Call call) throws IOException {
        Store.Session session = SettingsStore.jwtSession(call.header("jwt"));
        if (session == null || session.account != call.account()) {
            call.reply(401, obj("code", "unauthorized", "message", "Invalid jwt"));
            return null;
        }
        return session;
    }

    private static void identify(Router.Call call) throws IOException {
        Store.Session session = session(call);
        if (session != null) {
            SettingsStore store = SettingsStore.of(session.account);
            synchronized (store) {
                if (!store.identified.contains(session.user)) {
                    store.identified.add(session.user);
                }
            }
            call.reply(200, obj("id", irisId(session.user), "identifier", String.valueOf(session.user.id), "account_id", String.valueOf(session.account.id)));
        }
    }

    private static String irisId(Store.User user) {
        return "iris-" + user.id;
    }

    private static void addPipes(Router.Call call) throws IOException {
        Store.Session session = session(call);
        if (session == null) {
            return;
        }
        if (!irisId(session.user).equals(call.param("user"))) {
            ChangeRoutes.notFound(call, "user");
            return;
        }
        SettingsStore store = SettingsStore.of(session.account);
        JsonElement body = JsonParser.parseString(call.body().isBlank() ? "[]" : call.body());
        for (JsonElement each : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject pipe = each.getAsJsonObject();
            String type = pipe.get("type").getAsString();
            String token = pipe.get("data").getAsString();
            store.pipes.removeIf(old -> old.user() == session.user && old.type().equals(type) && old.token().equals(token));
            store.addPipe(session.user, type, token);
        }
        List<Object> pipes = new ArrayList<>();
        for (SettingsStore.Pipe pipe : store.pipes) {
            if (pipe.user() == session.user) {
                pipes.add(obj("id", String.valueOf(pipe.id()), "type", pipe.type(), "data", pipe.token()));
            }
        }
        call.reply(200, pipes);
    }

    private static void removePipe(Router.Call call) throws IOException {
        Store.Session session = session(call);
        if (session == null) {
            return;
        }
        boolean removed = irisId(session.user).equals(call.param("user")) && SettingsStore.of(session.account).pipes
                .removeIf(pipe -> pipe.user() == session.user && String.valueOf(pipe.id()).equals(call.param("pipe")));
        if (!removed) {
            ChangeRoutes.notFound(call, "pipe");
            return;
        }
        call.reply(200, obj("success", true));
    }

    private static void preferences(Router.Call call) throws IOException {
        Store.Session session = session(call);
        if (session == null) {
            return;
        }
        List<Object> preferences = new ArrayList<>();
        Map<String, Map<String, Boolean>> mine = SettingsStore.of(session.account).preferences.getOrDefault(session.user.id, Map.of());
        for (Map.Entry<String, Map<String, Boolean>> type : mine.entrySet()) {
            for (Map.Entry<String, Boolean> pipe : type.getValue().entrySet()) {
                if (call.query("pipe") == null || call.query("pipe").equals(pipe.getKey())) {
                    preferences.add(obj("id", type.getKey() + ":" + pipe.getKey(), "notification_type", type.getKey(), "pipe", pipe.getKey(), "enabled", pipe.getValue()));
                }
            }
        }
        call.reply(200, preferences);
    }

    private static void updatePreference(Router.Call call) throws IOException {
        Store.Session session = session(call);
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        if (!body.has("notification_type") || !body.has("enabled")) {
            call.reply(400, obj("code", "invalid_value", "message", "notification_type and enabled are needed"));
            return;
        }
        String type = body.get("notification_type").getAsString();
        String pipe = body.has("pipe") ? body.get("pipe").getAsString() : "android";
        boolean enabled = body.get("enabled").getAsBoolean();
        SettingsStore.of(session.account).preferences.computeIfAbsent(session.user.id, key -> new LinkedHashMap<>())
                .computeIfAbsent(type, key -> new LinkedHashMap<>()).put(pipe, enabled);
        call.reply(200, obj("notification_type", type, "pipe", pipe, "enabled", enabled));
    }
}
