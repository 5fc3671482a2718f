package search;

import io.reactivex.Single;

import app.presenter.Converter;

import app.search.SearchArgs;

import com.talnero.helpdesk.domain.search.model.SearchModules;

/**
 * Maps a SearchModules value to the matching SearchArgs.Module and hands the mapping back through
 * Single.
 */
public class SearchModuleConverter implements Converter  {

    private SearchArgs.Module resolveModule(SearchModules module) {
        return mapModule(module);
    }
    /**
     * Any constant without its own case, TICKETS included, falls through to the TICKETS default. A
     * null moduleType throws NullPointerException at the switch.
     */
    private SearchArgs.Module mapModule(SearchModules moduleType){
        SearchArgs.Module module = SearchArgs.Module.TICKETS;
        switch (moduleType){
            case SERVICE_CATALOGS:
                module = SearchArgs.Module.SERVICE_CATALOGS;
                break;
            case SOLUTIONS:
                module = SearchArgs.Module.SOLUTIONS;
                break;
            case ASSETS:
                module = SearchArgs.Module.ASSETS;
                break;
            case CUSTOMERS:
                module = SearchArgs.Module.CUSTOMERS;
                break;
            case CHANGE:
                module = SearchArgs.Module.CHANGE;
                break;
            case ARCHIVED_TICKETS:
                module = SearchArgs.Module.ARCHIVED_TICKETS;
                break;
        }
        return module;
    }

    /**
     * The mapping runs inside the lambda passed to Single.fromCallable, not here, so a null argument is not
     * rejected at this call.
     */
    public Single<SearchArgs.Module> convertModuleAsync(SearchModules ticketList) {
        return Single.fromCallable(() -> resolveModule(ticketList));
    }

    @Override
    public Single convert(Object input) {
        // Any input that is not a SearchModules throws ClassCastException at this cast. A null
        // input passes the cast.
        SearchModules ticketList = (SearchModules)input;
        return convertModuleAsync(ticketList);
    }
}
