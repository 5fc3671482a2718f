/*
 * Copies an array into a new unmodifiable list. Any null element throws NullPointerException, and
 * an empty array yields an empty list.
 */
package approval.module.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {

    public static List toUnmodifiableList(Object[] contents) {
        List<Object> result = new ArrayList<>(contents.length);
        for (Object e : contents) {
            Objects.requireNonNull(e);
            result.add(e);
        }
        return Collections.unmodifiableList(result);
    }
}
