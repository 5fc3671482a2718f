/*
 * A view that shows search on a given SearchActivity, with a nested factory interface that creates
 * such views.
 */
package search.view;

import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;

public interface SearchView2 {

    void showSearch(SearchActivity searchActivity);

    interface SearchViewFactory {

        SearchView2 createView();
    }
}
