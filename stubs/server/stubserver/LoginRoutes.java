// Stand-in for the helpdesk server, for tests and the start command: the sign-in routes. The
// central domain lookups, sign-in with a password, Google or the OAuth org login, the SSO page,
// password reset, the user's details after sign-in, and logout. Replies use the snake_case keys
// of the app's Gson (FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) unless a model names its key.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Registers sign-in handlers that read accounts, users, sessions and OAuth grants from the shared
 * Store. The org login runs authorize, then token, then user_auth_token, and each step finds what
 * the one before it left because grants are kept under keys prefixed code:, access: and refresh:.
 */
final class LoginRoutes {

    private static final String[] AGENT_PRIVILEGES = {
            "can_delete_ticket", "can_view_contacts", "can_delete_contact", "can_edit_ticket_properties",
            "can_view_solutions", "can_merge_or_split_tickets", "can_reply_ticket", "manage_scenarios",
            "can_view_time_entries", "can_edit_time_entries", "can_forward_ticket", "can_edit_conversation",
            "can_manage_tickets", "can_manage_contact", "can_view_ci", "can_manage_ci", "can_delete_ci",
            "can_view_changes", "can_create_changes", "can_edit_changes", "can_delete_changes",
            "manage_ticket_tasks", "manage_change_tasks", "can_generate_resolution_notes",
            "can_generate_ticket_summary"};

    private LoginRoutes() {
    }

    static void register(Router router) {
        // Central service, whatever host it is reached at.
        router.post("/mobile/domain_details", LoginRoutes::domainDetails);
        router.get("/mobile/send_user_domain_details", LoginRoutes::sendUserDomainDetails);
        // The helpdesk itself, at the account's domain.
        router.post("/mobile/login", LoginRoutes::login);
        router.post("/mobile/google_login", LoginRoutes::googleLogin);
        router.post("/mobile/user_auth_token", LoginRoutes::orgLogin);
        router.post("/mobile/password_reset", LoginRoutes::resetPassword);
        router.get("/mobile/preloader", call -> userAccountDetail(call, call.requireAgent(), true));
        router.get("/support/mobile/preloader", call -> userAccountDetail(call, call.requireSession(), false));
        router.get("/support/login", call -> call.html(200, ssoPage("")));
        router.post("/support/login", LoginRoutes::ssoLogin);
        router.get("/logout", LoginRoutes::logout);
        // The org sign-in (OAuth with PKCE) that the app's browser step talks to.
        router.get("/oauth/authorize", LoginRoutes::authorize);
        router.post("/oauth/token", LoginRoutes::token);
        router.post("/api/v2/session/invalidate", LoginRoutes::invalidate);
    }

    /**
     * Looks the typed domain (cname) up. An unknown one answers result_code 0, which the app shows
     * as an invalid domain; an account moved to another region names it in regional_domain, and
     * the app asks that host again.
     */
    private static void domainDetails(Router.Call call) throws IOException {
        JsonObject request = call.json();
        Store.Account account = call.store().account(string(request, "cname"));
        if (account == null) {
            call.reply(200, obj("result_code", 0));
            return;
        }
        String base = "https://" + account.domain;
        Map<String, Object> detail = obj(
                "result_code", 1,
                "full_domain", account.domain,
                "account_mode", account.mode,
                "google_signin_enabled", account.googleSignin,
                "sso_enabled", account.sso,
                "block_normal_login", false,
                "org_v2_enabled", account.orgV2);
        if (account.orgV2) {
            detail.put("org_domain", account.domain);
            detail.put("org_v2_client_id", clientId(account));
            detail.put("default_sso_url", base + "/");
            detail.put("org_v2_login_url", base + "/oauth/authorize");
            detail.put("org_v2_logout_url", base + "/api/v2/session/invalidate");
        }
        if (account.regionalDomain != null && !account.regionalDomain.equalsIgnoreCase(call.host())) {
            detail.put("regional_domain", account.regionalDomain);
        }
        if (request.has("play_integrity")) {
            boolean attested = !string(request, "jws-token").isBlank();
            detail.put("attestation", obj("fs_integrity", attested, "ctsProfileMatch", attested, "basicIntegrity", attested));
        }
        call.reply(200, detail);
    }

