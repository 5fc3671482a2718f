// Stand-in for the helpdesk server, for tests and the start command: the CMDB of an account (CI
// types with their own text fields, items, and links that tie items to a ticket or change, named
// by module "tickets" or "changes" and its display id).
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AssetStore {

    static final String[] IMPACTS = {"", "Low", "Medium", "High"};

    private static final Map<Store.Account, AssetStore> ALL = new WeakHashMap<>();

    final List<CiType> types = new ArrayList<>();
    final List<Asset> assets = new ArrayList<>();
    final List<Link> links = new ArrayList<>();
    private long nextId = 1;

    public static synchronized AssetStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new AssetStore());
    }

    public synchronized CiType addType(String label, String... fields) {
        CiType type = new CiType(nextId++, label, List.of(fields));
        types.add(type);
        return type;
    }

    public synchronized Asset add(String name, CiType type, Store.User usedBy) {
        Asset asset = new Asset();
        asset.id = nextId++;
        asset.name = name;
        asset.type = type;
        asset.usedBy = usedBy;
        asset.createdAt = asset.updatedAt = Instant.now().toString();
        assets.add(asset);
        return asset;
    }

    public synchronized Link link(Asset asset, String module, long moduleId) {
        Link link = new Link(nextId++, asset, module, moduleId, Instant.now().toString());
        links.add(link);
        return link;
    }

    public synchronized List<Link> links() {
        return new ArrayList<>(links);
    }

    public synchronized List<Asset> assets() {
        return new ArrayList<>(assets);
    }

    synchronized CiType type(long id) {
        return types.stream().filter(type -> type.id == id).findFirst().orElse(null);
    }

    synchronized Asset find(long id) {
        return assets.stream().filter(asset -> asset.id == id).findFirst().orElse(null);
    }

    public record CiType(long id, String label, List<String> fields) {
    }

    public record Link(long id, Asset asset, String module, long moduleId, String createdAt) {
    }

    public static final class Asset {
        public long id;
        public String name;
        public CiType type;
        public int impact = 1;
        public String description = "";
        public Store.User usedBy;
        public Store.User managedBy;
        public String assignedOn;
        public String lastAuditDate;
        public Long workspaceId = 1L;
        public String createdAt;
        public String updatedAt;
        public final Map<String, String> fields = new LinkedHashMap<>();
    }
}
