/*
 * Base class that passes one upstream Observable through ObjectHelper.requireNonNull, with the
 * message "source is null", and keeps it in a protected final field for subclasses.
 */
package operators;

import io.reactivex.Observable;

import helper.ObjectHelper;

abstract class SourceOperator extends Observable {
    protected final Observable source;

    SourceOperator(Observable source) {
        this.source = (Observable) ObjectHelper.requireNonNull(source, "source is null");
    }
}
