/*
 * Pairs a merge-search filter with its query text; both are set once in the constructor and only
 * read afterwards.
 */
package ticketmodel;

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;

public class MergeFilterSelection {
    private SearchTicketsForMergeFilter filter;
    private String query;

    public MergeFilterSelection(SearchTicketsForMergeFilter filter, String query) {
        this.filter = filter;
        this.query = query;
    }

    public SearchTicketsForMergeFilter getFilter() {
        return filter;
    }

    public String getQuery() {
        return query;
    }
}
