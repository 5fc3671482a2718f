// Stand-in for the helpdesk server, for tests and the start command: the CMDB routes (CI types,
// item lists and searches, properties, create and edit, audit, and the items tied to tickets and
// changes). Replies use the snake_case keys of the app's Gson.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class AssetRoutes {

    private static final int PER_PAGE = 30;

    private AssetRoutes() {
    }

    static void register(Router router) {
        // Asset home: types and items of a type or requester, search, scan
        router.get("/mobile/cmdb/items/ci_types", AssetRoutes::types);
        router.get("/cmdb/items/fetch_selected_ci_items", call -> items(call, asset -> true));
        router.get("/cmdb/items/itil_dialog_search.json", call -> items(call, asset -> matches(asset, call.query("sSearch"))));
        router.get("/cmdb/items/search_assets.json", AssetRoutes::scan);
        // View asset detail; the form of create and edit
        router.get("/mobile/cmdb/items/main_properties", call -> properties(call, null));
        router.get("/mobile/cmdb/items/ci_type_fields", AssetRoutes::typeFields);
        router.get("/mobile/cmdb/items/item_ci_type_fields/{id}", AssetRoutes::detail);
        router.get("/api/_/assets/{id}/requests", AssetRoutes::requests);
        router.get("/search/autocomplete/requesters", AssetRoutes::requesters);
        // Create or edit an asset; audit it
        router.post("/cmdb/items.json", call -> save(call, null));
        router.put("/cmdb/items/{id}", call -> save(call, call.param("id")));
        router.put("/cmdb/items/{id}/update_last_audit_date", call -> {
            Store.Session session = call.requireAgent();
            AssetStore.Asset asset = session == null ? null : find(call, session);
            if (asset != null) {
                asset.lastAuditDate = Instant.now().toString();
                call.reply(200, obj("success", true));
            }
        });
        // Move an asset to another workspace
        router.put("/api/_/assets/{id}", call -> {
            Store.Session session = call.requireAgent();
            AssetStore.Asset asset = session == null ? null : find(call, session);
            if (asset != null) {
                asset.workspaceId = TicketRoutes.longOf(call.json().get("workspaceId"));
                call.reply(200, obj());
            }
        });
        // Associate or dissociate CIs with a ticket or change
        router.get("/itil/{module}/{id}/view_tab.json", AssetRoutes::moduleItems);
        router.put("/itil/{module}/{id}/attach_ci", AssetRoutes::attach);
        router.delete("/cmdb/items/{id}/detach_item_from_module.json", AssetRoutes::detach);
    }

    private static void types(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session != null) {
            List<Object> types = new ArrayList<>();
            for (AssetStore.CiType type : AssetStore.of(session.account).types) {
                types.add(obj("id", String.valueOf(type.id()), "label", type.label()));
            }
            call.reply(200, obj("ci_types", types));
        }
    }

    private static void items(Router.Call call, Predicate<AssetStore.Asset> test) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<AssetStore.Asset> matched = new ArrayList<>();
        for (AssetStore.Asset asset : AssetStore.of(session.account).assets) {
            if ((call.query("ci_type") == null || call.query("ci_type").isEmpty() || String.valueOf(asset.type.id()).equals(call.query("ci_type")))
                    && (call.query("requester_id") == null || asset.usedBy != null && String.valueOf(asset.usedBy.id).equals(call.query("requester_id")))
                    && test.test(asset)) {
                matched.add(asset);
            }
        }
        int page = call.query("page") == null ? 1 : (int) ChangeRoutes.number(call.query("page"));
        List<Object> results = new ArrayList<>();
        // The requester detail's assets read the same page under "Results", with camelCase keys.
        List<Object> camelResults = new ArrayList<>();
        for (AssetStore.Asset asset : matched.subList(Math.min(matched.size(), (page - 1) * PER_PAGE), Math.min(matched.size(), page * PER_PAGE))) {
            results.add(obj("id", String.valueOf(asset.id), "name", asset.name, "human_display_id", "ASSET-" + asset.id,
                    "ci_type_name", asset.type.label(), "business_impact", AssetStore.IMPACTS[asset.impact], "description", asset.description,
                    "used_by", asset.usedBy == null ? null : asset.usedBy.name, "used_by_email", asset.usedBy == null ? null : asset.usedBy.email,
                    "agent_name", asset.managedBy == null ? null : asset.managedBy.name, "managed_by_email", asset.managedBy == null ? null : asset.managedBy.email,
                    "asset_tag", asset.fields.get("asset_tag"), "assigned_on", asset.assignedOn, "workspace_id", "1"));
            camelResults.add(obj("id", asset.id, "name", asset.name, "humanDisplayId", "ASSET-" + asset.id,
                    "ciTypeName", asset.type.label(), "businessImpact", AssetStore.IMPACTS[asset.impact], "description", asset.description,
                    "usedBy", asset.usedBy == null ? null : asset.usedBy.name, "usedByEmail", asset.usedBy == null ? null : asset.usedBy.email,
                    "agentName", asset.managedBy == null ? null : asset.managedBy.name, "managedByEmail", asset.managedBy == null ? null : asset.managedBy.email,
                    "assetTag", asset.fields.get("asset_tag"), "assignedOn", asset.assignedOn, "departmentName", null,
                    "groupName", null, "locationName", null, "workspaceId", "1"));
        }
        call.reply(200, obj("results", results, "Results", camelResults));
    }

    private static boolean matches(AssetStore.Asset asset, String text) {
        // A term in double quotes, as the scan sends its barcode, is matched as one phrase.
        String query = text == null ? "" : text.toLowerCase().replaceAll("^\"(.*)\"$", "$1");
        return asset.name.toLowerCase().contains(query) || asset.fields.values().stream().anyMatch(value -> value != null && value.toLowerCase().contains(query));
    }

    private static void scan(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> found = new ArrayList<>();
        for (AssetStore.Asset asset : AssetStore.of(session.account).assets) {
            if (call.query("q") != null && (call.query("q").equals(asset.fields.get("asset_tag")) || call.query("q").equals(asset.fields.get("serial_number")))) {
                if ("true".equals(call.query("update_last_audit_date"))) {
                    asset.lastAuditDate = Instant.now().toString();
                }
                found.add(configItem(asset));
            }
        }
        int page = call.query("page") == null ? 1 : (int) ChangeRoutes.number(call.query("page"));
        call.reply(200, obj("config_items", found.subList(Math.min(found.size(), (page - 1) * PER_PAGE), Math.min(found.size(), page * PER_PAGE))));
    }

    private static void properties(Router.Call call, AssetStore.Asset asset) throws IOException {
        Store.Session session = call.requireAgent();
        if (session != null) {
            call.reply(200, obj("item_properties", mainSection(session.account, asset)));
        }
    }

    private static List<Object> mainSection(Store.Account account, AssetStore.Asset asset) {
        List<Object> types = new ArrayList<>();
        for (AssetStore.CiType type : AssetStore.of(account).types) {
            types.add(obj("id", type.id(), "name", type.label()));
        }
        List<Object> impacts = new ArrayList<>();
        for (int i = 1; i < AssetStore.IMPACTS.length; i++) {
            impacts.add(obj("id", i, "name", AssetStore.IMPACTS[i]));
        }
        List<Object> users = new ArrayList<>();
        List<Object> agents = new ArrayList<>();
        for (Store.User user : account.users) {
            users.add(obj("id", user.id, "name", user.name));
            if (user.agent) {
                agents.add(obj("id", user.id, "name", user.name));
            }
        }
        boolean has = asset != null;
        // The app reads the description (and workspace) from the section whose header holds "Profile".
        return List.of(obj("fields_header", "General Profile", "fields", List.of(
                field(1, "name", "Name", "text", true, has ? asset.name : null, null),
                field(2, "ci_type_id", "Asset type", "dropdown", true, has ? asset.type.id() : null, types),
                field(3, "impact", "Impact", "dropdown", false, has ? asset.impact : null, impacts),
                field(4, "description", "Description", "paragraph", false, has ? asset.description : null, null),
                field(5, "user_id", "Used by", "dropdown", false, has && asset.usedBy != null ? asset.usedBy.id : null, users),
                field(6, "agent_id", "Managed by", "dropdown", false, has && asset.managedBy != null ? asset.managedBy.id : null, agents),
                field(7, "assigned_on", "Assigned on", "date", false, has ? asset.assignedOn : null, null))));
    }

    private static List<Object> typeSection(AssetStore.CiType type, AssetStore.Asset asset) {
        List<Object> fields = new ArrayList<>();
        for (String name : type.fields()) {
            fields.add(field(fields.size() + 1, name, name.replace('_', ' '), "text", false, asset == null ? null : asset.fields.get(name), null));
        }
        return List.of(obj("fields_header", type.label(), "fields", fields));
    }

    private static Map<String, Object> field(long id, String name, String label, String domType, boolean required, Object value, List<Object> choices) {
        return obj("id", String.valueOf(id), "field_name", name, "label", label, "dom_type", domType, "field_type", "default_" + name,
                "required", required, "position", (int) id, "field_value", value, "choices", choices == null ? List.of() : choices);
    }

    private static void typeFields(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        AssetStore.CiType type = AssetStore.of(session.account).type(ChangeRoutes.number(call.query("ci_type_id")));
        if (type == null) {
            ChangeRoutes.notFound(call, "asset type");
            return;
        }
        call.reply(200, obj("ci_type_fields", typeSection(type, null)));
    }

    private static void detail(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        AssetStore.Asset asset = session == null ? null : find(call, session);
        if (asset != null) {
            call.reply(200, obj("display_id", String.valueOf(asset.id), "name", asset.name, "workspace_id", "1", "ci_type_name", asset.type.label(),
                    "item_properties", mainSection(session.account, asset), "ci_type_fields", typeSection(asset.type, asset)));
        }
    }

    private static void requests(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        AssetStore.Asset asset = session == null ? null : find(call, session);
        if (asset == null) {
            return;
        }
        List<Object> requests = new ArrayList<>();
        for (AssetStore.Link link : AssetStore.of(session.account).links) {
            if (link.asset() == asset && link.module().equals(call.query("type") + "s")) {
                // The type is named as the app's converter matches it ("Ticket", "Change"), the id as the module shows it (INC-7, CHN-3).
                ChangeStore.Change change = link.module().equals("changes") ? ChangeStore.of(session.account).find(link.moduleId()) : null;
                TicketStore.Ticket ticket = link.module().equals("tickets") ? TicketStore.of(session.account).ticket(link.moduleId()) : null;
                requests.add(obj("id", String.valueOf(link.id()), "created_at", link.createdAt(), "request_type", change != null ? "Change" : "Ticket",
                        "request_id", change != null ? "CHN-" + change.id : ticket != null ? ticket.humanDisplayId() : "INC-" + link.moduleId(),
                        "request_details", change != null ? change.subject : ticket != null ? ticket.subject : "#" + link.moduleId(),
                        "request_status", change != null ? ChangeStore.STATUSES[change.status] : ticket != null ? TicketStore.STATUS_NAMES.get(ticket.status) : "",
                        "workspace_id", 1));
            }
        }
        int page = (int) Math.max(1, ChangeRoutes.number(call.query("page")));
        int perPage = (int) Math.max(1, ChangeRoutes.number(call.query("per_page")));
        call.reply(200, obj("requests", requests.subList(Math.min(requests.size(), (page - 1) * perPage), Math.min(requests.size(), page * perPage))));
    }

    /** Users whose name or email holds q, as the form's Used by field and the requester searches read them. */
    private static void requesters(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String q = call.query("q") == null ? "" : call.query("q").toLowerCase();
        List<Object> results = new ArrayList<>();
        for (Store.User user : session.account.users) {
            if ((user.name + " " + user.email).toLowerCase().contains(q)) {
                results.add(obj("id", String.valueOf(user.id), "details", user.name, "value", user.name, "email", user.email));
            }
        }
        call.reply(200, obj("results", results));
    }

    private static void save(Router.Call call, String id) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        AssetStore store = AssetStore.of(session.account);
        JsonObject item = call.json().getAsJsonObject("cmdb_config_item");
        AssetStore.Asset asset = id == null ? null : find(call, session);
        if (id != null && asset == null) {
            return;
        }
        AssetStore.CiType type = item == null ? null : store.type(ChangeRoutes.number(text(item, "ci_type_id", "")));
        String name = item == null ? "" : text(item, "name", asset == null ? "" : asset.name);
        if ((asset == null && type == null) || name.isBlank()) {
            call.reply(200, obj("status", false, "errors", type == null ? "Asset type is invalid" : "Name can't be blank"));
            return;
        }
        synchronized (store) {
            if (asset == null) {
                asset = store.add(name, type, null);
            }
            asset.name = name;
            asset.type = type == null ? asset.type : type;
            asset.impact = (int) Math.max(1, Math.min(3, ChangeRoutes.number(text(item, "impact", String.valueOf(asset.impact)))));
            asset.description = text(item, "description", asset.description);
            asset.usedBy = session.account.user(ChangeRoutes.number(text(item, "user_id", asset.usedBy == null ? "" : String.valueOf(asset.usedBy.id))));
            asset.managedBy = session.account.user(ChangeRoutes.number(text(item, "agent_id", asset.managedBy == null ? "" : String.valueOf(asset.managedBy.id))));
            asset.assignedOn = "-".equals(text(item, "assigned_on", "-")) ? asset.assignedOn : text(item, "assigned_on", null);
            if (item.has("level_field_attributes")) {
                for (Map.Entry<String, JsonElement> field : item.getAsJsonObject("level_field_attributes").entrySet()) {
                    asset.fields.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
                }
            }
            asset.updatedAt = Instant.now().toString();
            call.reply(200, obj("status", true, "item", obj("config_item", configItem(asset)), "errors", null));
        }
    }

    private static Map<String, Object> configItem(AssetStore.Asset asset) {
        return obj("id", String.valueOf(asset.id), "display_id", String.valueOf(asset.id), "name", asset.name,
                "ci_type_id", String.valueOf(asset.type.id()), "ci_type_name", asset.type.label(), "impact", asset.impact,
                "business_impact", AssetStore.IMPACTS[asset.impact], "description", asset.description,
                "user_id", asset.usedBy == null ? null : String.valueOf(asset.usedBy.id), "used_by", asset.usedBy == null ? null : asset.usedBy.name,
                "agent_id", asset.managedBy == null ? null : String.valueOf(asset.managedBy.id), "agent_name", asset.managedBy == null ? null : asset.managedBy.name,
                "assigned_on", asset.assignedOn, "created_at", asset.createdAt, "updated_at", asset.updatedAt, "levelfield_values", asset.fields);
    }

    static void moduleItems(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> requests = new ArrayList<>();
        for (AssetStore.Link link : AssetStore.of(session.account).links) {
            if (link.module().equals(call.param("module")) && String.valueOf(link.moduleId()).equals(call.param("id"))) {
                AssetStore.Asset asset = link.asset();
                requests.add(obj("id", String.valueOf(link.id()), "created_at", link.createdAt(), "updated_at", link.createdAt(),
                        "item", obj("id", String.valueOf(asset.id), "display_id", String.valueOf(asset.id), "name", asset.name,
                                "business_impact", AssetStore.IMPACTS[asset.impact],
                                "user", asset.usedBy == null ? null : obj("id", String.valueOf(asset.usedBy.id), "name", asset.usedBy.name))));
            }
        }
        call.reply(200, obj("cmdb_requests", requests));
    }

    private static void attach(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        AssetStore store = AssetStore.of(session.account);
        long moduleId = ChangeRoutes.number(call.param("id"));
        if (call.param("module").equals("changes") && ChangeStore.of(session.account).find(moduleId) == null) {
            ChangeRoutes.notFound(call, "change");
            return;
        }
        for (Map.Entry<String, JsonElement> module : call.json().entrySet()) {
            for (JsonElement id : module.getValue().getAsJsonObject().getAsJsonObject("cmdb_requests_attributes").getAsJsonArray("item_ids")) {
                AssetStore.Asset asset = store.find(ChangeRoutes.number(id.getAsString()));
                if (asset != null && store.links.stream().noneMatch(link -> link.asset() == asset
                        && link.module().equals(call.param("module")) && link.moduleId() == moduleId)) {
                    store.link(asset, call.param("module"), moduleId);
                }
            }
        }
        call.reply(200, obj("success", true));
    }

    private static void detach(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        AssetStore store = AssetStore.of(session.account);
        boolean removed = store.links.removeIf(link -> String.valueOf(link.id()).equals(call.query("request_id"))
                && String.valueOf(link.asset().id).equals(call.param("id")));
        if (!removed) {
            ChangeRoutes.notFound(call, "association");
            return;
        }
        call.reply(200, obj("success", true));
    }

    private static AssetStore.Asset find(Router.Call call, Store.Session session) throws IOException {
        AssetStore.Asset asset = AssetStore.of(session.account).find(ChangeRoutes.number(call.param("id").replace(".json", "")));
        if (asset == null) {
            ChangeRoutes.notFound(call, "asset");
        }
        return asset;
    }

    private static String text(JsonObject json, String key, String fallback) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null ? fallback : value.isJsonNull() ? "" : value.getAsString();
    }
}
