/*
 * Starts an asynchronous token request and returns its pending task.
 */
package integrity;

import async.PendingTask;

import com.google.android.play.core.integrity.a_2;

public interface IntegrityTokenProvider {
  PendingTask requestToken(a_2 request);
}
