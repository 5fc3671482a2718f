// Stand-in for the helpdesk server, for tests and the start command: the service catalog of an
// account (categories, items with their fields, requests placed) and its solutions (categories,
// folders, articles).
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CatalogStore {

    private static final Map<Store.Account, CatalogStore> ALL = new WeakHashMap<>();

    final List<Category> categories = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    final List<Request> requests = new ArrayList<>();
    final List<Category> solutionCategories = new ArrayList<>();
    final List<Folder> folders = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    /** The items offered beside an item on its request form, by the item's id. */
    final Map<Long, List<Item>> additionalItems = new LinkedHashMap<>();
    /** The service-request business rules of the item form, as the server sends them. */
    public final List<Map<String, Object>> businessRules = new ArrayList<>();
    private long nextId = 1;

    public static synchronized CatalogStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new CatalogStore());
    }

    public synchronized Category addCategory(String name) {
        Category category = new Category(nextId++, name);
        categories.add(category);
        return category;
    }

    public synchronized Item addItem(Category category, String name, String cost, String... fields) {
        Item item = new Item(nextId++, category, name, cost, List.of(fields));
        items.add(item);
        return item;
    }

    /** Offers the other item beside the item on its request form. */
    public synchronized void addAdditionalItem(Item item, Item additional) {
        additionalItems.computeIfAbsent(item.id(), id -> new ArrayList<>()).add(additional);
    }

    public synchronized Category addSolutionCategory(String name) {
        Category category = new Category(nextId++, name);
        solutionCategories.add(category);
        return category;
    }

    public synchronized Folder addFolder(Category category, String name) {
        Folder folder = new Folder(nextId++, category, name);
        folders.add(folder);
        return folder;
    }

    public synchronized Article addArticle(Folder folder, String title, String html, Store.User author) {
        Article article = new Article(nextId++, folder, title, html, author, Instant.now().toString());
        articles.add(article);
        return article;
    }

    synchronized Request addRequest(String requester, String requestedFor) {
        Request request = new Request(nextId++, requester, requestedFor, new ArrayList<>(), Instant.now().toString());
        requests.add(request);
        return request;
    }

    synchronized Item item(long id) {
        return items.stream().filter(item -> item.id() == id).findFirst().orElse(null);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public record Category(long id, String name) {
    }

    public record Item(long id, Category category, String name, String cost, List<String> fields) {
        public String shortDescription() {
            return name + " (" + category.name() + ")";
        }
    }

    public record Folder(long id, Category category, String name) {
    }

    public record Article(long id, Folder folder, String title, String html, Store.User author, String createdAt) {
        public String text() {
            return html.replaceAll("<[^>]*>", "");
        }
    }

    public record Request(long id, String requester, String requestedFor, List<Line> lines, String createdAt) {
    }

    public record Line(Item item, int quantity, Map<String, String> values) {
        Line(Item item, int quantity) {
            this(item, quantity, new LinkedHashMap<>());
        }
    }
}
