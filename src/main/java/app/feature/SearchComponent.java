package app.feature;

import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;

/**
 * Fills the search screen: its presenter and the analytics tracker.
 */
public interface SearchComponent {
    void inject(SearchActivity activity);

    interface Factory {
        SearchComponent create();
    }
}
