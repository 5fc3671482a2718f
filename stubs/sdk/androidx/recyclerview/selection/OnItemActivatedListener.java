// Stand-in for androidx.recyclerview:recyclerview-selection's OnItemActivatedListener, which Maven
// Central does not serve: called when the user taps an item.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnItemActivatedListener<K> {
    boolean onItemActivated(ItemDetailsLookup.ItemDetails<K> item, MotionEvent e);
}
