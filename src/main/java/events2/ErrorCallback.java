/*
 * Single-method callback that receives an Exception; EventSender.send takes one as an argument.
 */
package events2;

public interface ErrorCallback {
  void onError(Exception exception);
}
