// Stand-in for the helpdesk server, for tests and the start command: the notification service's
// data of an account (each user's devices, their "pipes", and their per-type notification switches),
// and the JWTs it accepts.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SettingsStore {

    private static final Map<Store.Account, SettingsStore> ALL = new WeakHashMap<>();
    /** The notification service's JWTs by value: each outlives the helpdesk session it was issued with. */
    private static final Map<String, Store.Session> JWTS = new HashMap<>();

    final List<Pipe> pipes = new ArrayList<>();
    /** Users who declared themselves to the notification service. */
    final List<Store.User> identified = new ArrayList<>();
    final Map<Long, Map<String, Map<String, Boolean>>> preferences = new LinkedHashMap<>();
    private long nextId = 1;

    public static synchronized SettingsStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new SettingsStore());
    }

    /** Issues the notification service's JWT for a signed-in session (here, the session's token). */
    static synchronized String issueJwt(Store.Session session) {
        JWTS.put(session.token, session);
        return session.token;
    }

    static synchronized Store.Session jwtSession(String jwt) {
        return jwt == null ? null : JWTS.get(jwt);
    }

    synchronized Pipe addPipe(Store.User user, String type, String token) {
        Pipe pipe = new Pipe(nextId++, user, type, token);
        pipes.add(pipe);
        return pipe;
    }

    public synchronized boolean enabled(Store.User user, String type, String pipe) {
        return preferences.getOrDefault(user.id, Map.of()).getOrDefault(type, Map.of()).getOrDefault(pipe, true);
    }

    public synchronized boolean identified(Store.User user) {
        return identified.contains(user);
    }

    public synchronized List<Pipe> pipes() {
        return new ArrayList<>(pipes);
    }

    public record Pipe(long id, Store.User user, String type, String token) {
    }
}
