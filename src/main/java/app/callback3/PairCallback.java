/*
 * Callback that receives a result as two strings in a single call.
 */
package app.callback3;

public interface PairCallback {
    public void onResult(String object, String value);
}
