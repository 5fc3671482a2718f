// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the app's
// Flutter channels, which the stand-in engine asks at the host in the system property
// flutter.dart.host. It answers the user library's channels from the account the request was sent
// to, in the channel's own codec: the bootstrap account (its features, Freddy settings and
// workspaces), the requester's bootstrap account (its plan, portal and features) and the requester
// and agent user form fields (the account's user form); the other libraries' routes beside it answer
// theirs; any other channel gets no answer, and the engine replies empty as before.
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
import rensavel.user.flutter.PGPortal;
import rensavel.user.flutter.PGRequesterBootstrapAccount;
import rensavel.user.flutter.PGRequesterBootstrapAccountResult;
import rensavel.user.flutter.PGUserDetailFields;
import rensavel.user.flutter.PGUserFieldTypes;
import rensavel.user.flutter.PGUserFormFieldResult;
import rensavel.user.flutter.UserFlutterApi;
import rensavel.user.flutter.UserFormFieldGroup;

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
        } else if (account != null && "dev.flutter.pigeon.rensavel.PGUserFlutterAPI.getRequesterBootstrapAccount".equals(channel)) {
            requesterBootstrapAccount(call, account);
        } else if (account != null && ("dev.flutter.pigeon.rensavel.PGUserFlutterAPI.getRequesterUserFormField".equals(channel)
                || "dev.flutter.pigeon.rensavel.PGUserFlutterAPI.getAgentUserFormField".equals(channel))) {
            userFormFields(call, account);
        } else if (account != null && FlutterApprovalRoutes.answer(call, account, channel)) {
            return;
        } else if (account != null && FlutterCatalogRoutes.answer(call, account, channel)) {
            return;
        } else if (account != null && FlutterTicketRoutes.answer(call, account, channel)) {
            return;
        } else if (account != null && FlutterNotesRoutes.answer(call, account, channel)) {
            return;
        } else if (account != null && FlutterCommonRoutes.answer(call, account, channel)) {
            return;
        } else if (account != null && FlutterCommonSearchRoutes.answer(call, account, channel)) {
            return;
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

    private static void requesterBootstrapAccount(Router.Call call, Store.Account account) throws IOException {
        PGRequesterBootstrapAccount bootstrap;
        synchronized (call.store()) {
            bootstrap = new PGRequesterBootstrapAccount(account.id, account.plan, account.name, account.domain, true, true, true, true,
                    new ArrayList<>(account.features), "$", true, account.hybridView, false, 1L, "msp".equals(account.mode),
                    List.of(new PGPortal(account.id, account.name, "https://" + account.domain + "/support/home")));
        }
        reply(call, UserFlutterApi.Companion.getCodec().encodeMessage(List.of(new PGRequesterBootstrapAccountResult(bootstrap, null))));
    }

    /** The user form's fields in their groups, in the order the account keeps them. */
    private static void userFormFields(Router.Call call, Store.Account account) throws IOException {
        Map<String, List<PGUserDetailFields>> groups = new LinkedHashMap<>();
        synchronized (call.store()) {
            for (Store.UserField field : account.userFields) {
                groups.putIfAbsent(field.group(), new ArrayList<>());
                long groupId = new ArrayList<>(groups.keySet()).indexOf(field.group()) + 1;
                groups.get(field.group()).add(new PGUserDetailFields(field.name(), field.label(),
                        PGUserFieldTypes.valueOf(field.type()), true, field.defaultField(), groupId));
            }
        }
        List<UserFormFieldGroup> fields = new ArrayList<>();
        groups.forEach((name, group) -> fields.add(new UserFormFieldGroup(name, new ArrayList<>(group))));
        reply(call, UserFlutterApi.Companion.getCodec().encodeMessage(List.of(new PGUserFormFieldResult(fields, null))));
    }

    static void reply(Router.Call call, ByteBuffer encoded) throws IOException {
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        call.bytes(200, "application/octet-stream", bytes);
    }
}
