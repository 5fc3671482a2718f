// Stand-in for androidx.recyclerview:recyclerview-selection's ItemDetailsLookup, which Maven
// Central does not serve: tells which item a touch event is on.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    /** The item under the event, or null. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
