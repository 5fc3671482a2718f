// Stand-in for the helpdesk server, for tests and the start command: the service catalog routes
// (items by category, search, item detail, placing a request, the form's business rules and their
// conditions on the picked user) and the solution routes (categories, folders, articles, search).
// Legacy replies use snake_case keys; ktor replies use camelCase keys.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(Router router) {
        // Browse or search the service catalog
        router.get("/support/v2/catalog/items", CatalogRoutes::portalItems);
        router.get("/support/search/catalog_items", call -> search(call, "term", false));
        router.get("/catalog/request_items/search_catalog_items", call -> search(call, "search_term", true));
        // Request a catalog item: its detail, then the request
        router.get("/support/v2/catalog/items/{id}", call -> withItem(call, false, item -> call.reply(200, portalDetail(item))));
        router.get("/support/v2/catalog/items/{id}/additional_items", call -> withItem(call, false, item -> {
            List<CatalogStore.Item> additional = CatalogStore.of(call.account()).additionalItems.getOrDefault(item.id(), List.of());
            call.reply(200, obj("additionalItems", slice(additional, page(call), perPage(call, 10), each -> obj("id", each.id(),
                    "displayId", each.id(), "name", each.name(), "description", each.shortDescription(), "quantityVisibility", true,
                    "shortDescription", each.shortDescription(), "cost", each.cost(), "mandatory", false)),
                    "meta", meta(page(call), perPage(call, 10), additional.size())));
        }));
        router.get("/api/_/catalog/service-items/{id}", call -> withItem(call, true, item -> call.reply(200, obj("serviceItem", agentDetail(item)))));
        router.get("/api/_/catalog/service-items/{id}/additional-items", call -> withItem(call, true, item -> call.reply(200,
                obj("serviceItems", CatalogStore.of(call.account()).additionalItems.getOrDefault(item.id(), List.of()).stream()
                        .map(CatalogRoutes::agentDetail).toList(), "meta", obj()))));
        router.post("/support/v2/catalog/items/{id}/service_request", call -> withItem(call, false, item -> portalRequest(call)));
        router.post("/catalog/request_items/{id}/purchase_order", call -> withItem(call, true, item -> agentRequest(call)));
        // The form's business rules
        router.get("/api/_/service_request_business_rules/filtered_index", call -> {
            CatalogStore store = store(call, true);
            if (store != null) {
                call.reply(200, obj("business_rule", store.businessRules));
            }
        });
        // Each named rule's conditions on the picked requester (or requested-for user), checked against that user
        router.post("/users/evaluate_br_conditions", CatalogRoutes::evaluateRules);
        // Browse solution categories, folders and articles; read an article; search
        router.get("/api/_/solutions/categories.json", CatalogRoutes::agentCategories);
        router.get("/api/_/solutions/folders", CatalogRoutes::agentFolders);
        router.get("/api/_/solutions/articles", CatalogRoutes::agentArticles);
        router.get("/api/_/solutions/articles/{id}", call -> withArticle(call, true, article -> call.reply(200, obj("article", article(article)))));
        router.get("/support/v2/solutions", CatalogRoutes::portalCategories);
        router.get("/support/v2/solutions/{id}", CatalogRoutes::portalFolders);
        router.get("/support/v2/solutions/folders/{id}", CatalogRoutes::portalArticles);
        router.get("/support/v2/solutions/articles/{id}", call -> withArticle(call, false, article -> call.reply(200, article(article))));
        router.get("/support/search/solutions", CatalogRoutes::searchSolutions);
    }

    private interface Handler<T> {
        void handle(T value) throws IOException;
    }

    private static CatalogStore store(Router.Call call, boolean agent) throws IOException {
        Store.Session session = agent ? call.requireAgent() : call.requireSession();
        return session == null ? null : CatalogStore.of(session.account);
    }

    private static void withItem(Router.Call call, boolean agent, Handler<CatalogStore.Item> handler) throws IOException {
        CatalogStore store = store(call, agent);
        CatalogStore.Item item = store == null ? null : store.item(ChangeRoutes.number(call.param("id")));
        if (store != null && item == null) {
            ChangeRoutes.notFound(call, "catalog item");
        } else if (item != null) {
            handler.handle(item);
        }
    }

    private static void portalItems(Router.Call call) throws IOException {
        CatalogStore store = store(call, false);
        if (store == null) {
            return;
        }
        List<CatalogStore.Item> items = store.items.stream()
                .filter(item -> call.query("category_id") == null || String.valueOf(item.category().id()).equals(call.query("category_id"))).toList();
        int page = page(call);
        int perPage = perPage(call, 30);
        List<Object> categories = new ArrayList<>();
        for (CatalogStore.Category category : store.categories) {
            categories.add(obj("id", category.id(), "name", category.name(), "workspaceID", 1));
        }
        call.reply(200, obj("items", obj("catalogItems", slice(items, page, perPage, item -> obj("id", item.id(), "name", item.name(),
                "shortDescription", item.shortDescription(), "costForPortal", item.cost(), "categoryId", item.category().id())),
                "meta", meta(page, perPage, items.size())), "categories", categories));
    }

    private static void search(Router.Call call, String key, boolean agent) throws IOException {
        CatalogStore store = store(call, agent);
        if (store == null) {
            return;
        }
        String term = call.query(key) == null ? "" : call.query(key).toLowerCase();
        List<CatalogStore.Item> items = store.items.stream().filter(item -> item.name().toLowerCase().contains(term)).toList();
        int page = page(call);
        if (agent) {
            call.reply(200, slice(items, page, 30, item -> obj("id", String.valueOf(item.id()), "display_id", String.valueOf(item.id()),
                    "name", item.name(), "short_description", item.shortDescription(), "cost", item.cost(), "cost_visibility", true,
                    "quantity_visibility", true, "category_id", String.valueOf(item.category().id()),
                    "category", obj("id", String.valueOf(item.category().id()), "name", item.category().name()))));
            return;
        }
        int perPage = perPage(call, 10);
        call.reply(200, obj("catalogItems", slice(items, page, perPage, item -> obj("id", item.id(), "name", item.name(),
                "shortDescription", item.shortDescription())), "meta", meta(page, perPage, items.size())));
    }

    private static Map<String, Object> portalDetail(CatalogStore.Item item) {
        List<Object> fields = new ArrayList<>();
        for (String name : item.fields()) {
            fields.add(obj("id", name, "name", name, "label", name.replace('_', ' '), "type", "custom_text", "custom", true,
                    "editable", true, "required", false, "choices", List.of()));
        }
        return obj("id", item.id(), "displayId", item.id(), "name", item.name(), "description", item.shortDescription(),
                "shortDescription", item.shortDescription(), "cost", item.cost(), "quantityVisibility", true, "attachmentVisibility", false,
                "category", obj("id", item.category().id(), "name", item.category().name()), "fields", fields);
    }

    private static Map<String, Object> agentDetail(CatalogStore.Item item) {
        List<Object> fields = new ArrayList<>();
        for (String name : item.fields()) {
            fields.add(obj("id", name, "name", name, "formservFieldName", name, "label", name.replace('_', ' '), "type", 1001, "custom", true, "editable", true,
                    "visible", true, "required", false, "position", fields.size() + 1, "choices", List.of()));
        }
        return obj("id", item.id(), "displayId", item.id(), "name", item.name(), "categoryId", item.category().id(),
                "description", item.shortDescription(), "shortDescription", item.shortDescription(), "cost", item.cost(),
                "costVisibility", true, "allowQuantity", true, "deleted", false, "workspaceId", 1, "customFields", fields);
    }

    private static void portalRequest(Router.Call call) throws IOException {
        CatalogStore store = CatalogStore.of(call.account());
        JsonObject body = call.json();
        synchronized (store) {
            CatalogStore.Request request = store.addRequest(text(body.get("email")), text(body.get("requested_for")));
            JsonObject values = body.has("requested_item_values") ? body.getAsJsonObject("requested_item_values") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonObject line = entry.getValue().getAsJsonObject();
                CatalogStore.Item item = store.item(ChangeRoutes.number(text(line.get("item_id"))));
                if (item != null) {
                    CatalogStore.Line added = new CatalogStore.Line(item, line.has("quantity") ? line.get("quantity").getAsInt() : 1);
                    if (line.has("requested_item_value_attributes")) {
                        line.getAsJsonObject("requested_item_value_attributes").entrySet().forEach(field -> added.values().put(field.getKey(), text(field.getValue())));
                    }
                    request.lines().add(added);
                }
            }
            call.reply(200, obj("service_request", obj("id", request.id())));
        }
    }

    private static void agentRequest(Router.Call call) throws IOException {
        CatalogStore store = CatalogStore.of(call.account());
        Map<String, String> parts = ChangeRoutes.multipart(call);
        Map<String, CatalogStore.Line> lines = new java.util.LinkedHashMap<>();
        Pattern name = Pattern.compile("\\[requested_item_values]\\[([^\\]]+)]\\[([a-z_]+)](?:\\[([^\\]]+)])?(?:\\[])?");
        for (Map.Entry<String, String> part : parts.entrySet()) {
            Matcher matcher = name.matcher(part.getKey());
            if (matcher.matches() && matcher.group(2).equals("item_id") && store.item(ChangeRoutes.number(part.getValue())) != null) {
                lines.put(matcher.group(1), new CatalogStore.Line(store.item(ChangeRoutes.number(part.getValue())),
                        (int) Math.max(1, ChangeRoutes.number(parts.getOrDefault("[requested_item_values][" + matcher.group(1) + "][quantity]", "1")))));
            }
        }
        for (Map.Entry<String, String> part : parts.entrySet()) {
            Matcher matcher = name.matcher(part.getKey());
            if (matcher.matches() && matcher.group(3) != null && lines.containsKey(matcher.group(1))) {
                lines.get(matcher.group(1)).values().put(matcher.group(3), part.getValue());
            }
        }
        synchronized (store) {
            store.addRequest(parts.get("[email]"), parts.get("[requested_for]")).lines().addAll(lines.values());
        }
        call.reply(200, obj("status", !lines.isEmpty()));
    }

    /**
     * For each rule of br_ids, the results of its conditions evaluated on evaluate_on ("requester" or
     * "requested_for"), in order, for the user of user_email: {"3": [true, false]}.
     */
    private static void evaluateRules(Router.Call call) throws IOException {
        CatalogStore store = store(call, true);
        if (store == null) {
            return;
        }
        Store.User user = call.account().users.stream().filter(each -> each.email.equalsIgnoreCase(String.valueOf(call.query("user_email"))))
                .findFirst().orElse(null);
        Map<String, Object> properties = new java.util.HashMap<>();
        if (user != null) {
            TicketStore.Profile profile = TicketStore.of(call.account()).profile(user);
            properties.putAll(obj("email", user.email, "name", user.name, "job_title", profile.jobTitle, "phone", profile.phone,
                    "time_zone", user.timeZone, "language", user.language));
        }
        Map<String, Object> results = new java.util.LinkedHashMap<>();
        for (String id : call.query("br_ids") == null ? new String[0] : call.query("br_ids").split(",")) {
            Map<String, Object> rule = store.businessRules.stream().filter(each -> id.equals(String.valueOf(each.get("id")))).findFirst().orElse(null);
            if (rule == null) {
                continue;
            }
            Map<?, ?> conditions = (Map<?, ?>) rule.get("condition_data");
            List<Boolean> matched = new ArrayList<>();
            for (String group : List.of("all", "any")) {
                for (Object each : conditions.get(group) == null ? List.of() : (List<?>) conditions.get(group)) {
                    Map<?, ?> condition = (Map<?, ?>) each;
                    if (String.valueOf(condition.get("evaluate_on")).equals(call.query("evaluate_on"))) {
                        matched.add(holds(String.valueOf(condition.get("operator")), properties.get(String.valueOf(condition.get("name"))),
                                condition.get("value")));
                    }
                }
            }
            results.put(id, matched);
        }
        call.reply(200, results);
    }

    /** A condition on a user's property: is / is_not (any of the values), contains, is_empty and their negations. */
    private static boolean holds(String operator, Object actual, Object expected) {
        String value = actual == null ? "" : String.valueOf(actual);
        List<?> values = expected instanceof List<?> list ? list : java.util.Collections.singletonList(expected);
        boolean negated = operator.startsWith("is_not") || operator.startsWith("not") || operator.startsWith("does_not") || operator.equals("is_none_of");
        boolean found = operator.endsWith("empty") ? value.isEmpty()
                : values.stream().anyMatch(each -> operator.endsWith("contain") || operator.endsWith("contains")
                        ? !value.isEmpty() && value.toLowerCase().contains(String.valueOf(each).toLowerCase())
                        : value.equalsIgnoreCase(String.valueOf(each)));
        return found != negated;
    }

    private static void agentCategories(Router.Call call) throws IOException {
        CatalogStore store = store(call, true);
        if (store != null) {
            call.reply(200, obj("categories", slice(store.solutionCategories, page(call), 30, category -> obj("id", category.id(),
                    "name", category.name(), "description", "", "workspace_id", 1,
                    "folders_count", store.folders.stream().filter(folder -> folder.category() == category).count()))));
        }
    }

    private static void agentFolders(Router.Call call) throws IOException {
        CatalogStore store = store(call, true);
        if (store != null) {
            call.reply(200, obj("folders", slice(store.folders.stream().filter(folder -> String.valueOf(folder.category().id())
                    .equals(call.query("category_id"))).toList(), page(call), 30, folder -> obj("id", folder.id(), "name", folder.name(),
                    "description", "", "category_id", folder.category().id(), "category_name", folder.category().name()))));
        }
    }

    private static void agentArticles(Router.Call call) throws IOException {
        CatalogStore store = store(call, true);
        if (store != null) {
            call.reply(200, obj("articles", slice(store.articles.stream().filter(article -> String.valueOf(article.folder().id())
                    .equals(call.query("folder_id"))).toList(), page(call), 30, CatalogRoutes::article)));
        }
    }

    private static void portalCategories(Router.Call call) throws IOException {
        CatalogStore store = store(call, false);
        if (store != null) {
            call.reply(200, obj("categories", slice(store.solutionCategories, 1, Integer.MAX_VALUE, category -> obj("id", category.id(),
                    "name", category.name(), "description", "", "workspaceId", 1,
                    "foldersCount", store.folders.stream().filter(folder -> folder.category() == category).count()))));
        }
    }

    private static void portalFolders(Router.Call call) throws IOException {
        CatalogStore store = store(call, false);
        if (store != null) {
            call.reply(200, obj("folders", slice(store.folders.stream().filter(folder -> String.valueOf(folder.category().id())
                    .equals(call.param("id"))).toList(), page(call), 30, folder -> obj("id", folder.id(), "name", folder.name(),
                    "description", "", "categoryId", folder.category().id(), "categoryName", folder.category().name()))));
        }
    }

    private static void portalArticles(Router.Call call) throws IOException {
        CatalogStore store = store(call, false);
        if (store == null) {
            return;
        }
        CatalogStore.Folder folder = store.folders.stream().filter(each -> String.valueOf(each.id()).equals(call.param("id"))).findFirst().orElse(null);
        if (folder == null) {
            ChangeRoutes.notFound(call, "folder");
            return;
        }
        call.reply(200, obj("folder", obj("id", String.valueOf(folder.id()), "name", folder.name(), "category_id", String.valueOf(folder.category().id()),
                "articles", slice(store.articles.stream().filter(article -> article.folder() == folder).toList(), page(call), 30, CatalogRoutes::article))));
    }

    private static void withArticle(Router.Call call, boolean agent, Handler<CatalogStore.Article> handler) throws IOException {
        CatalogStore store = store(call, agent);
        if (store == null) {
            return;
        }
        CatalogStore.Article article = store.articles.stream().filter(each -> String.valueOf(each.id()).equals(call.param("id"))).findFirst().orElse(null);
        if (article == null) {
            ChangeRoutes.notFound(call, "article");
            return;
        }
        handler.handle(article);
    }

    private static Map<String, Object> article(CatalogStore.Article article) {
        return obj("id", String.valueOf(article.id()), "title", article.title(), "description", article.html(), "desc_un_html", article.text(),
                "status", 2, "folder_id", String.valueOf(article.folder().id()), "category_id", String.valueOf(article.folder().category().id()),
                "user_id", article.author() == null ? null : String.valueOf(article.author().id),
                "user", article.author() == null ? null : obj("name", article.author().name), "created_at", article.createdAt(),
                "updated_at", article.createdAt(), "attachments", List.of());
    }

    private static void searchSolutions(Router.Call call) throws IOException {
        CatalogStore store = store(call, false);
        if (store == null) {
            return;
        }
        String term = call.query("term") == null ? "" : call.query("term").toLowerCase();
        List<CatalogStore.Article> found = store.articles.stream()
                .filter(article -> article.title().toLowerCase().contains(term) || article.text().toLowerCase().contains(term)).toList();
        int page = page(call);
        int perPage = perPage(call, 10);
        call.reply(200, obj("solutions", slice(found, page, perPage, article -> obj("id", article.id(), "title", article.title(),
                "description", article.html(), "descriptionHtml", article.html(), "descUnHtml", article.text())), "meta", meta(page, perPage, found.size())));
    }

    /** The agent's solution search of /search/home: each article whose title or text holds the key, as {"article": ...}. */
    static void searchArticles(Store.Account account, String key, String page, List<Object> found) {
        CatalogStore store = CatalogStore.of(account);
        found.addAll(slice(store.articles.stream().filter(article -> article.title().toLowerCase().contains(key)
                || article.text().toLowerCase().contains(key)).toList(), (int) Math.max(1, ChangeRoutes.number(String.valueOf(page))), 30,
                article -> obj("article", article(article))));
    }

    private static <T> List<Object> slice(List<T> list, int page, int perPage, Function<T, Object> json) {
        long from = Math.min(list.size(), (long) (page - 1) * perPage);
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + perPage)).stream().map(json).toList());
    }

    private static Map<String, Object> meta(int page, int perPage, int total) {
        return obj("currentPage", page, "perPage", perPage, "totalPages", (total + perPage - 1) / perPage, "totalEntries", total);
    }

    private static int page(Router.Call call) {
        return (int) Math.max(1, ChangeRoutes.number(String.valueOf(call.query("page"))));
    }

    private static int perPage(Router.Call call, int fallback) {
        long perPage = ChangeRoutes.number(String.valueOf(call.query("per_page")));
        return perPage > 0 ? (int) perPage : fallback;
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
