/*
 * Pairs a source Observable with a mapper Function, both held in final fields.
 */
package operators;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class MapOperator extends SourceOperator {
    final Function mapper;

    public MapOperator(Observable source, Function mapper) {
        super(source);
        this.mapper = mapper;
    }
}
