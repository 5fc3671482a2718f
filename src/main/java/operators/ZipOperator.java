/*
 * Extends Observable directly rather than SourceOperator. It holds an ObservableSource and an
 * Observer exactly as given, with no null check on either.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ZipOperator extends Observable {
    final ObservableSource first;
    final Observer second;

    public ZipOperator(ObservableSource observableSource, Observer observer) {
        this.first = observableSource;
        this.second = observer;
    }
}
