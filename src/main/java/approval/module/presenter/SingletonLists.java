/*
 * Wraps one non-null value in an unmodifiable one-element list.
 */
package approval.module.presenter;

import java.util.List;

public abstract class SingletonLists {
    public static List singletonList(Object e) {
        return ImmutableLists.toUnmodifiableList(new Object[]{e});
    }
}
