// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the common
// library's auto-complete channels (PGCommonFlutterAPI), answered from the account's users in the
// library's codec: the requester search (getAutoCompleteRequestersResult, every user, as approvers
// are looked up) and the agent search (getAutoCompleteAgents), each matching a name or an email
// that starts with the query.
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.pigeon.AutoCompleteAgents;
import app.pigeon.AutoCompleteRequesters;
import app.pigeon.CommonFlutterApi;
import app.pigeon.GetAutoCompleteAgentsResult;
import app.pigeon.GetAutoCompleteRequestersResult;

final class FlutterCommonSearchRoutes {

    private static final String PREFIX = "dev.flutter.pigeon.rensavel.PGCommonFlutterAPI.";

    private FlutterCommonSearchRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        boolean requesters = (PREFIX + "getAutoCompleteRequestersResult").equals(channel);
        if (!requesters && !(PREFIX + "getAutoCompleteAgents").equals(channel)) {
            return false;
        }
        List<?> args = (List<?>) CommonFlutterApi.Companion.getCodec().decodeMessage(ByteBuffer.wrap(call.requestBytes()));
        String query = String.valueOf(args.get(0)).toLowerCase(Locale.ROOT);
        List<AutoCompleteRequesters> found = new ArrayList<>();
        List<AutoCompleteAgents> agents = new ArrayList<>();
        synchronized (call.store()) {
            for (Store.User user : account.users) {
                if (user.name.toLowerCase(Locale.ROOT).startsWith(query) || user.email.toLowerCase(Locale.ROOT).startsWith(query)) {
                    found.add(new AutoCompleteRequesters(null, user.name, user.email, user.id, user.name + " <" + user.email + ">"));
                    if (user.agent) {
                        agents.add(new AutoCompleteAgents(user.email, user.id, user.name));
                    }
                }
            }
        }
        Object result = requesters ? new GetAutoCompleteRequestersResult(found, null) : new GetAutoCompleteAgentsResult(agents, null);
        FlutterRoutes.reply(call, CommonFlutterApi.Companion.getCodec().encodeMessage(List.of(result)));
        return true;
    }
}
