/*
 * Keeps a source Observable with a predicate Function, an inclusive flag and an int limit. The
 * source goes through SourceOperator's requireNonNull call.
 */
package operators;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class TakeWhileOperator extends SourceOperator {
    final boolean inclusive;
    final int limit;
    final Function predicate;

    public TakeWhileOperator(Observable source, Function predicate, boolean inclusive, int limit) {
        super(source);
        this.predicate = predicate;
        this.inclusive = inclusive;
        this.limit = limit;
    }
}
