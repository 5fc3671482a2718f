/*
 * Anything that carries a Google Play services Status describing how an operation ended.
 */
package pendingresult;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
