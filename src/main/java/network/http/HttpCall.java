/*
 * A request call run through execute or enqueue's callback, and cancellable; CallFactory builds
 * one per Request.
 */
package network.http;

public interface HttpCall extends Cloneable {
    void cancel();

    UserManager execute();

    void enqueue(HttpCallback httpCallback);

    boolean isCanceled();

    public interface CallFactory {
        HttpCall newCall(Request request);
    }
}
