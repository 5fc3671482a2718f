/*
 * Builds pending results that already hold their result. immediate requires a non-null result
 * whose status is not a success and wraps it in a ConstantResult, which also returns that same
 * result as its failed result. immediateStatus takes any non-null status and wraps it in a
 * StatusPendingResult.
 */
package pendingresult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

public abstract class PendingResults {
    public static PendingResult immediate(Result result, GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        ConstantResult constantResult = new ConstantResult(client, result);
        constantResult.setResult(result);
        return constantResult;
    }

    public static PendingResult immediateStatus(Status status, GoogleApiClient client) {
        Preconditions.checkNotNull(status, "Result must not be null");
        StatusPendingResult statusPendingResult = new StatusPendingResult(client);
        statusPendingResult.setResult(status);
        return statusPendingResult;
    }
}
