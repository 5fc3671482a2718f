/*
 * Abstract handle on a result that arrives later. Callers can block for it with a timeout through
 * await, or register a result or status callback.
 */
package pendingresult;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult {

    public interface StatusCallback {
        void onResult(Status status);
    }

    public abstract Result await(long time, TimeUnit timeUnit);

    public abstract void setResultCallback(ResultCallback resultCallback);

    public abstract void setStatusCallback(StatusCallback statusCallback);
}
