/*
 * Keeps a source Observable together with a Callable that supplies buffers, a skipEmpty flag and
 * an int size, all in final fields.
 */
package operators;

import io.reactivex.Observable;

import callback.Callable;

public final class BufferOperator extends SourceOperator {
    final Callable bufferSupplier;
    final boolean skipEmpty;
    final int size;

    public BufferOperator(Observable source, Callable bufferSupplier, boolean skipEmpty, int size) {
        super(source);
        this.bufferSupplier = bufferSupplier;
        this.skipEmpty = skipEmpty;
        this.size = size;
    }
}
