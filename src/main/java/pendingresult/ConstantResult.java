/*
 * A pending result tied to a client whose createFailedResult ignores the given status and always
 * returns the fixed result passed in at construction.
 */
package pendingresult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ConstantResult extends BasePendingResult {
    private final Result result;

    public ConstantResult(GoogleApiClient client, Result result) {
        super(client);
        this.result = result;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return this.result;
    }
}
