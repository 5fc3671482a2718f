/*
 * Keeps a source Observable, a predicate Function and an inverted flag in final fields.
 */
package operators;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class FilterOperator extends SourceOperator {
    final boolean inverted;
    final Function predicate;

    public FilterOperator(Observable source, Function predicate, boolean inverted) {
        super(source);
        this.predicate = predicate;
        this.inverted = inverted;
    }
}