    /** Mails the helpdesk addresses that know this email, for a user who forgot theirs. */
    private static void sendUserDomainDetails(Router.Call call) throws IOException {
        String email = call.query("email");
        List<String> domains = new ArrayList<>();
        for (Store.Account account : call.store().accounts()) {
            if (account.user(email) != null) {
                domains.add("https://" + account.domain);
            }
        }
        if (!domains.isEmpty()) {
            call.store().outbox.add(new Store.Mail(email, "Your helpdesk addresses", String.join("\n", domains)));
        }
        call.reply(200, obj("available", !domains.isEmpty()));
    }

    /** A wrong email or password answers login "failed", which the app shows as a failed sign-in. */
    private static void login(Router.Call call) throws IOException {
        Store.Account account = requireAccount(call);
        if (account == null) {
            return;
        }
        Store.User user = account.user(call.form("user_session[email]"));
        if (user == null || !user.password.equals(call.form("user_session[password]"))) {
            call.reply(200, obj("login", "failed"));
            return;
        }
        call.reply(200, loginDetail(call.store().openSession(account, user)));
    }

    /**
     * Signs in the user named by the email claim of the Google ID token (a JWT). Error code 2113
     * is the one the app singles out: no such user on this helpdesk.
     */
    private static void googleLogin(Router.Call call) throws IOException {
        Store.Account account = requireAccount(call);
        if (account == null) {
            return;
        }
        String email = emailOfIdToken(call.form("id_token"));
        Store.User user = email == null ? null : account.user(email);
        if (!account.googleSignin || email == null) {
            call.reply(200, obj("login", "failed", "error_code", account.googleSignin ? "invalid_id_token" : "google_signin_disabled"));
        } else if (user == null) {
            call.reply(200, obj("login", "failed", "error_code", "2113"));
        } else {
            Store.Session session = call.store().openSession(account, user);
            call.reply(200, obj("login", "success", "auth_token", session.token, "is_agent", user.agent));
        }
    }

