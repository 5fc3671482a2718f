// Stand-in for the helpdesk server, for tests and the start command: the Remote Config service's
// fetch, which the app's Remote Config stand-in calls at the host in the system property
// firebase.remoteconfig.host. It answers the values a run or a test put in the store
// (Store.remoteConfig; a run names them as system properties remoteconfig.KEY=VALUE); with none
// stored there is no template, and the app keeps its defaults.
package stubserver;

import static stubserver.Router.obj;

import java.io.IOException;
import java.util.LinkedHashMap;

final class RemoteConfigRoutes {

    private RemoteConfigRoutes() {
    }

    static void register(Router router) {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("remoteconfig.")) {
                StubServer.store().remoteConfig.put(name.substring("remoteconfig.".length()), System.getProperty(name));
            }
        }
        router.post("/remoteconfig/fetch", RemoteConfigRoutes::fetch);
    }

    private static void fetch(Router.Call call) throws IOException {
        Store store = call.store();
        if (store.remoteConfig.isEmpty()) {
            call.reply(200, obj("state", "NO_TEMPLATE"));
        } else {
            call.reply(200, obj("entries", new LinkedHashMap<>(store.remoteConfig), "state", "UPDATE"));
        }
    }
}
