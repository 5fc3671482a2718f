// Stand-in for androidx.recyclerview:recyclerview-selection's StorageStrategy, which Maven Central
// does not serve: names the key type of a selection. The stand-in tracker saves no state.
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
