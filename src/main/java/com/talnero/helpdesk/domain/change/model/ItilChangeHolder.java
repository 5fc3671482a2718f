package com.talnero.helpdesk.domain.change.model;

/**
 * Wraps one Change; the no-argument constructor leaves change null.
 */
public class ItilChangeHolder {

    //region private fields
    private Change change;
    //endregion

    //region constructor

    public ItilChangeHolder() {
    }

    public ItilChangeHolder(Change change) {
        this.change = change;
    }

    //endregion

    //region public methods

    public Change getChange() {
        return change;
    }

    @Override
    public String toString() {
        return "ItilChangeHolder{" + "change=" + change + '}';
    }

    //endregion

}
