// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the app's
// Flutter channels, which the stand-in engine asks at the host in the system property
// flutter.dart.host. It answers only the user library's bootstrap account, from the account the
// request was sent to (its features, Freddy settings and workspaces), in the channel's own codec;
// any other channel gets no answer, and the engine replies empty as before.
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rensavel.user.flutter.PGBootstrapAccount;
import rensavel.user.flutter.PGBootstrapAccountResult;
import rensavel.user.flutter.PGFreddyConfigs;
import rensavel.user.flutter.UserFlutterApi;

final class FlutterRoutes {

    private FlutterRoutes() {
    }

    static void register(Router router) {
        router.post("/flutter/dart", FlutterRoutes::dart);
    }

    private static void dart(Router.Call call) throws IOException {
        Store.Account account = call.account();
        String channel = call.query("channel");
        if (account != null && "dev.flutter.pigeon.rensavel.PGUserFlutterAPI.getBootstrapAccount".equals(channel)) {
            bootstrapAccount(call, account);
        } else {
            call.reply(404, Router.obj("code", "no_handler"));
        }
    }

    private static void bootstrapAccount(Router.Call call, Store.Account account) throws IOException {
        Map<String, Object> workspaces = new LinkedHashMap<>();
        workspaces.put("1", Map.of("id", 1L));
        for (int i = 0; i < account.otherWorkspaces.size(); i++) {
            workspaces.put(String.valueOf(i + 2), Map.of("id", (long) (i + 2)));
        }
        PGBootstrapAccount bootstrap;
        synchronized (call.store()) {
            bootstrap = new PGBootstrapAccount(new ArrayList<>(account.features), List.of(), new LinkedHashMap<>(workspaces),
                    new PGFreddyConfigs(account.freddy.contains("copilot"), account.freddy.contains("translations"),
                            account.freddy.contains("response_suggester"), account.freddy.contains("writing_assistant"),
                            account.freddy.contains("skip_addon_check")), null);
        }
        reply(call, UserFlutterApi.Companion.getCodec().encodeMessage(List.of(new PGBootstrapAccountResult(bootstrap, null))));
    }

    private static void reply(Router.Call call, ByteBuffer encoded) throws IOException {
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        call.bytes(200, "application/octet-stream", bytes);
    }
}
