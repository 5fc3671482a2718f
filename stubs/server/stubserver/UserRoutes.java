// Stand-in for the helpdesk server, for tests and the start command: the signed-in user's routes
// that the app's ktor client calls (bootstrap of the agent and of agents and groups, the
// occasional agent's day pass, the deactivated agents). Keys are the camelCase names of the app's kotlinx models.
package stubserver;

import static stubserver.Router.obj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router router) {
        router.get("/api/_/bootstrap/me", UserRoutes::bootstrapMe);
        router.get("/api/_/bootstrap/agents_groups", UserRoutes::agentsGroups);
        router.get("/support/mobile/settings/daypass", UserRoutes::dayPass);
        router.post("/support/mobile/settings/consume_daypass", UserRoutes::consumeDayPass);
        router.get("/api/_/channel/agents", UserRoutes::channelAgents);
    }

    /** One page (page, per_page) of the account's agents, the deactivated ones where active=false. */
    private static void channelAgents(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        boolean active = !"false".equals(call.query("active"));
        List<Object> agents = new ArrayList<>();
        for (Store.User user : session.account.users) {
            if (user.agent && user.deactivated != active) {
                agents.add(obj("id", user.id, "name", user.name));
            }
        }
        int perPage = Integer.parseInt(call.query("per_page") == null ? "30" : call.query("per_page"));
        int from = Math.min(agents.size(), (Integer.parseInt(call.query("page") == null ? "1" : call.query("page")) - 1) * perPage);
        call.reply(200, obj("agents", agents.subList(from, Math.min(agents.size(), from + perPage))));
    }

    /** The agent's identity and abilities, each granted in every workspace (id 1). */
    private static void bootstrapMe(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Store.User user = session.user;
        Map<String, Object> workspaces = obj();
        for (String privilege : user.privileges) {
            workspaces.put(privilege, List.of(1));
        }
        call.reply(200, obj("agent", obj(
                "userEmail", user.email,
                "userId", user.id,
                "userName", user.name,
                "avatarUrl", null,
                "isAdmin", user.admin,
                "isAgent", true,
                "privileges", user.privileges,
                "privilegedWorkspaces", workspaces,
                "parallelApprovals", false,
                "approvalsWritesToService", false)));
    }

    private static void agentsGroups(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> agents = new ArrayList<>();
        for (Store.User user : session.account.users) {
            if (user.agent) {
                List<Long> memberOf = new ArrayList<>();
                for (Store.Group group : session.account.groups) {
                    if (group.agents.contains(user)) {
                        memberOf.add(group.id);
                    }
                }
                agents.add(obj("id", user.id, "email", user.email, "name", user.name, "deleted", false,
                        "workspaceIds", List.of(1L), "memberOf", memberOf));
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Store.Group group : session.account.groups) {
            List<Long> agentIds = new ArrayList<>();
            for (Store.User agent : group.agents) {
                agentIds.add(agent.id);
            }
            groups.add(obj("id", group.id, "name", group.name, "agentIds", agentIds, "workspaceId", 1L, "ocsScheduleId", OnCallStore.of(session.account).scheduleIdOf(group)));
        }
        call.reply(200, obj("agents", agents, "groups", groups));
    }

    private static void dayPass(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session != null) {
            call.reply(200, obj("isDaypassConsumed", session.user.dayPassConsumed));
        }
    }

    /** Takes one of the account's day passes for an occasional agent, unless they hold one already. */
    private static void consumeDayPass(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        Store.User user = session.user;
        if (user.occasional && !user.dayPassConsumed) {
            if (session.account.dayPasses == 0) {
                call.reply(200, obj("success", false, "daypassNotAvailable", true));
                return;
            }
            session.account.dayPasses--;
            user.dayPassConsumed = true;
        }
        call.reply(200, obj("success", user.agent, "daypassNotAvailable", false));
    }
}
