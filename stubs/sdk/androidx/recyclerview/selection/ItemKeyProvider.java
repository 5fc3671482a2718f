// Stand-in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider, which Maven Central
// does not serve: maps the adapter's positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** The key's adapter position, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