    private static String emailOfIdToken(String idToken) {
        try {
            // The payload is read from the second dot-separated segment of the token with no check
            // of its signature, audience, issuer or expiry, so any well-formed token carrying an
            // email claim signs that user in here, whereas Google requires these checks before an
            // ID token is trusted.
            JsonObject claims = JsonParser.parseString(new String(
                    Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return string(claims, "email");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Trades an org access token (from /oauth/token) for a helpdesk session. */
    private static void orgLogin(Router.Call call) throws IOException {
        Store.Grant grant = call.store().grants.get("access:" + string(call.json(), "access_token"));
        if (grant == null || grant.account != call.account()) {
            call.reply(403, obj("access_denied", true));
            return;
        }
        call.reply(200, loginDetail(call.store().openSession(grant.account, grant.user)));
    }

    private static Map<String, Object> loginDetail(Store.Session session) {
        Store.User user = session.user;
        return obj("login", "success",
                "auth_token", session.token,
                "email", user.email,
                "is_agent", user.agent,
                "requester_name", user.name,
                "isOccasionalAgent", user.occasional,
                "isDaypassConsumed", user.dayPassConsumed);
    }

    /** Mails a reset link to a known user; the reply is the same either way. */
    private static void resetPassword(Router.Call call) throws IOException {
        Store.Account account = requireAccount(call);
        if (account == null) {
            return;
        }
        Store.User user = account.user(call.form("email"));
        if (user != null) {
            call.store().outbox.add(new Store.Mail(user.email, "Reset your password",
                    "https://" + account.domain + "/password_resets/" + call.store().newToken()));
        }
        call.reply(200, obj("reset_password", "success",
                "server_response", "If the address is known, a reset link was mailed to it."));
    }

    /** The signed-in user, their account and its settings, as the agent or the requester portal sees them. */
    private static void userAccountDetail(Router.Call call, Store.Session session, boolean agent) throws IOException {
        if (session == null) {
            return;
        }
        Store.Account account = session.account;
        Store.User user = session.user;
        List<String> groupIds = new ArrayList<>();
        for (Store.Group group : account.groups) {
            if (group.agents.contains(user)) {
                groupIds.add(String.valueOf(group.id));
            }
        }
        String[] names = user.name.split(" ", 2);

        Map<String, Object> userDetail = obj(
                "id", String.valueOf(user.id),
                "language", user.language,
                "display_name", user.name,
                "user_time_zone", user.timeZone,
                "user_time_format", "12h",
                "avatar_url", null,
                "iris_jwt_token", SettingsStore.issueJwt(session),
                "roles", agent ? List.of(obj("id", user.admin ? "1" : "2", "name", user.admin ? "Account Admin" : "Agent", "default_role", true)) : List.of(),
                "can_view_tasks", agent,
                "can_see_all_tickets_from_associated_departments", false,
                "agent_scopes", agent ? obj("ticket", "all_tickets", "change", "all_changes", "asset", "all_assets", "solution", "all_solutions") : null,
                "user_group_ids", groupIds,
                "admin_tasks", agent && user.admin,
                "resolution_notes_enabled", agent,
                "ticket_summary_enabled", agent);
        for (String privilege : AGENT_PRIVILEGES) {
            userDetail.put(privilege, agent && !user.withheld.contains(privilege));
        }
        Map<String, Object> userProperties = obj(
                "first_name", names[0],
                "last_name", names.length > 1 ? names[1] : "",
                "email", user.email,
                "time_zone", user.timeZone,
                "time_format", "12h",
                "language", user.language,
                "group_ids", groupIds,
                "workspace_ids", List.of("1"),
                "isOccasionalAgent", user.occasional,
                "isDaypassConsumed", user.dayPassConsumed,
                "user_fields", List.of());
        Map<String, Object> accountDetail = obj(
                "id", String.valueOf(account.id),
                "plan_name", account.plan,
                "portal_name", account.name,
                "full_domain", account.domain,
                "currency_symbol", "$",
                "date_format", "1",
                "timesheets_feature", true,
                "service_catalog_feature", true,
                "asset_feature", true,
                "itil_modules_feature", true,
                "hybrid_view", account.hybridView,
                "portal_requester_search", true,
                "analytics_enabled", false,
                "msp_enabled", "msp".equals(account.mode),
                "portals", List.of(obj("id", account.id, "name", account.name, "portal_url", "https://" + account.domain + "/support/home")));
        List<Long> agentIds = new ArrayList<>();
        for (Store.User each : account.users) {
            if (each.agent) {
                agentIds.add(each.id);
            }
        }
        List<Object> workspaces = new ArrayList<>(List.of(obj("id", "1", "name", account.name, "primary", true,
                "restricted", false, "state", "active", "business_workspace", false, "agent_ids", agentIds)));
        for (int i = 0; i < account.otherWorkspaces.size(); i++) {
            workspaces.add(obj("id", String.valueOf(i + 2), "name", account.otherWorkspaces.get(i), "primary", false,
                    "restricted", false, "state", "active", "business_workspace", false, "agent_ids", agentIds));
        }
        Map<String, Object> configMeta = obj(
                "iris_notification_url", "https://" + account.domain + "/iris",
                "user_fields", List.of(),
                "asset", obj("is_attach_ci_visible", true, "portal_ci_search_enabled", true),
                "workspace_details", obj("workspaces", workspaces),
                "attachment", obj("whitelisted_extensions_enabled", false, "whitelisted_extensions", List.of(), "allow_empty_extensions", true));
        call.reply(200, obj(
                "userdetail", obj("user", userDetail, "user_properties", userProperties, "account", accountDetail),
                "config_meta", configMeta));
    }

    /** The helpdesk's own sign-in page, which the app opens in a web view for SSO accounts. */
    private static String ssoPage(String message) {
        return "<html><body><p>" + message + "</p><form method=\"post\" action=\"/support/login\">"
                + "<input name=\"user_session[email]\" type=\"email\">"
                + "<input name=\"user_session[password]\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    /** Signs in through the page and leaves the session in the cookies the app's web view reads. */
    private static void ssoLogin(Router.Call call) throws IOException {
        Store.Account account = requireAccount(call);
        if (account == null) {
            return;
        }
        Store.User user = account.user(call.form("user_session[email]"));
        if (user == null || !user.password.equals(call.form("user_session[password]"))) {
            call.html(200, ssoPage("Wrong email or password."));
            return;
        }
        Store.Session session = call.store().openSession(account, user);
        call.setCookie("mobile_access_token=" + session.token + "; Path=/; Secure");
        call.setCookie("fd_mobile_email=" + encode(user.email) + "; Path=/; Secure");
        call.setCookie("is_agent=" + user.agent + "; Path=/; Secure");
        call.html(200, "<html><body><p>Signed in as " + user.email + ".</p></body></html>");
    }

    private static void logout(Router.Call call) throws IOException {
        Store.Session session = call.session();
        if (session != null) {
            call.store().closeSession(session.token);
        }
        call.reply(200, obj("logout", "success"));
    }

    private static String clientId(Store.Account account) {
        return "helpdesk-mobile-" + account.id;
    }

    /**
     * Stands in for the org's sign-in page: login_hint names the user who signs in, and the
     * browser is sent back to redirect_uri with a one-time code (or an error).
     */
    private static void authorize(Router.Call call) throws IOException {
        String redirectUri = call.query("redirect_uri");
        Store.Account account = call.account();
        // Unlike a standard OAuth authorization endpoint, this one never looks at response_type,
        // and it also accepts a redirect_uri without matching it against any registered address.
        if (redirectUri == null || account == null || !account.orgV2 || !clientId(account).equals(call.query("client_id"))) {
            call.reply(400, obj("error", "unauthorized_client"));
            return;
        }
        String state = call.query("state") == null ? "" : "&state=" + encode(call.query("state"));
        String separator = redirectUri.contains("?") ? "&" : "?";
        Store.User user = account.user(call.query("login_hint"));
        if (user == null) {
            call.redirect(redirectUri + separator + "error=access_denied" + state);
            return;
        }
        String code = call.store().newToken();
        call.store().grants.put("code:" + code, new Store.Grant(account, user, call.query("client_id"), redirectUri, call.query("code_challenge")));
        call.redirect(redirectUri + separator + "code=" + code + state);
    }

    /** Exchanges a code (checking its PKCE verifier) or a refresh token for an access token. */
    private static void token(Router.Call call) throws IOException {
        Store store = call.store();
        Store.Grant grant;
        String refreshToken;
        // The client_id form field is not checked at this step, although a standard OAuth server
        // requires it from a public client exchanging a code.
        if ("authorization_code".equals(call.form("grant_type"))) {
            grant = store.grants.remove("code:" + call.form("code"));
            if (grant != null && (!grant.redirectUri.equals(call.form("redirect_uri"))
                    || grant.codeChallenge != null && !grant.codeChallenge.equals(challenge(call.form("code_verifier"))))) {
                grant = null;
            }
            refreshToken = store.newToken();
        } else if ("refresh_token".equals(call.form("grant_type"))) {
            refreshToken = call.form("refresh_token");
            grant = store.grants.get("refresh:" + refreshToken);
        } else {
            call.reply(400, obj("error", "unsupported_grant_type"));
            return;
        }
        if (grant == null) {
            call.reply(400, obj("error", "invalid_grant"));
            return;
        }
        String accessToken = store.newToken();
        store.grants.put("access:" + accessToken, grant);
        store.grants.put("refresh:" + refreshToken, grant);
        // The reply announces an expiry of 3600 seconds, but nothing in this stub ever expires an
        // access token or a refresh token, and a refresh keeps the same refresh token instead of
        // issuing a new one.
        call.reply(200, obj("access_token", accessToken, "token_type", "Bearer", "expires_in", 3600,
                "refresh_token", refreshToken, "id", String.valueOf(grant.user.id)));
    }

    private static String challenge(String verifier) {
        if (verifier == null) {
            return null;
        }
        try {
            // The challenge is always computed with SHA-256, whatever code_challenge_method the
            // authorize request named, so a client using the plain PKCE method fails here even
            // though a standard server would accept it.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the org session of an access token. */
    private static void invalidate(Router.Call call) throws IOException {
        if (call.store().grants.remove("access:" + string(call.json(), "access_token")) == null) {
            call.reply(400, obj("error", "INVALID_JWT", "error_description", "Unknown access token"));
            return;
        }
        call.reply(200, obj("status", true));
    }

    private static Store.Account requireAccount(Router.Call call) throws IOException {
        Store.Account account = call.account();
        if (account == null) {
            call.reply(404, obj("errors", "No helpdesk at " + call.host()));
        }
        return account;
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
