/*
 * Lets callers register Listener objects that each receive a Result through onResult.
 */
package app.callback2;

public interface ResultSource {

    public interface Listener {
        void onResult(Result result);
    }

    void addListener(Listener listener);
}
