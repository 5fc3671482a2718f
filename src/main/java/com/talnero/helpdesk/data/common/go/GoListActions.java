/*
 * Adds a list to the emitter callback; addElement appends items in arrival order, and subclasses
 * emit what was gathered.
 */
package com.talnero.helpdesk.data.common.go;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

public class GoListActions<T, E> extends GoActions<T> {

    protected List<E> list = new ArrayList<>();

    public GoListActions(SingleEmitter<T> emitter) {
        super(emitter);
    }

    public void addElement(E element) {
        list.add(element);
    }
}
