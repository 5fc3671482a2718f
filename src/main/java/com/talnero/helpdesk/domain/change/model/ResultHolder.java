package com.talnero.helpdesk.domain.change.model;

import java.util.List;

/**
 * results is package-private, so classes in this package can set it directly.
 */
public class ResultHolder {

    //region private fields
    List<ItilChangeHolder> results;
    //endregion

    //region public methods
    public List<ItilChangeHolder> getResults() {
        return results;
    }
    //endregion

}
