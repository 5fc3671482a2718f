/*
 * Injects FilterFormFragment; its builder takes the module, the filter view id and a wildcard list
 * of filters.
 */
package app.feature;

import java.util.List;

import account.ModuleType2;
import app.filter.FilterFormFragment;

public interface FilterFormComponent {
    void inject(FilterFormFragment fragment);

    interface Builder {
        FilterFormComponent create(ModuleType2 module, String filterViewId, List<?> filters);
    }
}
